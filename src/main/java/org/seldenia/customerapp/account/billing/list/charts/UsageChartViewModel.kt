/*
 * Turns a ChartItem into two MPAndroidChart bar data sets and publishes the current month's bill
 * description and unit of measure as events. The first set holds last year's two months at x 0 and
 * 2, and the second holds this year's at x 1 and 3, so their bars interleave on one axis. setUp is
 * separate from the builders and only posts the two strings.
 */
package org.seldenia.customerapp.account.billing.list.charts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import ic.QuantityConverter
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Consumption

class UsageChartViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    private val mutableFirstEvents = MutableLiveData<Event<String>>()
    /**
     * Observers receive values through distinctUntilChanged, so a value equal to the previous one
     * is not delivered again.
     */
    val firstEvents: LiveData<Event<String>> = mutableFirstEvents.distinctUntilChanged()

    private val mutableSecondEvents = MutableLiveData<Event<String>>()
    val secondEvents: LiveData<Event<String>> = mutableSecondEvents.distinctUntilChanged()

    /**
     * Uses the even x slots, leaving the odd ones for buildSecondChartData.
     */
    fun buildFirstChartData(chartItem: ChartItem): BarDataSet {
        val values = ArrayList<BarEntry>()

        // Last month last year
        val value1 = chartItem.lastMonthLastYear.toValue()
        values.add(BarEntry(0f, value1))

        // This month last year
        val value2 = chartItem.thisMonthLastYear.toValue()
        values.add(BarEntry(2f, value2))

        // The data set has an empty label.
        return BarDataSet(values, "")
    }

    fun buildSecondChartData(chartItem: ChartItem): BarDataSet {
        val values = ArrayList<BarEntry>()

        // Last month this year
        val value1 = chartItem.lastMonth.toValue()
        // x 1 and 3 sit between the first set's bars at 0 and 2.
        values.add(BarEntry(1f, value1))

        // This month this year
        val value2 = chartItem.thisMonth.toValue()
        values.add(BarEntry(3f, value2))

        return BarDataSet(values, "")
    }

    fun setUp(chartItem: ChartItem) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here.
        viewModelScope.launch {
            // Nothing is posted when thisMonth is null.
            chartItem.thisMonth?.let {
                mutableFirstEvents.value = Event(it.descriptionOnBill)
                mutableSecondEvents.value = Event(it.unitOfMeasure)
            }
        }
    }

    private fun Consumption?.toValue(): Float {
        // A missing consumption becomes -0f, which compares equal to 0f.
        var value = -0f
        this?.let {
            value = QuantityConverter.convertToFloat(it.quantity)
        }
        return value
    }
}
