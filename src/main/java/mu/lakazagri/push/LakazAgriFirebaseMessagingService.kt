/*
 * Turns each incoming push into a stored broadcast, reading title and body from the notification
 * payload first and the data map second.
 */
package mu.lakazagri.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import mu.lakazagri.notifications.NotificationHelper

/**
 * Receives FCM pushes and stores each one that has a body as a broadcast
 * through [NotificationHelper].
 */
class LakazAgriFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.notification?.title
            ?: message.data["title"]
            ?: "LakazAgri"
        // A push with no body in either place is dropped without storing anything.
        val body = message.notification?.body
            ?: message.data["body"]
            ?: return
        // Without a broadcastId in the data map, an id is built from the current time in
        // milliseconds with an fcm- prefix.
        val broadcastId = message.data["broadcastId"] ?: "fcm-${System.currentTimeMillis()}"

        NotificationHelper.storeBroadcast(applicationContext, title, body, broadcastId)
    }
}
