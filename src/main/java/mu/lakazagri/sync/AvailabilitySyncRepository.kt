/*
 * Moves availability posts between the local post table and the remote post API. pushPending
 * uploads queued local creates, updates and deletes and marks each row synced. pullMine and
 * pullBrowse fetch a list and hand each item to mergeRemotePost, which updates the row with that
 * remote id or inserts a new one. Each public method runs inside runCatching, so a SyncException
 * or any other thrown error comes back as a failed Result; rows handled before the failure keep
 * their changes.
 */
package mu.lakazagri.sync

import android.content.Context
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.network.ApiClient
import mu.lakazagri.sync.model.PostDto
import mu.lakazagri.sync.network.PostApiService

class AvailabilitySyncRepository(context: Context) {

    private val appContext = context.applicationContext
    private val dao = AppDatabase.getDatabase(appContext).availabilityPostDao()
    private val api: PostApiService = ApiClient.postApi

    /**
     * A null message from the response becomes "Sync failed".
     */
    class SyncException(message: String?) : Exception(message ?: "Sync failed")

    /**
     * Returns how many posts reached the server; posts that are dropped locally without a request
     * are not counted.
     */
    suspend fun pushPending(): Result<Int> = runCatching {
        val ownerId = ownerProfileId()
        var uploaded = 0
        for (post in dao.getPendingSync(ownerId)) {
            when {
                // A deleted post that has a remote id is deleted on the server first, and its row
                // is marked synced only after that call succeeds.
                post.deletedAt != null && post.remoteId != null -> {
                    val response = api.deleteAvailability(post.remoteId)
                    if (!response.isSuccessful) throw SyncException(response.message())
                    dao.update(post.copy(syncStatus = "SYNCED"))
                    uploaded++
                }
                // Deleted before it ever reached the server: nothing is sent, and it leaves the queue.
                post.deletedAt != null -> dao.update(post.copy(syncStatus = "LOCAL_ONLY"))
                else -> {
                    val request = PostMapper.availabilityToRequest(post)
                    if (post.remoteId == null) {
                        val response = api.createAvailability(request)
                        val body = response.body()
                        // A create counts as failed if the call is unsuccessful or the body has no
                        // post; the server's own message is preferred over the HTTP message.
                        if (!response.isSuccessful || body?.post == null) {
                            throw SyncException(body?.message ?: response.message())
                        }
                        val remote = body.post
                        // The server may return a post that is already stored locally;
                        // keep that row and drop the pending duplicate.
                        val existingSynced = dao.getByRemoteId(remote.id)
                        if (existingSynced != null) {
                            dao.update(
                                existingSynced.copy(
                                    productName = remote.productName,
                                    quantity = remote.quantity,
                                    status = remote.status,
                                    remoteId = remote.id,
                                    syncStatus = "SYNCED"
                                )
                            )
                            // Without this check, a matched row that is the pending post itself
                            // would be soft-deleted.
                            if (existingSynced.id != post.id) {
                                dao.softDelete(post.id, System.currentTimeMillis())
                            }
                        } else {
                            dao.update(
                                post.copy(
                                    remoteId = remote.id,
                                    syncStatus = "SYNCED"
                                )
                            )
                        }
                    } else {
                        // Posts that already have a remote id are updated in place on the server,
                        // and only the sync status changes locally.
                        val response = api.updateAvailability(post.remoteId, request)
                        if (!response.isSuccessful) {
                            throw SyncException(response.body()?.message ?: response.message())
                        }
                        dao.update(
                            post.copy(
                                syncStatus = "SYNCED"
                            )
                        )
                    }
                    uploaded++
                }
            }
        }
        uploaded
    }

    suspend fun pullMine(): Result<Int> = runCatching {
        val ownerId = ownerProfileId()
        // At most 100 of the user's own posts are fetched, and each is stored under the local
        // owner id.
        val response = api.listAvailability(mine = "true", limit = 100)
        if (!response.isSuccessful) {
            throw SyncException(response.body()?.message ?: response.message())
        }
        val items = response.body()?.items ?: emptyList()
        var merged = 0
        for (dto in items) {
            mergeRemotePost(dto, ownerId)
            merged++
        }
        merged
    }

    suspend fun pullBrowse(): Result<Int> = runCatching {
        val ownerId = ownerProfileId()
        val response = api.listAvailability(limit = 100)
        if (!response.isSuccessful) {
            throw SyncException(response.body()?.message ?: response.message())
        }
        // The local cache of other users' posts is cleared only once the list has arrived, so a
        // failed or cut-off request leaves that cache as it was. Posts the server still lists keep
        // their local ids, which trust records refer to.
        val keptIds = dao.getAllByOwner(PostMapper.REMOTE_OWNER_ID).associate { it.remoteId to it.id }
        dao.deleteRemoteCache()
        val items = response.body()?.items ?: emptyList()
        var merged = 0
        for (dto in items) {
            // Skip the current user's own posts; they are handled by pullMine.
            if (dto.userId != currentRemoteUserId()) {
                mergeRemotePost(dto, PostMapper.REMOTE_OWNER_ID, keptIds[dto.id])
                merged++
            }
        }
        merged
    }

    private fun mergeRemotePost(
        dto: PostDto,
        ownerProfileId: Long,
        keptId: Long? = null
    ) {
        // An existing row with the same remote id keeps its local id, and its fields are replaced
        // by the mapped values.
        val existing = dao.getByRemoteId(dto.id)
        val entity = PostMapper.toAvailabilityEntity(dto, ownerProfileId)
        if (existing != null) {
            dao.update(entity.copy(id = existing.id))
        } else {
            // With no kept id, the id chosen by PostMapper is used.
            dao.insert(entity.copy(id = keptId ?: entity.id))
        }
    }

    private fun ownerProfileId(): Long =
        UserProfileRepository(appContext).getProfile()?.id ?: 1L

    private fun currentRemoteUserId(): String? =
        UserProfileRepository(appContext).getProfile()?.remoteId
}
