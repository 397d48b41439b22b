/*
 * Reads and writes StopApplicationBody as a JSON object, with delegate adapters fetched once in
 * the constructor. fromJson collects values into nullable locals, then builds the object; four
 * keys are required and two are optional. A required key holding JSON null fails as soon as it is
 * read. A required key that never appears fails only after the closing brace. toJson always passes
 * all six keys in table order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class StopApplicationBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<StopApplicationBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account", "premise", "stopDate",
      "billingAddress", "otherContactName", "otherContactNumber")
  /**
   * Both String adapters come from the same String lookup. The rejection of null for account and
   * premise therefore comes from the ?: throw checks in fromJson, not from the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "account")
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "stopDate")
  private val addressBodyAdapter: JsonAdapter<AddressBody> = moshi.adapter<AddressBody>(AddressBody::class.java,
      emptySet(), "billingAddress")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "otherContactName")

  /**
   * 41 is the text length: 21 characters for "GeneratedJsonAdapter(", 19 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StopApplicationBody").append(')') }

  public override fun fromJson(reader: JsonReader): StopApplicationBody {
    var account: String? = null
    var premise: String? = null
    var stopDate: Date? = null
    var billingAddress: AddressBody? = null
    var otherContactName: String? = null
    var otherContactNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Util.unexpectedNull raises a JsonDataException naming the property and the reader's
        // path. For example, {"account": null} fails here before any later key is read.
        0 -> account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
            "account", reader)
        1 -> premise = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premise",
            "premise", reader)
        2 -> stopDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopDate",
            "stopDate", reader)
        3 -> billingAddress = addressBodyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("billingAddress", "billingAddress", reader)
        4 -> otherContactName = nullableStringAdapter.fromJson(reader)
        5 -> otherContactNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its whole value are skipped, so extra fields do not stop the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty applies only to keys never seen. For example, an object lacking "stopDate"
    // is read to its end and then throws a JsonDataException naming stopDate.
    return StopApplicationBody(
        account = account ?: throw Util.missingProperty("account", "account", reader),
        premise = premise ?: throw Util.missingProperty("premise", "premise", reader),
        stopDate = stopDate ?: throw Util.missingProperty("stopDate", "stopDate", reader),
        billingAddress = billingAddress ?: throw Util.missingProperty("billingAddress",
            "billingAddress", reader),
        otherContactName = otherContactName,
        otherContactNumber = otherContactNumber
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StopApplicationBody?) {
    // A null value throws here; a nullable body needs nullSafe() around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    stringAdapter.toJson(writer, value_.account)
    writer.name("premise")
    stringAdapter.toJson(writer, value_.premise)
    writer.name("stopDate")
    dateAdapter.toJson(writer, value_.stopDate)
    writer.name("billingAddress")
    addressBodyAdapter.toJson(writer, value_.billingAddress)
    writer.name("otherContactName")
    nullableStringAdapter.toJson(writer, value_.otherContactName)
    writer.name("otherContactNumber")
    nullableStringAdapter.toJson(writer, value_.otherContactNumber)
    writer.endObject()
  }
}
