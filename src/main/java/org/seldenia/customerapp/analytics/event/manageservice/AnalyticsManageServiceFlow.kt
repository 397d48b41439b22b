/*
 * Analytics string values naming the start, transfer and stop service flows.
 */
package org.seldenia.customerapp.analytics.event.manageservice

enum class AnalyticsManageServiceFlow(val value: String) {
    START("start"),
    TRANSFER("transfer"),
    STOP("stop")
}
