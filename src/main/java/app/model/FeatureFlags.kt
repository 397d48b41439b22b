/*
 * Holds on/off switches for optional customer features; data class equality compares every flag,
 * so two instances match only when all nine agree.
 */
package app.model

/**
 * Each flag is nullable, so null is a third state separate from false that callers must handle.
 */
data class FeatureFlags(val enableCustomerUsageDetail: Boolean?,
                        val enableCustomerUsageNotifications: Boolean?,
                        val enableCustomerMobilePrepayEnroll: Boolean?,
                        val enableCustomerAmexPayments: Boolean?,
                        val enableCustomerMobileNativeInAppFeedback: Boolean?,
                        val enableCustomerSmsDisclaimer: Boolean?,
                        val enableCustomerFinalNoticeExtensionForCollections: Boolean?,
                        val enableCustomerFinalNoticeExtensionForSeverance: Boolean?,
                        val enableCustomerStartServiceConnectionFee: Boolean?)
