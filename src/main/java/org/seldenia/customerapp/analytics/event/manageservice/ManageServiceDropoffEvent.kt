/*
 * Builds the analytics event logged when a customer leaves the start, transfer or stop service
 * flow. create picks one of three event names from the flow, then adds the screen's string as the
 * "screen" parameter. The object holds no state, and each call returns a new event.
 */
package org.seldenia.customerapp.analytics.event.manageservice

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName

/**
 * Used to log when a customer drops off from the Transfer/Stop/Start Service flow.
 *
 * @see ManageServiceDropoffEvent.DropoffScreen
 */
object ManageServiceDropoffEvent {

    fun create(flow: AnalyticsManageServiceFlow, dropoffScreen: DropoffScreen): AnalyticsEvent {
        // This when has no else branch, so adding an AnalyticsManageServiceFlow constant stops
        // compilation until it is mapped here.
        val eventName = when(flow) {
            AnalyticsManageServiceFlow.START -> EventName.START_SERVICE_DROPOFF
            AnalyticsManageServiceFlow.TRANSFER -> EventName.TRANSFER_SERVICE_DROPOFF
            AnalyticsManageServiceFlow.STOP -> EventName.STOP_SERVICE_DROPOFF
        }

        // For example, STOP with SELECT_STOP_ADDRESS yields STOP_SERVICE_DROPOFF with screen =
        // "select_stop_address".
        return AnalyticsEvent.Builder()
            .setEventName(eventName)
            .addParam("screen" to dropoffScreen.value)
            .build()
    }

    /**
     * Nothing ties a screen to a flow, so any screen can be sent with any flow.
     */
    enum class DropoffScreen(val value: String) {
        SELECT_ADDRESS("select_address"),
        SELECT_ACCOUNT("select_account"),
        SELECT_DATE("select_date"),
        CONTACT_INFO("contact_info"),
        BILLING_OPTIONS("billing_options"),
        CONFIRM_START("confirm_start"),
        INTERRUPT("interrupt"),
        FINAL_BILL_ADDRESS_CONFIRM("final_bill_address_confirm"),
        SELECT_STOP_ADDRESS("select_stop_address"),
        STOP_CONTACT_INFO("stop_contact_info"),
        SELECT_START_ADDRESS("select_start_address"),
        SELECT_START_DATE("select_start_date"),
        START_CONTACT_INFO("start_contact_info"),
        CONFIRM_TRANSFER("confirm_transfer")
    }
}
