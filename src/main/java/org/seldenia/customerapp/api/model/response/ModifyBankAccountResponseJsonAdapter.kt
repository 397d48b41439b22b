/*
 * Converts between JSON objects and ModifyBankAccountResponse. Its two list properties are read
 * and written through list adapters taken from the supplied Moshi instance. fromJson walks the
 * object's names once and collects each list into a local. It then checks that both lists arrived
 * before it builds the result. toJson writes both names in a fixed order. Both keys are required,
 * and neither may hold JSON null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ModifyBankAccountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModifyBankAccountResponse>() {
  /**
   * The position of each name is what selectName returns: 0 for "bankAccount" and 1 for "account".
   * The branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankAccount",
      "account")

  private val listOfBankAccountAdapter: JsonAdapter<List<BankAccountResponse.Response>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BankAccountResponse.Response::class.java), emptySet(),
      "bankAccount")

  private val listOfAccountAdapter: JsonAdapter<List<AccountResponse.Response>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountResponse.Response::class.java), emptySet(), "account")

  override fun fromJson(reader: JsonReader): ModifyBankAccountResponse {
    var bankAccount: List<BankAccountResponse.Response>? = null
    var account: List<AccountResponse.Response>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding JSON null fails here, while an absent key is caught after the
        // loop. If a key appears twice, the later value overwrites the earlier one.
        0 -> bankAccount = listOfBankAccountAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("bankAccount", "bankAccount", reader)
        1 -> account = listOfAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account", "account", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next name, so unknown
          // keys never break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (bankAccount == null) {
      throw Util.missingProperty("bankAccount", "bankAccount", reader)
    }
    if (account == null) {
      throw Util.missingProperty("account", "account", reader)
    }
    return ModifyBankAccountResponse(bankAccount,
        account)
  }

  override fun toJson(writer: JsonWriter,
      value_: ModifyBankAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankAccount")
    listOfBankAccountAdapter.toJson(writer, value_.bankAccount)
    writer.name("account")
    listOfAccountAdapter.toJson(writer, value_.account)
    writer.endObject()
  }

  /**
   * Capacity 47 is the 21-character prefix, plus the 25-character type name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ModifyBankAccountResponse")
      append(')') }
}
