/*
 * Lists the service flows; the menu screen passes Start, Stop or StopTransfer when navigating.
 */
package org.seldenia.customerapp.account.profile.manageservice

enum class ManageServiceFlow {
    Start, Stop, StartTransfer, StopTransfer
}
