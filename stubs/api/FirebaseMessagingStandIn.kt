// Stand-in for Firebase Cloud Messaging's backend (for the app's tests and start command): at the
// app's first start FCM issues a registration token and hands it to the app's messaging service
// through onNewToken. No FCM backend is reachable here, so this issues a token of its own and
// hands it to the service the same way.
package stubs

import com.google.firebase.messaging.FirebaseMessagingService
import java.util.UUID
import org.robolectric.Robolectric

object FirebaseMessagingStandIn {
    /**
     * A random local token, not one FCM issued, so nothing sent to it ever arrives.
     */
    fun issueToken(service: Class<out FirebaseMessagingService>): String =
        "fcm-${UUID.randomUUID()}".also { Robolectric.buildService(service).create().get().onNewToken(it) }
}
