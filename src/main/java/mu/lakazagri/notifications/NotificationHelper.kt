/*
 * Turns local app data into notifications: match counts, demands and availabilities ending soon,
 * unfinished drafts, and admin broadcasts. Each public check first returns early if its type is
 * muted in NotificationPreferences, builds a title and message from string resources, and hands
 * them to storeAndPost. storeAndPost inserts a history row through NotificationRepository and then
 * posts to the device. Every type except broadcasts uses a fixed notification id, so running a
 * check again replaces its earlier device notification instead of stacking a new one.
 * createChannel needs to run before any posting on API 26 and above, because every notification
 * targets CHANNEL_ID.
 */
package mu.lakazagri.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import mu.lakazagri.R
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.data.repository.NotificationRepository
import mu.lakazagri.data.entity.NotificationHistoryEntity
import mu.lakazagri.match.MatchingEngine
import mu.lakazagri.util.DateUtils
import kotlin.math.abs

object NotificationHelper {

    const val CHANNEL_ID                = "lakazagri_notifications"
    const val CHANNEL_NAME              = "LakazAgri Notifications"
    private const val ID_NEW_MATCH    = 1001
    private const val ID_DEADLINE     = 1002
    private const val ID_EXPIRY       = 1003
    private const val ID_DRAFT        = 1004
    private const val ID_BROADCAST_BASE = 2000
    /**
     * The value is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which is 48 hours.
     */
    private const val HOURS_48_MS     = 2 * 24 * 60 * 60 * 1000L

    fun createChannel(context: Context) {
        // Channels exist only from API 26, so on older versions nothing is created and the
        // builder's channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
            ).apply { description = "Matches, deadlines, and draft reminders" }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    fun checkAndNotifyNewMatches(context: Context) {
        if (NotificationPreferences.isMuted(context, NotificationPreferences.TYPE_NEW_MATCH)) return

        val matches = MatchingEngine.computeMatchesForRole(context)

        if (matches.isEmpty()) return

        val title   = context.getString(R.string.notif_new_match_title)
        // The match count is passed twice: once to choose the plural form and once as the format
        // argument.
        val message = context.resources.getQuantityString(
            R.plurals.notif_new_match_message, matches.size, matches.size
        )
        storeAndPost(context, NotificationPreferences.TYPE_NEW_MATCH,
            title, message, ID_NEW_MATCH, roleAudience = "")
    }

    fun checkAndNotifyDeadlines(context: Context) {
        if (NotificationPreferences.isMuted(context, NotificationPreferences.TYPE_DEADLINE_SOON)) return

        val now    = System.currentTimeMillis()
        val cutoff = now + HOURS_48_MS
        val soon   = DemandRepository(context).getActiveDemands()
            .filter { it.endDateMillis in (now + 1)..cutoff }

        if (soon.isEmpty()) return

        // Only the first matching item, in the order the repository returns them, is named in the
        // message. Any further items are not mentioned.
        val first   = soon.first()
        val title   = context.getString(R.string.notif_deadline_title)
        val message = context.getString(
            R.string.notif_deadline_message,
            first.productName, DateUtils.formatShort(first.endDateMillis)
        )
        storeAndPost(context, NotificationPreferences.TYPE_DEADLINE_SOON,
            title, message, ID_DEADLINE, roleAudience = "buyer")
    }

    fun checkAndNotifyExpiry(context: Context) {
        if (NotificationPreferences.isMuted(context, NotificationPreferences.TYPE_EXPIRY_SOON)) return

        val now    = System.currentTimeMillis()
        val cutoff = now + HOURS_48_MS
        val soon   = AvailabilityRepository(context).getActiveByOwner()
            .filter { it.endDateMillis in (now + 1)..cutoff }

        if (soon.isEmpty()) return

        val first   = soon.first()
        val title   = context.getString(R.string.notif_expiry_title)
        val message = context.getString(
            R.string.notif_expiry_message,
            first.productName, DateUtils.formatShort(first.endDateMillis)
        )
        storeAndPost(context, NotificationPreferences.TYPE_EXPIRY_SOON,
            title, message, ID_EXPIRY, roleAudience = "farmer")
    }

    fun checkAndNotifyDraftReminder(context: Context) {
        if (NotificationPreferences.isMuted(context, NotificationPreferences.TYPE_DRAFT_REMINDER)) return

        // Drafts from both repositories are added together into a single reminder. For example,
        // two availability drafts and one demand draft give a count of 3.
        val count = AvailabilityRepository(context).getAllByOwner().count { it.status == "DRAFT" } +
                    DemandRepository(context).getAllByOwner().count { it.status == "DRAFT" }

        if (count == 0) return

        val title   = context.getString(R.string.notif_draft_title)
        val message = context.resources.getQuantityString(R.plurals.notif_draft_message, count, count)
        storeAndPost(context, NotificationPreferences.TYPE_DRAFT_REMINDER,
            title, message, ID_DRAFT, roleAudience = "")
    }

    fun storeBroadcast(context: Context, title: String, message: String, sourceId: String) {
        if (NotificationPreferences.isMuted(context, NotificationPreferences.TYPE_ADMIN_BROADCAST)) return

        storeAndPost(
            context, NotificationPreferences.TYPE_ADMIN_BROADCAST,
            title, message, ID_BROADCAST_BASE + abs(sourceId.hashCode() % 1000),
            roleAudience = "", sourceId = sourceId
        )
    }

    private fun storeAndPost(
        context: Context,
        type: String,
        title: String,
        message: String,
        notifId: Int,
        roleAudience: String,
        sourceId: String = ""
    ) {
        // The history row is written before the permission check in postDeviceNotification, so it
        // is recorded even when nothing appears on the device.
        NotificationRepository(context).insert(
            NotificationHistoryEntity(
                type = type, title = title, message = message,
                roleAudience = roleAudience, sourceId = sourceId
            )
        )
        postDeviceNotification(context, title, message, notifId)
    }

    private fun postDeviceNotification(context: Context, title: String, message: String, notifId: Int) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that version, posting
        // goes ahead without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) return
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .build()

        // Posting with an id that is already showing replaces that notification.
        NotificationManagerCompat.from(context).notify(notifId, notification)
    }
}
