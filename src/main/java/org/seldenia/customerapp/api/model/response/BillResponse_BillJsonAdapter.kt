/*
 * Reads and writes BillResponse.Bill as a JSON object with six keys, using adapters from Moshi for
 * nullable strings, nullable doubles and dates. Only billDate and dueDate are required. A null
 * value for either throws while it is read, and an absent one throws once the object has ended.
 * The other keys may be missing or null, unknown keys are skipped, and writing names all six keys
 * in a fixed order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@OptIn(ExperimentalStdlibApi::class)
class BillResponse_BillJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BillResponse.Bill>() {
  /**
   * Positions 0 to 5 must line up with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account", "billAmount",
      "billDate", "dueAmount", "dueDate", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "account")

  /**
   * javaObjectType requests the boxed Double, so a JSON null can come back as null and not fail as
   * a primitive would.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "billAmount")

  /**
   * Date conversion is left entirely to whatever adapter Moshi returns for Date, and this class
   * adds no format of its own.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "billDate")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BillResponse.Bill").append(')') }

  override fun fromJson(reader: JsonReader): BillResponse.Bill {
    var account: String? = null
    var billAmount: Double? = null
    var billDate: Date? = null
    var dueAmount: Double? = null
    var dueDate: Date? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> account = nullableStringAdapter.fromJson(reader)
        1 -> billAmount = nullableDoubleAdapter.fromJson(reader)
        // Unlike the nullable fields, a JSON null for a date throws right away.
        2 -> billDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billDate",
            "billDate", reader)
        3 -> dueAmount = nullableDoubleAdapter.fromJson(reader)
        4 -> dueDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dueDate",
            "dueDate", reader)
        5 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in order, so {"billAmount": 12.5} throws for billDate before
    // dueDate is checked.
    return BillResponse.Bill(
        account = account,
        billAmount = billAmount,
        billDate = billDate ?: throw Util.missingProperty("billDate", "billDate", reader),
        dueAmount = dueAmount,
        dueDate = dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
        id = id
    )
  }

  /**
   * Null input throws. Amounts and dates are written by their own adapters, so a null amount is
   * left to the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value: BillResponse.Bill?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    nullableStringAdapter.toJson(writer, value.account)
    writer.name("billAmount")
    nullableDoubleAdapter.toJson(writer, value.billAmount)
    writer.name("billDate")
    dateAdapter.toJson(writer, value.billDate)
    writer.name("dueAmount")
    nullableDoubleAdapter.toJson(writer, value.dueAmount)
    writer.name("dueDate")
    dateAdapter.toJson(writer, value.dueDate)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
