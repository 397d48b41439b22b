/*
 * Reads and writes ApplicationSettingsResponse, accepting the settings list under either
 * "applicationSettings" or "application-settings" and keeping each in its own property. Both lists
 * go through the same nullable list adapter. Neither property has a default, so the response is
 * always built with the plain constructor.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.seldenia.customerapp.api.model.response.ApplicationSettingsResponse.ApplicationSettings

internal class ApplicationSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApplicationSettingsResponse>() {
  /**
   * Index 0 maps to the camel-case key and 1 to the dashed key; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationSettings",
      "application-settings")

  private val nullableListOfApplicationSettingsAdapter: JsonAdapter<List<ApplicationSettings>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApplicationSettings::class.java),
      emptySet(), "applicationSettings")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ApplicationSettingsResponse").append(')')
  }

  /**
   * A key that is absent or given as JSON null leaves its list null; if both keys appear, both
   * lists are kept.
   */
  override fun fromJson(reader: JsonReader): ApplicationSettingsResponse {
    var applicationSettings: List<ApplicationSettings>? = null
    var applicationSettingsDasherized: List<ApplicationSettings>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> applicationSettings = nullableListOfApplicationSettingsAdapter.fromJson(reader)
        1 -> applicationSettingsDasherized = nullableListOfApplicationSettingsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApplicationSettingsResponse(
        applicationSettings = applicationSettings, applicationSettingsDasherized =
        applicationSettingsDasherized)
  }

  /**
   * A null value throws; both names are always written, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: ApplicationSettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() " +
          "to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationSettings")
    nullableListOfApplicationSettingsAdapter.toJson(writer, value_.applicationSettings)
    writer.name("application-settings")
    nullableListOfApplicationSettingsAdapter.toJson(writer, value_.applicationSettingsDasherized)
    writer.endObject()
  }
}
