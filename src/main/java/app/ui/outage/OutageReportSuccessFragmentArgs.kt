/*
 * Navigation arguments carrying an OutageReportSuccess, rebuilt from a Bundle by fromBundle. The
 * factory sets the class loader, requires the key, checks that the type can be stored and rejects
 * a null value, in that order. Each failure throws an exception instead of returning.
 */
package app.ui.outage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.outages.report.success.OutageReportSuccess

/**
 * Navigation arguments holding the outage report detail.
 */
data class OutageReportSuccessFragmentArgs(
    val reportDetail: OutageReportSuccess
) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutageReportSuccessFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so a
            // Parcelable or Serializable value can be resolved to its class when it is unpacked.
            bundle.classLoader = OutageReportSuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("reportDetail")) {
                throw IllegalArgumentException("Required argument \"reportDetail\" is missing and does not have an android:defaultValue")
            }
            // This runtime check looks only at the class, not the stored value, so it passes or
            // fails the same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(OutageReportSuccess::class.java) &&
                !Serializable::class.java.isAssignableFrom(OutageReportSuccess::class.java)
            ) {
                throw UnsupportedOperationException(
                    OutageReportSuccess::class.java.name
                            +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val report = bundle.get("reportDetail") as OutageReportSuccess?
                ?: throw IllegalArgumentException("Argument \"reportDetail\" is marked as non-null but was passed a null value.")
            return OutageReportSuccessFragmentArgs(report)
        }
    }
}
