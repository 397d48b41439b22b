/*
 * Every suffix starts with an underscore, so joined to a problem code it reads, for example,
 * TT_ELEC_OUT_WIRES_DOWN.
 */
package org.seldenia.customerapp.account.outages.report

import androidx.annotation.StringRes
import org.seldenia.customerapp.R

/**
 * The additional information of an electric or security light report, with the suffix it adds to
 * the problem's trouble code (the report sends the two joined).
 */
enum class SecondaryProblemTypes(@StringRes val labelResId: Int, val troubleCode: String) {
    WiresDown(R.string.wires_down, "_WIRES_DOWN"),
    PoleDown(R.string.pole_down, "_POLE_DOWN"),
    TreeOnLine(R.string.tree_on_line, "_TREE_ON_LINE"),
    FireExplosion(R.string.fire_explosion, "_FIRE_EXPLOSION"),
    /**
     * Choosing no additional information is itself an option, with its own suffix.
     */
    NoAdditional(R.string.no_additional_info, "_NO_ADDITIONAL")
}
