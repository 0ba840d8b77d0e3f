/*
 * Immutable record of a quality note with an optional photo path for a batch; it defaults to
 * farmer authorship, creation time and local-only sync.
 */
package mu.lakazagri.data.entity

data class QualityLogEntity(
    val id: Long = 0,
    val batchLocalId: Long,
    val localPhotoPath: String = "",
    val notes: String = "",
    val authorRole: String = "farmer",
    val createdAt: Long = System.currentTimeMillis(),
    val syncStatus: String = "LOCAL_ONLY",
    val remoteUrl: String? = null
)
