/*
 * Analytics string values for the donate prompt's two buttons, donate or decline.
 */
package org.seldenia.customerapp.analytics.event.projecthelp

enum class ProjectHelpEventButton(val value: String) {
    DONATE_NOW("donate_now"),
    NOT_NOW("not_now")
}
