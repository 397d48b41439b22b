/*
 * Reads and writes the JSON object that wraps a single required "bankAccount" entry, and hands the
 * nested object to the adapter Moshi supplies for BankAccountBody.BankAccount. fromJson records
 * the value while scanning keys and builds the body only after the object closes. toJson writes
 * the one key and delegates its value.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankAccountBodyJsonAdapter(
    moshi: Moshi
): JsonAdapter<BankAccountBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bankAccount")
    /**
     * Looked up once, at construction. The nullable type lets fromJson notice a JSON null and
     * report it by field name instead of storing it.
     */
    private val bankAccountAdapter: JsonAdapter<BankAccountBody.BankAccount?> =
        moshi.adapter(BankAccountBody.BankAccount::class.java, emptySet<Annotation>(), "bankAccount")

    override fun fromJson(reader: JsonReader): BankAccountBody {
        reader.beginObject()
        var bankAccount: BankAccountBody.BankAccount? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. Unknown keys
            // are skipped together with their values. A repeated "bankAccount" key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bankAccount = bankAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccount", "bankAccount", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, bankAccount is still null here, so the error is
        // missingProperty rather than unexpectedNull.
        return BankAccountBody(
            bankAccount = bankAccount ?: throw Util.missingProperty("bankAccount", "bankAccount", reader)
        )
    }

    /**
     * A null body throws instead of being written as JSON null; wrapping with nullSafe is how null
     * is accepted.
     */
    override fun toJson(writer: JsonWriter, value_: BankAccountBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankAccount")
        bankAccountAdapter.toJson(writer, value_.bankAccount)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the result: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BankAccountBody").append(')')
    }
}
