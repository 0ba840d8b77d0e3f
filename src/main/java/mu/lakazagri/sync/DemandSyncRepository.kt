/*
 * Moves demand posts between the local database and the server. pushPending walks the owner's
 * queue of unsynced rows and sends a delete, create or update for each, then marks the row SYNCED.
 * pullMine and pullBrowse fetch lists and write each post through mergeRemotePost, which matches
 * rows by remote id. A failed response throws SyncException, which runCatching turns into a failed
 * Result, so rows handled before the failure keep their new status and later ones are left
 * unchanged.
 */
package mu.lakazagri.sync

import android.content.Context
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.network.ApiClient
import mu.lakazagri.sync.model.PostDto

class DemandSyncRepository(context: Context) {
    private val appContext = context.applicationContext
    private val dao = AppDatabase.getDatabase(appContext).demandPostDao()
    private val api = ApiClient.postApi

    /**
     * Falls back to id 1 when no profile is stored, so the queue is read and pulled posts are
     * stored under that id.
     */
    private fun ownerProfileId(): Long {
        val profile = UserProfileRepository(appContext).getProfile()
        return profile?.id ?: 1L
    }

    /**
     * Returns how many rows the server accepted; rows set to LOCAL_ONLY are not counted. For
     * example, three pending rows where one was deleted before upload give 2.
     */
    suspend fun pushPending(): Result<Int> = runCatching {
        val pending = dao.getPendingSync(ownerProfileId())
        var pushed = 0
        for (local in pending) {
            // A deleted row the server knows must be deleted remotely before it is marked SYNCED.
            if (local.deletedAt != null && local.remoteId != null) {
                val response = api.deleteDemand(local.remoteId)
                if (!response.isSuccessful) throw SyncException(response.message())
                dao.update(local.copy(syncStatus = "SYNCED"))
                pushed++
                continue
            }
            // Deleted before it ever reached the server: nothing is sent, and it leaves the queue.
            if (local.deletedAt != null) {
                dao.update(local.copy(syncStatus = "LOCAL_ONLY"))
                continue
            }

            val body = PostMapper.demandToRequest(local)
            if (local.remoteId == null) {
                val response = api.createDemand(body)
                if (!response.isSuccessful) {
                    throw SyncException(response.body()?.message ?: response.message())
                }
                // A successful response without a post still counts as a failure, since without
                // the remote id the row cannot be linked.
                val remote = response.body()?.post
                    ?: throw SyncException(response.body()?.message ?: response.message())
                // The server may already know this post under another local row; keep that row and drop this one.
                val existing = dao.getByRemoteId(remote.id)
                if (existing != null) {
                    dao.update(
                        existing.copy(
                            productName = remote.productName,
                            quantity = remote.quantity,
                            status = remote.status,
                            remoteId = remote.id,
                            syncStatus = "SYNCED"
                        )
                    )
                    // When the server's id already belongs to this same row, the row is only
                    // updated, not deleted.
                    if (existing.id != local.id) dao.softDelete(local.id, System.currentTimeMillis())
                } else {
                    dao.update(
                        local.copy(
                            remoteId = remote.id,
                            syncStatus = "SYNCED"
                        )
                    )
                }
                pushed++
            } else {
                // remoteId is non-null in this branch, so the server copy is updated in place.
                val response = api.updateDemand(local.remoteId, body)
                if (!response.isSuccessful) {
                    throw SyncException(response.body()?.message ?: response.message())
                }
                dao.update(local.copy(syncStatus = "SYNCED"))
                pushed++
            }
        }
        pushed
    }

    suspend fun pullMine(): Result<Int> = runCatching {
        val ownerId = ownerProfileId()
        // Only the first 100 items are requested; further pages are not fetched.
        val response = api.listDemand(mine = "true", limit = 100)
        if (!response.isSuccessful) throw SyncException(response.body()?.message ?: response.message())
        val items = response.body()?.items.orEmpty()
        // Pulled posts are stored under the local profile id, so they join the owner's rows.
        items.forEach { dto -> mergeRemotePost(dto, ownerId) }
        items.size
    }

    suspend fun pullBrowse(): Result<Int> = runCatching {
        val response = api.listDemand(limit = 100)
        if (!response.isSuccessful) throw SyncException(response.body()?.message ?: response.message())
        // The cache is cleared only once the list has arrived, so a failed or cut-off request
        // leaves it as it was. Posts the server still lists keep their local ids, which trust
        // records refer to.
        val keptIds = dao.getAllByOwner(PostMapper.REMOTE_OWNER_ID).associate { it.remoteId to it.id }
        dao.deleteRemoteCache()
        val items = response.body()?.items.orEmpty()
        var merged = 0
        // Posts of the signed-in user are skipped; the rest are cached without a local owner.
        items.forEach { dto ->
            if (dto.userId != currentRemoteUserId()) {
                // keptId restores the local id the post had before the cache was cleared.
                mergeRemotePost(dto, ownerProfileId = PostMapper.REMOTE_OWNER_ID, keptId = keptIds[dto.id])
                merged++
            }
        }
        merged
    }

    /**
     * A row already holding this remote id keeps its local id, but every other field, the owner
     * included, comes from the mapped entity. A new post takes keptId if given, else the mapper's
     * id.
     */
    private fun mergeRemotePost(dto: PostDto, ownerProfileId: Long, keptId: Long? = null) {
        val existing = dao.getByRemoteId(dto.id)
        val entity = PostMapper.toDemandEntity(dto, ownerProfileId)
        if (existing != null) {
            dao.update(entity.copy(id = existing.id))
        } else {
            dao.insert(entity.copy(id = keptId ?: entity.id))
        }
    }

    private fun currentRemoteUserId(): String? {
        return UserProfileRepository(appContext).getProfile()?.remoteId
    }

    /**
     * A null message is replaced by "Sync failed".
     */
    class SyncException(message: String?) : Exception(message ?: "Sync failed")
}
