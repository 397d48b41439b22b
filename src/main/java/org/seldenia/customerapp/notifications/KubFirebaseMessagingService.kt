package org.seldenia.customerapp.notifications

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import org.seldenia.customerapp.KubApplication
import org.seldenia.customerapp.R
import app.prefs.AppPreferences
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Service to handle token delivery and incoming messages from Firebase Cloud Messaging.
 */
class KubFirebaseMessagingService : FirebaseMessagingService() {
    // region Dependencies
    @Inject lateinit var appPreferences: AppPreferences
    // endregion

    /**
     * Injects the service's dependencies.
     */
    override fun onCreate() {
        (application as KubApplication).appComponent.serviceComponent()
            .build()
            .inject(this)
    }

    /**
     * When we receive a message from Firebase Cloud Messaging, we will assemble and launch a
     * notification to help get the user's attention.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // Check if message contains notification payload.
        message.notification?.let { notification ->
            val channelId = getString(R.string.general_channel_id)
            val title = notification.title
            val description = notification.body

            // A notification is posted only when at least one of title or description is
            // non-empty. A payload with both empty is dropped without a notice.
            if (!title.isNullOrEmpty() || !description.isNullOrEmpty()) {
                val mainActivity = KubApplication.ActivityHolder.getActivity()
                // With no current activity, the intent names no component, so tapping the
                // notification may open nothing.
                val intent = if (mainActivity != null) Intent(this, mainActivity::class.java) else Intent()

                notification.clickAction?.let { notificationCommand ->
                    if (notificationCommand.isNotEmpty()) {
                        // Pass the action to the activity and keep it in the preferences.
                        intent.action = notificationCommand
                        // The command is also stored in preferences, so it can still be read if
                        // the activity starts without this intent's action.
                        appPreferences.intentAction = notificationCommand
                    }
                }

                // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so each
                // new message replaces the previous action. FLAG_IMMUTABLE keeps the receiver from
                // changing the intent.
                val pendingIntent = PendingIntent.getActivity(this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Priority 1 is the high notification priority.
                val builder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setPriority(1)
                    .setColor(Color.WHITE)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)

                // With both a title and a description, the description moves into the expanded
                // style and the title heads the notification. With only one of them, that one
                // becomes the title.
                if (!title.isNullOrEmpty() && !description.isNullOrEmpty()) {
                    builder
                        .setContentTitle(title)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(description))
                } else if (!title.isNullOrEmpty()) {
                    builder.setContentTitle(title)
                } else {
                    builder.setContentTitle(description)
                }

                // Without the POST_NOTIFICATIONS grant the message is dropped silently. Any action
                // stored above is kept.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    // The fixed id 1 makes each new notification replace the one currently shown.
                    NotificationManagerCompat.from(this).notify(1, builder.build())
                }
            }
        }
    }

    /**
     * Stores the token that was delivered so that it can be included in account activation requests.
     * @param token the new token
     */
    override fun onNewToken(token: String) {
        // Writing only when the value changed avoids rewriting preferences when the same token is
        // delivered again.
        if (appPreferences.firebaseToken != token) {
            appPreferences.firebaseToken = token
        }
    }
}
