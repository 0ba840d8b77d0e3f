/*
 * Plain string codes for a record's synchronization state.
 */
package mu.lakazagri.data

object SyncStatus {
    const val LOCAL_ONLY = "LOCAL_ONLY"
    const val PENDING_SYNC = "PENDING_SYNC"
    const val SYNCED = "SYNCED"
}
