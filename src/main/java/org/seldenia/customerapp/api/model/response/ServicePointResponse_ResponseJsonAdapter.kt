/*
 * Converts one service point record between a JSON object and ServicePointResponse.Response using
 * Moshi. fromJson matches each incoming name against a fixed option table and decodes its value
 * with one of five delegate adapters, which are obtained from the Moshi instance at construction.
 * It collects the decoded values in locals. It then builds the object with the ordinary
 * constructor, or, when "abolishDate" was absent, with a reflectively found default-applying
 * constructor that is cached in constructorRef. toJson writes the same 29 names, in the same
 * order, from the object's properties.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Moshi adapter that reads and writes [ServicePointResponse.Response] as JSON.
 */
class ServicePointResponse_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServicePointResponse.Response>() {
  /**
   * The position of each name is the index that selectName returns, so the when branches in
   * fromJson must follow this order; for example, "abolishDate" is index 4 and "meter" is 28.
   * Inserting or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "subType",
      "installDate", "abolishDate", "status", "sourceStatus", "readCycleCode", "locationCode",
      "locationDetails", "readWarningCode", "readInstructionCode", "readInstructionDetails",
      "okToEnter", "keyRequired", "keyId", "description", "itemId", "disconnectLocation", "meterOn",
      "lifeSupportFlag", "forcedNoteFlag", "characteristics", "flags", "parentServicePoint",
      "account", "premise", "serviceAgreement", "meter")

  /**
   * This single nullable String adapter serves every String property, not only id; the name
   * argument identifies the property in Moshi's error if no adapter can be built.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This adapter handles both installDate and abolishDate; how a Date is parsed or written depends
   * on the Date adapter registered with the supplied Moshi instance.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "installDate")

  /**
   * javaObjectType asks for java.lang.Boolean, so the property can hold null; this adapter serves
   * okToEnter, keyRequired and meterOn.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "okToEnter")

  /**
   * The type is built as a parameterized List<CharacteristicResponse>, so each element is decoded
   * by whatever adapter Moshi resolves for CharacteristicResponse.
   */
  private val nullableListOfCharacteristicResponseAdapter:
      JsonAdapter<MutableList<CharacteristicResponse>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      CharacteristicResponse::class.java), emptySet(), "characteristics")

  private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "flags")

  // Cached synthetic constructor that applies default values for absent properties
  @Volatile
  private var constructorRef: Constructor<ServicePointResponse.Response>? = null

  /**
   * The capacity of 51 is the exact length of the text: "GeneratedJsonAdapter(" (21 characters),
   * plus the class name (29), plus ")" (1).
   */
  override fun toString(): kotlin.String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ServicePointResponse.Response").append(')')
  }

  override fun fromJson(reader: JsonReader): ServicePointResponse.Response {
      reader.beginObject()
      // Bitmask with one bit per constructor parameter, all set at the start; a set bit means "not
      // seen, use the default". Only bit 4 (0x10, the fifth parameter, abolishDate) is ever
      // cleared, so abolishDate is the one property whose absence is told apart from an explicit
      // null.
      var mask0 = -1
      var id: String? = null
      var type: String? = null
      var subType: String? = null
      var installDate: Date? = null
      var abolishDate: Date? = null
      var status: String? = null
      var sourceStatus: String? = null
      var readCycleCode: String? = null
      var locationCode: String? = null
      var locationDetails: String? = null
      var readWarningCode: String? = null
      var readInstructionCode: String? = null
      var readInstructionDetails: String? = null
      var okToEnter: Boolean? = null
      var keyRequired: Boolean? = null
      var keyId: String? = null
      var description: String? = null
      var itemId: String? = null
      var disconnectLocation: String? = null
      var meterOn: Boolean? = null
      var lifeSupportFlag: String? = null
      var forcedNoteFlag: String? = null
      var characteristics: MutableList<CharacteristicResponse>? = null
      var flags: MutableList<String>? = null
      var parentServicePoint: String? = null
      var account: String? = null
      var premise: String? = null
      var serviceAgreement: String? = null
      var meter: String? = null
      // Reads name/value pairs until the closing brace. No name is required, so an empty object {}
      // is accepted. A name that appears twice keeps its last value.
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> id = nullableStringAdapter.fromJson(reader)
              1 -> type = nullableStringAdapter.fromJson(reader)
              2 -> subType = nullableStringAdapter.fromJson(reader)
              3 -> installDate = nullableDateAdapter.fromJson(reader)
              4 -> {
                  abolishDate = nullableDateAdapter.fromJson(reader)
                  // Clearing the bit records that abolishDate appeared, even as a JSON null, so
                  // the supplied value is kept rather than replaced by the default.
                  mask0 = mask0 and 0x0000_0010.inv()
              }
              5 -> status = nullableStringAdapter.fromJson(reader)
              6 -> sourceStatus = nullableStringAdapter.fromJson(reader)
              7 -> readCycleCode = nullableStringAdapter.fromJson(reader)
              8 -> locationCode = nullableStringAdapter.fromJson(reader)
              9 -> locationDetails = nullableStringAdapter.fromJson(reader)
              10 -> readWarningCode = nullableStringAdapter.fromJson(reader)
              11 -> readInstructionCode = nullableStringAdapter.fromJson(reader)
              12 -> readInstructionDetails = nullableStringAdapter.fromJson(reader)
              13 -> okToEnter = nullableBooleanAdapter.fromJson(reader)
              14 -> keyRequired = nullableBooleanAdapter.fromJson(reader)
              15 -> keyId = nullableStringAdapter.fromJson(reader)
              16 -> description = nullableStringAdapter.fromJson(reader)
              17 -> itemId = nullableStringAdapter.fromJson(reader)
              18 -> disconnectLocation = nullableStringAdapter.fromJson(reader)
              19 -> meterOn = nullableBooleanAdapter.fromJson(reader)
              20 -> lifeSupportFlag = nullableStringAdapter.fromJson(reader)
              21 -> forcedNoteFlag = nullableStringAdapter.fromJson(reader)
              22 -> characteristics = nullableListOfCharacteristicResponseAdapter.fromJson(reader)
              23 -> flags = nullableListOfStringAdapter.fromJson(reader)
              24 -> parentServicePoint = nullableStringAdapter.fromJson(reader)
              25 -> account = nullableStringAdapter.fromJson(reader)
              26 -> premise = nullableStringAdapter.fromJson(reader)
              27 -> serviceAgreement = nullableStringAdapter.fromJson(reader)
              28 -> meter = nullableStringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // An unknown name must be skipped together with its whole value, which may be a
                  // nested object or array, so the reader stays aligned on the next name.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Worked example: if "abolishDate" was present, mask0 is ~0x10 = 0xFFFFFFEF, and the plain
      // constructor is used. If it was missing, mask0 stays -1 (0xFFFFFFFF), the test fails, and
      // the reflective branch lets the constructor supply the default.
      return if (mask0 == 0x0000_0010.inv()) {
          ServicePointResponse.Response(
              id = id,
              type = type,
              subType = subType,
              installDate = installDate,
              abolishDate = abolishDate,
              status = status,
              sourceStatus = sourceStatus,
              readCycleCode = readCycleCode,
              locationCode = locationCode,
              locationDetails = locationDetails,
              readWarningCode = readWarningCode,
              readInstructionCode = readInstructionCode,
              readInstructionDetails = readInstructionDetails,
              okToEnter = okToEnter,
              keyRequired = keyRequired,
              keyId = keyId,
              description = description,
              itemId = itemId,
              disconnectLocation = disconnectLocation,
              meterOn = meterOn,
              lifeSupportFlag = lifeSupportFlag,
              forcedNoteFlag = forcedNoteFlag,
              characteristics = characteristics,
              flags = flags,
              parentServicePoint = parentServicePoint,
              account = account,
              premise = premise,
              serviceAgreement = serviceAgreement,
              meter = meter
          )
      } else {
          // Kotlin emits a constructor that takes every parameter in declaration order, plus an
          // Int mask and a DefaultConstructorMarker. The type list below must match the Response
          // constructor exactly, using javaObjectType for the nullable Booleans and the raw List
          // class for both lists. Otherwise getDeclaredConstructor throws NoSuchMethodException.
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<ServicePointResponse.Response> =
              this.constructorRef ?: ServicePointResponse.Response::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, Date::class.java,
              Date::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaObjectType, String::class.java, String::class.java,
              MutableList::class.java, MutableList::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caches the lookup so the reflection normally runs once per adapter. The field is
              // volatile, so other threads see the stored constructor; concurrent first calls at
              // most repeat an identical lookup.
              this.constructorRef = it
          }
          // Arguments follow the same order as the parameter types; mask0 fills the Int slot, and
          // the marker slot is passed as null.
          localConstructor.newInstance(
              id,
              type,
              subType,
              installDate,
              abolishDate,
              status,
              sourceStatus,
              readCycleCode,
              locationCode,
              locationDetails,
              readWarningCode,
              readInstructionCode,
              readInstructionDetails,
              okToEnter,
              keyRequired,
              keyId,
              description,
              itemId,
              disconnectLocation,
              meterOn,
              lifeSupportFlag,
              forcedNoteFlag,
              characteristics,
              flags,
              parentServicePoint,
              account,
              premise,
              serviceAgreement,
              meter,
              mask0,
              null
          )
      }
  }

  /**
   * Accepts only non-null values: a null value throws, so callers wrap the adapter with nullSafe()
   * to accept nulls. Every name is written, and the writer's serializeNulls setting decides
   * whether names with null values appear in the output.
   */
  override fun toJson(writer: JsonWriter, value: ServicePointResponse.Response?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      nullableStringAdapter.toJson(writer, value.id)
      writer.name("type")
      nullableStringAdapter.toJson(writer, value.type)
      writer.name("subType")
      nullableStringAdapter.toJson(writer, value.subType)
      writer.name("installDate")
      nullableDateAdapter.toJson(writer, value.installDate)
      writer.name("abolishDate")
      nullableDateAdapter.toJson(writer, value.abolishDate)
      writer.name("status")
      nullableStringAdapter.toJson(writer, value.status)
      writer.name("sourceStatus")
      nullableStringAdapter.toJson(writer, value.sourceStatus)
      writer.name("readCycleCode")
      nullableStringAdapter.toJson(writer, value.readCycleCode)
      writer.name("locationCode")
      nullableStringAdapter.toJson(writer, value.locationCode)
      writer.name("locationDetails")
      nullableStringAdapter.toJson(writer, value.locationDetails)
      writer.name("readWarningCode")
      nullableStringAdapter.toJson(writer, value.readWarningCode)
      writer.name("readInstructionCode")
      nullableStringAdapter.toJson(writer, value.readInstructionCode)
      writer.name("readInstructionDetails")
      nullableStringAdapter.toJson(writer, value.readInstructionDetails)
      writer.name("okToEnter")
      nullableBooleanAdapter.toJson(writer, value.okToEnter)
      writer.name("keyRequired")
      nullableBooleanAdapter.toJson(writer, value.keyRequired)
      writer.name("keyId")
      nullableStringAdapter.toJson(writer, value.keyId)
      writer.name("description")
      nullableStringAdapter.toJson(writer, value.description)
      writer.name("itemId")
      nullableStringAdapter.toJson(writer, value.itemId)
      writer.name("disconnectLocation")
      nullableStringAdapter.toJson(writer, value.disconnectLocation)
      writer.name("meterOn")
      nullableBooleanAdapter.toJson(writer, value.meterOn)
      writer.name("lifeSupportFlag")
      nullableStringAdapter.toJson(writer, value.lifeSupportFlag)
      writer.name("forcedNoteFlag")
      nullableStringAdapter.toJson(writer, value.forcedNoteFlag)
      writer.name("characteristics")
      nullableListOfCharacteristicResponseAdapter.toJson(writer, value.characteristics)
      writer.name("flags")
      nullableListOfStringAdapter.toJson(writer, value.flags)
      writer.name("parentServicePoint")
      nullableStringAdapter.toJson(writer, value.parentServicePoint)
      writer.name("account")
      nullableStringAdapter.toJson(writer, value.account)
      writer.name("premise")
      nullableStringAdapter.toJson(writer, value.premise)
      writer.name("serviceAgreement")
      nullableStringAdapter.toJson(writer, value.serviceAgreement)
      writer.name("meter")
      nullableStringAdapter.toJson(writer, value.meter)
      writer.endObject()
  }
}
