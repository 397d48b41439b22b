/*
 * Reads and writes AlertResponse as a JSON object with one "alerts" key, passing the list to the
 * Alert list adapter. fromJson records in a bit mask whether alerts was seen, then builds the
 * result with the plain constructor or with Kotlin's default-arguments constructor, which is found
 * by reflection once and cached.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.seldenia.customerapp.api.model.response.AlertResponse.Alert

class AlertResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlertResponse>() {
  /**
   * selectName returns 0 for "alerts" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alerts")

  private val listOfAlertAdapter: JsonAdapter<List<Alert>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Alert::class.java),
          emptySet(), "alerts")

  @Volatile
  private var constructorRef: Constructor<AlertResponse>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AlertResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AlertResponse {
    var alerts: List<Alert>? = null
    // All bits set means every default still applies; reading alerts clears bit 0, giving
    // 0xfffffffe. A repeated key overwrites the earlier list.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws instead of being stored, because alerts is
        // non-nullable.
        0 -> {
          alerts = listOfAlertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alerts",
              "alerts", reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only after a non-null list was assigned, so this cast never meets
    // null.
    return if (mask0 == 0xfffffffe.toInt()) {
      AlertResponse(alerts as List<Alert>)
    } else {
      // For input {} the mask stays -1, so this constructor fills alerts with emptyList().
      val localConstructor: Constructor<AlertResponse> = this.constructorRef ?:
          AlertResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          alerts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AlertResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() " +
          "to write nullable values.")
    }
    writer.beginObject()
    writer.name("alerts")
    listOfAlertAdapter.toJson(writer, value_.alerts)
    writer.endObject()
  }
}
