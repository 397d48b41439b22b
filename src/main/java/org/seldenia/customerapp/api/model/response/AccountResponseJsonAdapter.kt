/*
 * Reads and writes the JSON wrapper object whose single required "account" property holds a list
 * of AccountResponse.Response entries. fromJson scans the object's names through options, hands
 * the array to listOfResponseAdapter, and rejects a list that is null or absent. toJson writes the
 * same single property through that adapter, so both directions share one list adapter.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account")

  private val listOfResponseAdapter: JsonAdapter<List<AccountResponse.Response>> =
      moshi.adapter<List<AccountResponse.Response>>(Types.newParameterizedType(List::class.java,
      AccountResponse.Response::class.java), emptySet(), "account")

  override fun fromJson(reader: JsonReader): AccountResponse {
    var account: List<AccountResponse.Response>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, and a repeated "account" key overwrites the
          // earlier list.
          account = listOfResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("account", "account", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // account is still null here only when the key never appeared, which throws instead of
    // building an object.
    return AccountResponse(
        account = account ?: throw Util.missingProperty("account", "account", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountResponse?) {
    writeAccountResponse(writer, value_)
  }

  private fun writeAccountResponse(writer: JsonWriter, value_: AccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    listOfResponseAdapter.toJson(writer, value_.account)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AccountResponse").append(')') }
}
