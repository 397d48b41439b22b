/*
 * Converts an API application settings response into the app's settings model, handing feature
 * flags to the injected mapper and turning missing strings into empty ones.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.ApplicationSettingsResponse

class AppSettingsMapper(
	private val featureFlagsMapper: Mapper<Any, Any>
) : Mapper<Any?, Any> {

	override fun map(o: Any?) =
		toAppSettings(o as ApplicationSettingsResponse.ApplicationSettings)

	/**
	 * When featureFlags is null, an all-null FeatureFlags is mapped instead, so the flag mapper
	 * never receives null.
	 */
	internal fun toAppSettings(from: ApplicationSettingsResponse.ApplicationSettings) = app.model.ApplicationSettings(
		featureFlagsMapper.map(
			from.featureFlags
				?: ApplicationSettingsResponse.FeatureFlags(null, null, null, null, null, null, null, null, null)
		) as app.model.FeatureFlags ,
		from.minimumVersionRequired ?: "",
		from.localEnvironment ?: ""
	)
}
