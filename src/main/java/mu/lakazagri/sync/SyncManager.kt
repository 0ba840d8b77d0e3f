/*
 * Runs one sync pass: it checks login and a synced profile, pushes pending availability and demand
 * rows, pulls lists chosen by profile role, pulls broadcasts, then calls the push token registrar.
 * A failed step is logged and skipped, so only a missing login or profile fails the whole Result.
 * The work runs on the IO dispatcher and is serialised by the shared mutex.
 */
package mu.lakazagri.sync

import android.content.Context
import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.push.PushTokenRegistrar

object SyncManager {

    private const val TAG = "SyncManager"

    /** One sync at a time: a second call waits, so a pending row is pushed once. */
    private val mutex = Mutex()

    /**
     * Fields are var so each onSuccess lambda can fill in its count; a field left at 0 means
     * either nothing moved or that step failed.
     */
    data class SyncResult(
        var availabilityPushed: Int = 0,
        var demandPushed: Int = 0,
        var availabilityPulled: Int = 0,
        var demandPulled: Int = 0,
        var broadcastsPulled: Int = 0,
    )

    suspend fun syncAll(context: Context): Result<SyncResult> = withContext(Dispatchers.IO) { mutex.withLock {
        val auth = AuthRepository.getInstance(context)
        // The early returns leave through withLock, so the mutex is released on these paths too.
        if (!auth.isLoggedIn()) return@withContext Result.failure(IllegalStateException("Not logged in"))

        val profileRepo = UserProfileRepository(context)
        val profile = profileRepo.getProfile()
        // A profile without a remoteId counts as unsynced, so nothing is pushed or pulled.
        if (profile == null || profile.remoteId == null) {
            return@withContext Result.failure(IllegalStateException("No synced profile"))
        }

        val availabilitySync = AvailabilitySyncRepository(context)
        val demandSync = DemandSyncRepository(context)
        val result = SyncResult()

        // Push local data
        availabilitySync.pushPending().onSuccess { result.availabilityPushed = it }
            .onFailure { Log.w(TAG, "Availability push failed", it) }
        // Both pushes run before any pull, and a failed push does not stop the pulls that follow.
        demandSync.pushPending().onSuccess { result.demandPushed = it }
            .onFailure { Log.w(TAG, "Demand push failed", it) }

        // Pull role-based lists
        when (profile.role) {
            "farmer" -> {
                // A farmer pulls their own availability and browses demand; the buyer branch
                // mirrors this.
                availabilitySync.pullMine().onSuccess { result.availabilityPulled = it }
                    .onFailure { Log.w(TAG, "Availability pull (mine) failed", it) }
                demandSync.pullBrowse().onSuccess { result.demandPulled = it }
                    .onFailure { Log.w(TAG, "Demand pull (browse) failed", it) }
            }
            "buyer" -> {
                demandSync.pullMine().onSuccess { result.demandPulled = it }
                    .onFailure { Log.w(TAG, "Demand pull (mine) failed", it) }
                availabilitySync.pullBrowse().onSuccess { result.availabilityPulled = it }
                    .onFailure { Log.w(TAG, "Availability pull (browse) failed", it) }
            }
            else -> {
                // Any other role value browses both lists and pulls neither own list.
                availabilitySync.pullBrowse().onSuccess { result.availabilityPulled = it }
                    .onFailure { Log.w(TAG, "Availability pull (browse) failed", it) }
                demandSync.pullBrowse().onSuccess { result.demandPulled = it }
                    .onFailure { Log.w(TAG, "Demand pull (browse) failed", it) }
            }
        }

        // Pull broadcasts + ensure push token registered
        BroadcastSyncRepository(context).pull()
            .onSuccess { result.broadcastsPulled = it }
            .onFailure { Log.w(TAG, "Broadcast pull failed", it) }

        // Its outcome is not checked, and success is returned even when every push and pull
        // failed.
        PushTokenRegistrar.registerIfPossible(context)
        Result.success(result)
    } }

    /** Sync after a local save; failures are reported through the returned Result. */
    suspend fun syncAfterSave(context: Context): Result<SyncResult> = syncAll(context)
}
