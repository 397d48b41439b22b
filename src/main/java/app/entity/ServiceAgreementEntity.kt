/*
 * Holds one service agreement's id, type code and status description as plain value data.
 */
package app.entity

data class ServiceAgreementEntity(
        val id: String,
        val typeCode: String,
        val statusDescription: String
)
