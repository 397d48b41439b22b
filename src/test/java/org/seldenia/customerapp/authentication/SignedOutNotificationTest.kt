/*
 * A push is posted while no one is signed in by passing a RemoteMessage to
 * KubFirebaseMessagingService. The intent inside the notification is then given to sign-in, which
 * must pass the click action on to AccountActivity. AccountActivity opened with that intent must
 * show the outages tab. A second sign-in without the notification must land on billing, so the
 * target is used only once.
 */
package org.seldenia.customerapp.authentication

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.idle
import org.seldenia.customerapp.AppDriver.signIn
import org.seldenia.customerapp.AppDriver.signInToAccount
import org.seldenia.customerapp.AppDriver.startedActivity
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.AccountActivity
import org.seldenia.customerapp.notifications.KubFirebaseMessagingService

/** A push opened while signed out: its target opens once the user has signed in, and only that once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SignedOutNotificationTest {

    @After
    fun stop() = app.shutdown()

    @Test
    fun anOutageNotificationOpenedWhileSignedOutOpensTheOutagesAfterSignIn() {
        // An AuthenticationActivity is running, with no one signed in, when the message arrives.
        Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        // Without this grant the service could not post, and single() below would fail.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The bundle uses the gcm.n. keys that RemoteMessage reads for a notification's title,
        // body and click action. The click action is the value that must reach AccountActivity.
        Robolectric.setupService(KubFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Power outage")
            putString("gcm.n.body", "An outage was reported near you.")
            putString("gcm.n.click_action", "OPEN_OUTAGE_MAP")
        }))
        // single() checks that exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

        // savedIntent is the intent wrapped in the notification's PendingIntent, and sign-in
        // starts with it.
        val login = signIn("avery", "Avery#2026", shadowOf(notification.contentIntent).savedIntent)
        waitUntil { startedActivity(login) == AccountActivity::class.java.name }
        // The intent AccountActivity was started with must still carry the notification's click
        // action.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals("OPEN_OUTAGE_MAP", intent.action)

        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        idle()
        assertEquals(R.id.nav_graph_outages, account.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)

        // A fresh sign-in without the notification intent lands on billing, so the outage target
        // was not kept.
        val next = signInToAccount()
        assertEquals(R.id.nav_graph_billing, next.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }
}
