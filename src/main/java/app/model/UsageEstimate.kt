/*
 * Wraps one two-week usage estimate, which may be null.
 */
package app.model

data class UsageEstimate(val twoWeekEstimate: Double?)
