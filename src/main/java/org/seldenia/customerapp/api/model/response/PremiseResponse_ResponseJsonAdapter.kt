/*
 * Reads and writes one premise entry as a JSON object with nineteen optional keys, using four
 * shared adapters: strings, string lists, boxed booleans and a list of CharacteristicResponse.
 * fromJson collects each recognized key into a local, skips unknown keys with their values, and
 * builds the entry once the object ends. No key is required and none is rejected for null. toJson
 * writes every key back in the order it is listed in options.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PremiseResponse_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PremiseResponse.Response>() {
  /**
   * Indices 0 to 18 in this list are the branch numbers in fromJson. Adding a field means
   * appending a name here, a local, a branch and a toJson pair, keeping the indices aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "address",
      "address2", "city", "state", "zip", "latitude", "longitude", "landlordId", "characteristics",
      "account", "landlordAccount", "servicePoints", "serviceAgreements", "canStopService",
      "hasLodestarServiceAgreement", "condemned", "serviceDefinitions")

  /**
   * One string adapter serves all twelve string fields, from id through landlordAccount.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Used only for characteristics; each element is decoded by whatever adapter Moshi holds for
   * CharacteristicResponse.
   */
  private val nullableListOfCharacteristicResponseAdapter:
      JsonAdapter<List<CharacteristicResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CharacteristicResponse::class.java), emptySet(), "characteristics")

  /**
   * Shared by servicePoints, serviceAgreements and serviceDefinitions.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "servicePoints")

  /**
   * The boxed Boolean class is requested so each flag can hold null; canStopService,
   * hasLodestarServiceAgreement and condemned all share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canStopService")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PremiseResponse.Response").append(')') }

  override fun fromJson(reader: JsonReader): PremiseResponse.Response {
    // Every local starts null and stays null if its key never appears, so a missing key and an
    // explicit JSON null both end as null.
    var id: String? = null
    var type: String? = null
    var address: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var landlordId: String? = null
    var characteristics: List<CharacteristicResponse>? = null
    var account: String? = null
    var landlordAccount: String? = null
    var servicePoints: List<String>? = null
    var serviceAgreements: List<String>? = null
    var canStopService: Boolean? = null
    var hasLodestarServiceAgreement: Boolean? = null
    var condemned: Boolean? = null
    var serviceDefinitions: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name. A repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> address = nullableStringAdapter.fromJson(reader)
        3 -> address2 = nullableStringAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        5 -> state = nullableStringAdapter.fromJson(reader)
        6 -> zip = nullableStringAdapter.fromJson(reader)
        7 -> latitude = nullableStringAdapter.fromJson(reader)
        8 -> longitude = nullableStringAdapter.fromJson(reader)
        9 -> landlordId = nullableStringAdapter.fromJson(reader)
        10 -> characteristics =
            nullableListOfCharacteristicResponseAdapter.fromJson(reader)
        11 -> account = nullableStringAdapter.fromJson(reader)
        12 -> landlordAccount = nullableStringAdapter.fromJson(reader)
        13 -> servicePoints = nullableListOfStringAdapter.fromJson(reader)
        14 -> serviceAgreements = nullableListOfStringAdapter.fromJson(reader)
        15 -> canStopService = nullableBooleanAdapter.fromJson(reader)
        16 -> hasLodestarServiceAgreement = nullableBooleanAdapter.fromJson(reader)
        17 -> condemned = nullableBooleanAdapter.fromJson(reader)
        18 -> serviceDefinitions = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty object {} yields an entry with all nineteen fields null;
    // this path never throws for absent data.
    return PremiseResponse.Response(
        id = id,
        type = type,
        address = address,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        latitude = latitude,
        longitude = longitude,
        landlordId = landlordId,
        characteristics = characteristics,
        account = account,
        landlordAccount = landlordAccount,
        servicePoints = servicePoints,
        serviceAgreements = serviceAgreements,
        canStopService = canStopService,
        hasLodestarServiceAgreement = hasLodestarServiceAgreement,
        condemned = condemned,
        serviceDefinitions = serviceDefinitions
    )
  }

  /**
   * Writes the keys in the same order as options, each through the same adapter fromJson uses for
   * that field, so the output uses exactly the names fromJson recognizes.
   */
  override fun toJson(writer: JsonWriter, value_: PremiseResponse.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("landlordId")
    nullableStringAdapter.toJson(writer, value_.landlordId)
    writer.name("characteristics")
    nullableListOfCharacteristicResponseAdapter.toJson(writer, value_.characteristics)
    writer.name("account")
    nullableStringAdapter.toJson(writer, value_.account)
    writer.name("landlordAccount")
    nullableStringAdapter.toJson(writer, value_.landlordAccount)
    writer.name("servicePoints")
    nullableListOfStringAdapter.toJson(writer, value_.servicePoints)
    writer.name("serviceAgreements")
    nullableListOfStringAdapter.toJson(writer, value_.serviceAgreements)
    writer.name("canStopService")
    nullableBooleanAdapter.toJson(writer, value_.canStopService)
    writer.name("hasLodestarServiceAgreement")
    nullableBooleanAdapter.toJson(writer, value_.hasLodestarServiceAgreement)
    writer.name("condemned")
    nullableBooleanAdapter.toJson(writer, value_.condemned)
    writer.name("serviceDefinitions")
    nullableListOfStringAdapter.toJson(writer, value_.serviceDefinitions)
    writer.endObject()
  }
}
