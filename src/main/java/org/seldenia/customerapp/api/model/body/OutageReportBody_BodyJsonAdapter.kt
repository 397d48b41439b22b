/*
 * Converts the outage report body between JSON and OutageReportBody.Body using Moshi. fromJson
 * walks the object once, keeping each known field in a local and skipping unknown names, and
 * builds the instance only after the object closes; six string fields are required and three may
 * be null. A bit mask records which of the three nullable fields appeared, and it decides between
 * the plain constructor and a defaults constructor found by reflection and cached in
 * constructorRef. toJson hands off to writeBody, which writes all nine names in a fixed order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OutageReportBody_BodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<OutageReportBody.Body>() {
  /**
   * selectName returns the position of the matched name, so positions 0 to 8 here must stay
   * aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountId", "address",
      "contactPhoneNumber", "premiseId", "troubleType", "servicePointId", "comments",
      "customerName", "lwNumber")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountId")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  /**
   * Caches the reflective lookup of the defaults constructor; volatile so a value stored by one
   * thread is seen by others, and threads racing on the first lookup both store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OutageReportBody.Body>? = null

  override fun fromJson(reader: JsonReader): OutageReportBody.Body {
    // Starts with every bit set; branches 6 to 8 clear bits 0x40, 0x80 and 0x100, which sit at the
    // positions of comments, customerName and lwNumber in the constructor parameter list.
    var mask0 = -1
    var accountId: String? = null
    var address: String? = null
    var contactPhoneNumber: String? = null
    var premiseId: String? = null
    var troubleType: String? = null
    var servicePointId: String? = null
    var comments: String? = null
    var customerName: String? = null
    var lwNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, while an absent field is
        // caught only after endObject; a repeated key overwrites the earlier value.
        0 -> accountId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountId", "accountId", reader)
        1 -> address = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("address", "address", reader)
        2 -> contactPhoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contactPhoneNumber", "contactPhoneNumber", reader)
        3 -> premiseId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("premiseId", "premiseId", reader)
        4 -> troubleType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("troubleType", "troubleType", reader)
        5 -> servicePointId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("servicePointId", "servicePointId", reader)
        6 -> {
          comments = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null is passed on
          // as null rather than replaced by a default.
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          customerName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          lwNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three bits cleared the mask is -1 minus 448 (0x40 + 0x80 + 0x100), which is -449.
    if (mask0 == -449) {
      // All optional fields were present, so the primary constructor can be used directly
      return OutageReportBody.Body(
          accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
          address = address ?: throw Util.missingProperty("address", "address", reader),
          contactPhoneNumber = contactPhoneNumber ?: throw Util.missingProperty(
              "contactPhoneNumber", "contactPhoneNumber", reader),
          premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premiseId", reader),
          troubleType = troubleType ?: throw Util.missingProperty("troubleType", "troubleType",
              reader), servicePointId = servicePointId ?: throw Util.missingProperty("servicePointId",
          "servicePointId", reader), comments = comments, customerName = customerName,
          lwNumber = lwNumber)
    }
    // Use the synthetic defaults constructor so absent optional fields keep their default values
    val localConstructor: Constructor<OutageReportBody.Body> = this.constructorRef
        ?: OutageReportBody.Body::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask goes in the slot after the nine values, and each bit still set there asks the
    // synthetic constructor to use that parameter's default; the trailing null fills the marker
    // parameter its signature requires.
    return localConstructor.newInstance(
        accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
        address ?: throw Util.missingProperty("address", "address", reader),
        contactPhoneNumber ?: throw Util.missingProperty("contactPhoneNumber",
            "contactPhoneNumber", reader),
        premiseId ?: throw Util.missingProperty("premiseId", "premiseId", reader),
        troubleType ?: throw Util.missingProperty("troubleType", "troubleType", reader),
        servicePointId ?: throw Util.missingProperty("servicePointId", "servicePointId", reader),
        comments,
        customerName,
        lwNumber,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: OutageReportBody.Body?) {
    writeBody(writer, value)
  }

  override fun toString(): String = "GeneratedJsonAdapter(OutageReportBody.Body)"

  /**
   * Writes all nine fields in declaration order; nullable fields hand null to the adapter, and
   * whether their names then appear depends on the writer's serializeNulls setting.
   */
  fun writeBody(writer: JsonWriter, value_: OutageReportBody.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    stringAdapter.toJson(writer, value_.accountId)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("contactPhoneNumber")
    stringAdapter.toJson(writer, value_.contactPhoneNumber)
    writer.name("premiseId")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.name("troubleType")
    stringAdapter.toJson(writer, value_.troubleType)
    writer.name("servicePointId")
    stringAdapter.toJson(writer, value_.servicePointId)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.name("customerName")
    nullableStringAdapter.toJson(writer, value_.customerName)
    writer.name("lwNumber")
    nullableStringAdapter.toJson(writer, value_.lwNumber)
    writer.endObject()
  }
}
