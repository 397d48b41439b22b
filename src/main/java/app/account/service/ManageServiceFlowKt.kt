/*
 * Extension helpers that classify a ManageServiceFlow as a start or stop flow, with or without its
 * transfer variant, and map it to a ManageServiceType. Direction and transfer are separate checks:
 * StartTransfer counts as start-including-transfer and as transfer, but not as isStart.
 */
package app.account.service

import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceType

val ManageServiceFlow.isStart: Boolean
    get() = when (this) {
        ManageServiceFlow.Start -> true
        else -> false
    }

val ManageServiceFlow.isStartIncludingTransfer: Boolean
    get() = when (this) {
        ManageServiceFlow.Start, ManageServiceFlow.StartTransfer -> true
        else -> false
    }

val ManageServiceFlow.isStop: Boolean
    get() = when (this) {
        ManageServiceFlow.Stop -> true
        else -> false
    }

val ManageServiceFlow.isStopIncludingTransfer: Boolean
    get() = when (this) {
        ManageServiceFlow.Stop, ManageServiceFlow.StopTransfer -> true
        else -> false
    }

val ManageServiceFlow.isTransfer: Boolean
    get() = when (this) {
        ManageServiceFlow.StartTransfer, ManageServiceFlow.StopTransfer -> true
        else -> false
    }

/**
 * The when has no else branch, so these four values cover every ManageServiceFlow, and each
 * transfer variant collapses onto its plain type.
 */
fun ManageServiceFlow.toServiceType(): ManageServiceType = when (this) {
        ManageServiceFlow.Start, ManageServiceFlow.StartTransfer -> ManageServiceType.Start
        ManageServiceFlow.Stop, ManageServiceFlow.StopTransfer -> ManageServiceType.Stop
    }
