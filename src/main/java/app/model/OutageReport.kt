/*
 * Carries an outage report's account, address, contact, premise, problem and service point; the
 * last four fields may be null.
 */
package app.model

data class OutageReport(
        val accountId: String,
        val address: String,
        val contactPhoneNumber: String,
        val premiseId: String,
        val problemType: String,
        val servicePointId: String,
        val comments: String?,
        val customerName: String?,
        val secondaryProblemType: String?,
        val lightNumber: String?)
