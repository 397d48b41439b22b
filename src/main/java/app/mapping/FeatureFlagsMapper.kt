/*
 * Copies the feature flags of an ApplicationSettingsResponse into the app's FeatureFlags field for
 * field, with no defaults. toFeatureFlags is internal, so only code in this module can call it
 * directly. Other callers go through map, which casts and throws on any other type.
 */
package app.mapping

import app.model.FeatureFlags
import org.seldenia.customerapp.api.model.response.ApplicationSettingsResponse
import app.mapper.Mapper

class FeatureFlagsMapper : Mapper<Any?, Any> {
    override fun map(from: Any?) =
        toFeatureFlags(from as ApplicationSettingsResponse.FeatureFlags)

    internal fun toFeatureFlags(from: ApplicationSettingsResponse.FeatureFlags) = FeatureFlags(
        enableCustomerUsageDetail = from.enableCustomerUsageDetail,
        enableCustomerUsageNotifications = from.enableCustomerUsageNotifications,
        enableCustomerMobilePrepayEnroll = from.enableCustomerMobilePrepayEnroll,
        enableCustomerAmexPayments = from.enableCustomerAmexPayments,
        enableCustomerMobileNativeInAppFeedback = from.enableCustomerMobileNativeInAppFeedback,
        enableCustomerSmsDisclaimer = from.enableCustomerSmsDisclaimer,
        enableCustomerFinalNoticeExtensionForCollections = from.enableCustomerFinalNoticeExtensionForCollections,
        enableCustomerFinalNoticeExtensionForSeverance = from.enableCustomerFinalNoticeExtensionForSeverance,
        enableCustomerStartServiceConnectionFee = from.enableCustomerServiceConnectionCharge
    )
}
