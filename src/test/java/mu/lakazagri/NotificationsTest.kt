/*
 * Covers three routes into the notification history. The history screen lists rows newest first
 * and shows unread dots until mark-all-read is pressed. The four NotificationHelper checks store a
 * history row and post a system notification only when the stored posts make one due and its type
 * is not muted. The push service drops a message that has no body and stores one that carries a
 * broadcast id only once, even when BroadcastSyncRepository later pulls the same broadcast.
 * posted() reads the titles of every notification the shadowed NotificationManager has received,
 * so each test compares it with the history table.
 */
package mu.lakazagri

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import kotlinx.coroutines.runBlocking
import mu.lakazagri.auth.model.UserDto
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.data.entity.NotificationHistoryEntity
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.data.repository.NotificationRepository
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.notifications.NotificationHelper
import mu.lakazagri.notifications.NotificationPreferences
import mu.lakazagri.push.LakazAgriFirebaseMessagingService
import mu.lakazagri.stub.Broadcast
import mu.lakazagri.sync.BroadcastSyncRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val history = NotificationRepository(app)
    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString(Notification.EXTRA_TITLE) }

    @Before
    fun setUp() {
        // The permission is granted before each test so that the checks and the push service are
        // not kept from posting.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        history.deleteAll() // the database outlives a test in this JVM
    }

    @Test
    fun historyShowsNewestFirstWithUnreadDotsUntilMarkAllRead() {
        val activity = TestApp.launch()
        val nav = TestApp.nav(activity)
        // The first visit, with history emptied in setUp, must show the empty state. Leaving and
        // coming back makes the screen load the two rows inserted in the meantime.
        nav.navigate(R.id.notificationHistoryFragment)
        TestApp.waitUntil { TestApp.shown(activity, R.id.empty_state) }
        nav.popBackStack()
        history.insert(NotificationHistoryEntity(type = "X", title = "Older", message = "a", createdAt = 1_000))
        // createdAt alone orders the list, so 2000 sorts above 1000.
        history.insert(NotificationHistoryEntity(type = "X", title = "Newer", message = "b", createdAt = 2_000))
        nav.navigate(R.id.notificationHistoryFragment)
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_notifications)
        fun rows() = (0 until list().childCount).map { list().getChildAt(it) }
        fun dots() = rows().map { it.findViewById<View>(R.id.tv_notif_unread_dot).visibility }
        TestApp.waitUntil { list().isShown && list().childCount == 2 }
        assertEquals(listOf("Newer", "Older"), rows().map { it.findViewById<TextView>(R.id.tv_notif_title).text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), dots())
        activity.findViewById<View>(R.id.btn_mark_all_read).performClick()
        // Read dots turn INVISIBLE rather than GONE, and the table agrees that no rows are unread.
        TestApp.waitUntil { dots() == listOf(View.INVISIBLE, View.INVISIBLE) }
        assertEquals(0, history.countUnread())
    }

    @Test
    fun checksStoreAndPostOnlyWhenDueAndNotMuted() {
        TestApp.launch()
        UserProfileRepository(app).cacheRemoteProfile(UserDto(role = "farmer")) // the checks read the signed-in role
        // Remote-cached demands and all local posts are cleared so that only the rows inserted
        // below can make a check due.
        val demands = AppDatabase.getDatabase(app).demandPostDao()
        demands.deleteRemoteCache()
        AvailabilityRepository(app).deleteAll()
        DemandRepository(app).deleteAll()
        val checks = listOf(NotificationHelper::checkAndNotifyNewMatches, NotificationHelper::checkAndNotifyDeadlines,
            NotificationHelper::checkAndNotifyExpiry, NotificationHelper::checkAndNotifyDraftReminder)
        // With nothing stored, none of the four checks records or posts anything.
        checks.forEach { it(app) }
        assertTrue(history.getAll().isEmpty() && posted().isEmpty())

        val now = System.currentTimeMillis()
        val day = 24 * 3_600_000L
        // This offer ends one day from now, which makes it due for the expiry reminder checked at
        // the end.
        AvailabilityRepository(app).insert(AvailabilityPostEntity(productName = "Tomato", quantity = 5.0, unit = "kg",
            region = "North", startDateMillis = now - day, endDateMillis = now + day))
        // A draft of the user's own, for the draft reminder.
        AvailabilityRepository(app).insert(AvailabilityPostEntity(productName = "Okra", quantity = 1.0, unit = "kg",
            region = "North", startDateMillis = now, endDateMillis = now + 9 * day, status = "DRAFT"))
        // A demand with a remote id and owner 0, like one cached from the server. Its lowercase
        // tomato still matches the Tomato offer despite the different region.
        demands.insert(DemandPostEntity(ownerProfileId = 0, productName = "tomato", quantity = 3.0, unit = "kg",
            region = "South", startDateMillis = now, endDateMillis = now + day, remoteId = "r-${UUID.randomUUID()}"))
        NotificationPreferences.setMuted(app, NotificationPreferences.TYPE_NEW_MATCH, true)
        // While muted, the match check neither stores nor posts anything, even though a match now
        // exists.
        NotificationHelper.checkAndNotifyNewMatches(app)
        assertTrue(history.getAll().isEmpty() && posted().isEmpty())

        NotificationPreferences.setMuted(app, NotificationPreferences.TYPE_NEW_MATCH, false)
        checks.forEach { it(app) }
        // Once unmuted, each check has found its due case.
        assertEquals(setOf("NEW_MATCH", "DEADLINE_SOON", "EXPIRY_SOON", "DRAFT_REMINDER"), history.getAll().map { it.type }.toSet())
        val titles = listOf(R.string.notif_new_match_title, R.string.notif_deadline_title,
            R.string.notif_expiry_title, R.string.notif_draft_title).map { app.getString(it) }
        // Sets are compared, so this shows each title was posted, not how often.
        assertEquals(titles.toSet(), posted().toSet())
        assertTrue(history.getAll().any { it.message.contains("Tomato") && it.type == "EXPIRY_SOON" })
    }

    @Test
    fun pushWithBodyIsStoredOnceAsBroadcastAndPushWithoutBodyDropped() {
        val activity = TestApp.launch()
        TestApp.signIn(activity, TestApp.newPhone(), "farmer")
        history.deleteAll()
        val service = Robolectric.buildService(LakazAgriFirebaseMessagingService::class.java).create().get()
        // A data message with a title but no body is dropped.
        service.onMessageReceived(RemoteMessage.Builder("to").addData("title", "Empty").build())
        assertTrue(history.getAll().isEmpty() && "Empty" !in posted())

        val id = UUID.randomUUID().toString()
        service.onMessageReceived(RemoteMessage(Bundle().apply { // a notification message, in the push host's keys
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Rain"); putString("gcm.n.body", "Storm tonight"); putString("broadcastId", id)
        }))
        // The title is counted, not just found, so a second posting of the same push would fail
        // here.
        assertEquals(1, posted().count { it == "Rain" })
        // The same broadcast, later pulled from the server, is not stored a second time.
        TestApp.backend.broadcasts += Broadcast(id, "Rain", "Storm tonight", "all", null, null, System.currentTimeMillis())
        // getOrThrow makes a failed pull fail the test instead of passing with nothing stored.
        runBlocking { BroadcastSyncRepository(activity).pull().getOrThrow() }
        TestApp.backend.broadcasts.removeIf { it.id == id } // the backend is shared by the JVM's tests
        val stored = history.getAll().filter { it.sourceId == id }
        // Exactly one row carries the broadcast id as its sourceId, from the push and the pull
        // together.
        assertEquals(1, stored.size)
        assertEquals(listOf("ADMIN_BROADCAST", "Rain", "Storm tonight"), stored[0].run { listOf(type, title, message) })
    }
}
