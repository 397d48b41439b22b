/*
 * Immutable person record with contact details, an address, account identifiers, phones and
 * characteristics.
 */
package app.entity

data class PersonEntity(
    val id: String,
    val type: String,
    val emailAddress: String,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val name: String,
    val lifeSupport: String,
    val address: AddressEntity,
    val accounts: List<String>,
    val phones: List<Phone>,
    val characteristics: List<CharacteristicEntity>
) {
    /**
     * Phone is nested in PersonEntity; all its fields, including extension, are non-null.
     */
    data class Phone(
        val typeCode: String,
        val number: String,
        val extension: String
    )
}
