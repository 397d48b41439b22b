/*
 * Analytics string values for a donation amount, preset or entered.
 */
package org.seldenia.customerapp.analytics.event.projecthelp

enum class ProjectHelpEventAmount(val value: String) {
    PREDETERMINED("predetermined"),
    OTHER("other")
}
