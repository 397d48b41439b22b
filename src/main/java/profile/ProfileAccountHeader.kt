package profile

/**
 * Rows are matched by accountId; equality covers all four constructor fields.
 */
data class ProfileAccountHeader(val accountId: String,
                     val name: String,
                     val billingAddress: String,
                     val hasMultipleAccounts: Boolean){

    // Declared outside the constructor, so it is not part of equals/hashCode/toString.
    lateinit var onSwitchAccount: (String, String) -> Unit

}
