/*
 * Summarises one bill: its date, total amount and usage per utility, each usage kept as text.
 */
package app.entity

import java.util.Date

data class UsageHistorySummaryEntity (

        val billId:String,
        val accountId: String,
        val billDate : Date,
        val totalAmount : Double,
        val electricUsage: String,
        val gasUsage: String,
        val waterUsage: String,
        val wasteWaterUsage: String
)
