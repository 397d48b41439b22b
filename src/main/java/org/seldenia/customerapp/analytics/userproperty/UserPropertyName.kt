package org.seldenia.customerapp.analytics.userproperty

/**
 * Describes a customers properties used for analytics.
 */
enum class UserPropertyName(val value: String) {
    /**
     * Each name pairs with the same-named enum in UserPropertyValue, which holds its allowed
     * values.
     */
    RESIDENTIAL("residential"),
    MULTIPLE_PREMISES("multiple_premises"),
    PRE_OR_POST_PAY_CUSTOMER("pre_or_post_pay_customer"),
    DYNAMIC_TEXT_SIZE("dynamic_text_size"),
    ENVIRONMENT("environment")
}
