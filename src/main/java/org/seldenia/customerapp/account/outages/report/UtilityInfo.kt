/*
 * Each utility names its title and the array resources for its two dropdowns.
 * OutageReportDetailFragment shows a dropdown only when its resource is non-null and fills it from
 * that array.
 */
package org.seldenia.customerapp.account.outages.report

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import org.seldenia.customerapp.R

/**
 * The utilities an outage can be reported for, with the problem lists offered for each; a null
 * list means that dropdown is not shown.
 */
enum class UtilityInfo(
    @StringRes val titleResId: Int,
    @ArrayRes val problemTypesResId: Int?,
    @ArrayRes val additionalInformationResId: Int?
) {
    Electric(R.string.electric, R.array.problem_types_electric, R.array.additional_info_electric),
    /**
     * The only utility without problem types. It reuses Electric's additional information array,
     * and the detail form also asks it for a light number.
     */
    PrivateSecurityLight(R.string.private_security_light, null, R.array.additional_info_electric),
    Gas(R.string.gas, R.array.problem_types_gas, null),
    Water(R.string.water, R.array.problem_types_water, null),
    Wastewater(R.string.wastewater, R.array.problem_types_wastewater, null)
}
