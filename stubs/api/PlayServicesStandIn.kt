// Stand-in for Google Play services on the device (for the app's tests and start command): the
// device program that the Play services client library asks whether it is installed and current.
// It is not rebuilt here; this Robolectric shadow, registered in robolectric.properties, answers
// that it is, so that the app's own code behind the check runs.
package stubs

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Answers SUCCESS for any context, where the real check inspects the device.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesStandIn {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
