package app.entity

/**
 * Kotlin data class: equals and hashCode compare every field, including the lists, so two
 * premises match only if all nested entities match too.
 */
data class PremiseEntity (
        val id: String,
        val type: String,
        val account: String,
        val address: AddressEntity,
        val servicePoints: List<String>,
        val serviceAgreements: List<String>,
        val characteristics: List<CharacteristicEntity>,
        val canStopService: Boolean,
        val hasLodestarServiceAgreement: Boolean,
        val condemned: Boolean,
        val landlordId: String,
        val landLordAccount: String?

)
