package mu.lakazagri.sync

import android.content.Context
import android.content.SharedPreferences
import java.time.Instant
import mu.lakazagri.data.repository.NotificationRepository
import mu.lakazagri.network.ApiClient
import mu.lakazagri.notifications.NotificationHelper
import mu.lakazagri.sync.network.BroadcastApiService

/**
 * Incremental pull of admin broadcast notifications from the API.
 */
class BroadcastSyncRepository(context: Context) {

    private val appContext = context.applicationContext
    private val api: BroadcastApiService = ApiClient.broadcastApi
    private val notificationRepo = NotificationRepository(appContext)
    private val prefs: SharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Fetch new broadcasts since last sync, store them in the local notification
     * table, and update the watermark.
     * Returns the number of newly stored broadcasts.
     */
    suspend fun pull(): Result<Int> = runCatching {
        // With no saved watermark, 0 asks for every broadcast since the epoch.
        val sinceMs = prefs.getLong(KEY_LAST_SYNC, 0L)
        val response = api.listBroadcasts(sinceMs)

        // A non-2xx response or a body without items is treated as a failure. runCatching turns
        // the thrown SyncException into Result.failure and leaves the watermark untouched.
        val items = if (response.isSuccessful) response.body()?.items else null
        if (items == null) {
            val msg = response.body()?.message ?: response.message()
            throw SyncException(msg)
        }

        var stored = 0
        var newestMs = sinceMs

        for (dto in items) {
            // Skip broadcasts we already have (by sourceId)
            if (notificationRepo.existsBySourceId(dto.id)) continue

            NotificationHelper.storeBroadcast(
                context = appContext,
                title = dto.title,
                message = dto.body,
                sourceId = dto.id,
            )
            stored++

            // Track the newest created timestamp for the next sync watermark
            val createdMs = parseIsoToMillis(dto.createdAt)
            // Duplicates skip this step, so only newly stored items can advance the watermark.
            if (createdMs > newestMs) newestMs = createdMs
        }

        // An empty or all-duplicate batch leaves the stored watermark as it was.
        if (newestMs > sinceMs) {
            prefs.edit().putLong(KEY_LAST_SYNC, newestMs).apply()
        }

        stored
    }

    /**
     * An unparseable createdAt falls back to the current time, so a stored item with a bad
     * timestamp moves the watermark up to now.
     */
    private fun parseIsoToMillis(iso: String): Long =
        runCatching { Instant.parse(iso).toEpochMilli() }.getOrDefault(System.currentTimeMillis())

    class SyncException(message: String?) : Exception(message ?: "Sync failed")

    companion object {
        private const val PREFS_NAME = "lakazagri_broadcast_sync"
        private const val KEY_LAST_SYNC = "last_broadcast_sync_ms"
    }
}
