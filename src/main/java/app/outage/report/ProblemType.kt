/*
 * Pairs the label shown to the user with its trouble code.
 */
package app.outage.report

data class ProblemType(val displayName: String, val troubleTypeCode: String)
