/*
 * Pairs a type code with its string value, with no logic.
 */
package app.entity

data class CharacteristicEntity(
    val typeCode: String,
    val value: String
)
