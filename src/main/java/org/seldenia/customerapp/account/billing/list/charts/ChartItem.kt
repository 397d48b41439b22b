/*
 * Holds four optional Consumption readings (this month, last month, and each one a year earlier)
 * and lets them cross process or saved-state boundaries as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel work as a pair. The creator reads values back by position, so
 * both must keep the same field order.
 */
package org.seldenia.customerapp.account.billing.list.charts

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import org.seldenia.customerapp.model.Consumption

data class ChartItem(
    val thisMonth: Consumption?,
    val thisMonthLastYear: Consumption?,
    val lastMonth: Consumption?,
    val lastMonthLastYear: Consumption?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the four fields in constructor order. A null field is written as a null marker and
     * read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(thisMonth, flags)
        dest.writeParcelable(thisMonthLastYear, flags)
        dest.writeParcelable(lastMonth, flags)
        dest.writeParcelable(lastMonthLastYear, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ChartItem> = ParcelCreator()

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChartItem>() {
            override fun areItemsTheSame(oldItem: ChartItem, newItem: ChartItem) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ChartItem, newItem: ChartItem) =
                oldItem.thisMonth == newItem.thisMonth &&
                        oldItem.thisMonthLastYear == newItem.thisMonthLastYear &&
                        oldItem.lastMonth == newItem.lastMonth &&
                        oldItem.lastMonthLastYear == newItem.lastMonthLastYear
        }
    }

    class ParcelCreator : Parcelable.Creator<ChartItem> {
        /**
         * Each readParcelable call uses ChartItem's class loader so the Consumption class can be
         * resolved. The four reads fill the constructor parameters in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): ChartItem =
            ChartItem(
                parcel.readParcelable(ChartItem::class.java.classLoader),
                parcel.readParcelable(ChartItem::class.java.classLoader),
                parcel.readParcelable(ChartItem::class.java.classLoader),
                parcel.readParcelable(ChartItem::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<ChartItem>(size)
    }
}
