package org.seldenia.customerapp.account.outages.report

import androidx.annotation.StringRes
import org.seldenia.customerapp.R

/**
 * The additional information of an electric or security light report, with its trouble code.
 */
enum class SecondaryProblemTypes(@StringRes val labelResId: Int, val troubleCode: String) {
    WiresDown(R.string.wires_down, "TT_WIRES_DOWN"),
    PoleDown(R.string.pole_down, "TT_POLE_DOWN"),
    TreeOnLine(R.string.tree_on_line, "TT_TREE_ON_LINE"),
    FireExplosion(R.string.fire_explosion, "TT_FIRE_EXPLOSION"),
    NoAdditional(R.string.no_additional_info, "TT_NO_ADDITIONAL")
}
