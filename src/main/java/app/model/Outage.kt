/*
 * Describes one outage: affected customer count, location, optional report and restore times, and
 * map message.
 */
package app.model

import java.util.Date

data class Outage(val id: String,
                  val customerCount: Int,
                  val coordinates: LocationCoordinates,
                  val reportedAt: Date?,
                  val estimatedRestore: Date?,
                  val ertRangeWidth: Int?,
                  val outageMapMessage: String,
                  var servicePointId: String,
                  val ertProvided: Boolean)
