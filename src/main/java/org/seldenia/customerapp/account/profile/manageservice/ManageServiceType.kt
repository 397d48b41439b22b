package org.seldenia.customerapp.account.profile.manageservice

/**
 * Only start or stop, without the transfer variants of the flow enum.
 */
enum class ManageServiceType {
    Start, Stop
}
