/*
 * Pairs each problem's dropdown label with the trouble code sent for it. The codes group by
 * prefix: electric and light first, then gas, water and sewer. Changing a code string changes what
 * the report sends.
 */
package org.seldenia.customerapp.account.outages.report

import androidx.annotation.StringRes
import org.seldenia.customerapp.R

/**
 * The primary problems of an outage report: the label shown in the problem dropdown and the
 * trouble code sent with the report.
 */
enum class ProblemTypes(@StringRes val labelResId: Int, val troubleCode: String) {
    PowerOff(R.string.power_off, "TT_ELEC_OUT"),
    PartialPower(R.string.partial_power, "TT_ELEC_PARTIAL"),
    FlickeringLights(R.string.flickering_lights, "TT_ELEC_FLICKER"),
    /**
     * Uses the same label resource as the title of UtilityInfo.PrivateSecurityLight.
     */
    PrivateLightSecurity(R.string.private_security_light, "TT_LIGHT_OUT"),
    NoGas(R.string.no_gas, "TT_GAS_OUT"),
    NoHeat(R.string.no_heat, "TT_GAS_NO_HEAT"),
    NoHotWater(R.string.no_hot_water, "TT_GAS_NO_HOT_WATER"),
    WaterHeaterError(R.string.water_heater_error, "TT_GAS_WATER_HEATER"),
    NoWater(R.string.no_water, "TT_WATER_OUT"),
    LeakOnProperty(R.string.leak_on_property, "TT_WATER_LEAK"),
    FireHydrant(R.string.fire_hydrant, "TT_WATER_HYDRANT"),
    Odor(R.string.odor, "TT_SEWER_ODOR"),
    Flooding(R.string.flooding, "TT_SEWER_FLOODING"),
    Pump(R.string.pump, "TT_SEWER_PUMP")
}
