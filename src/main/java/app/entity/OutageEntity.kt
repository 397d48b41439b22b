/*
 * Immutable outage record for one service point, with affected customer count and map coordinates.
 */
package app.entity

import java.util.Date

/**
 * Only reportedAt, estimatedRestore and ertRangeWidth may be null.
 */
data class OutageEntity(
    val id: String,
    val customerCount: Int,
    val latitude: Double,
    val longitude: Double,
    val reportedAt: Date?,
    val estimatedRestore: Date?,
    val ertRangeWidth: Int?,
    val outageMapMessage: String,
    val timestamp: Long,
    val servicePointId: String,
    val ertProvided: Boolean
)
