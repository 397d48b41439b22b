/*
 * Holds the allowed string values for user properties, with one nested enum for each
 * UserPropertyName key.
 */
package org.seldenia.customerapp.analytics.userproperty

object UserPropertyValue {

    enum class Residential(val value: String) {
        RESIDENTIAL("residential"),
        NON_RESIDENTIAL("non_residential")
    }

    /**
     * This MULTIPLE_PREMISES is a property value, though its string matches the key's.
     */
    enum class MultiplePremises(val value: String) {
        ONE_PREMISE("one_premise"),
        MULTIPLE_PREMISES("multiple_premises")
    }

    enum class PreOrPostPayCustomer(val value: String) {
        POSTPAY("postpay"),
        PREPAY("prepay")
    }

    /**
     * UNKNOWN sits outside the five size steps from TINY to EXTRA_LARGE.
     */
    enum class DynamicTextSize(val value: String) {
        TINY("tiny"),
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large"),
        EXTRA_LARGE("extra_large"),
        UNKNOWN("unknown")
    }

    enum class Environment(val value: String) {
        PRODUCTION("production"),
        NON_PRODUCTION("non_production")
    }
}
