/*
 * Converts local availability and demand rows into the shared request shape sent to the server,
 * and server post records back into local rows. Both outgoing methods copy the same nine fields,
 * so the mapper sets nothing in a request that tells the two kinds apart. Incoming records are
 * marked as synced and keep the server id. Their timestamps go through one shared UTC formatter,
 * guarded by a lock, with the mapping time used when a stamp is missing or unreadable.
 */
package mu.lakazagri.sync

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.sync.model.PostDto
import mu.lakazagri.sync.model.PostRequest

/**
 * Conversions between local Room entities and the server's [PostDto] / [PostRequest]
 * wire types.
 *
 * Remote posts are stored with the owner id given by the caller, and the display name
 * and phone are taken from the embedded contact block.
 */
object PostMapper {

    const val REMOTE_OWNER_ID: Long = 0L

    // ISO-8601 parser for server timestamps, always read as UTC.
    private val isoFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            // UTC is needed because the pattern treats 'Z' as literal text; without it, a stamp
            // ending 10:00:00.000Z would be read as 10:00 device-local time and shifted by the
            // device's offset.
            timeZone = TimeZone.getTimeZone("UTC")
        }

    // ── Local → request ──────────────────────────────────────────────────

    fun availabilityToRequest(entity: AvailabilityPostEntity): PostRequest = PostRequest(
        productName = entity.productName,
        isCustomProduct = entity.isCustomProduct,
        quantity = entity.quantity,
        unit = entity.unit,
        region = entity.region,
        startDateMillis = entity.startDateMillis,
        endDateMillis = entity.endDateMillis,
        notes = entity.notes,
        status = entity.status
    )

    /**
     * Mirrors availabilityToRequest field for field, so the two need to stay in step when
     * PostRequest changes.
     */
    fun demandToRequest(entity: DemandPostEntity): PostRequest = PostRequest(
        productName = entity.productName,
        isCustomProduct = entity.isCustomProduct,
        quantity = entity.quantity,
        unit = entity.unit,
        region = entity.region,
        startDateMillis = entity.startDateMillis,
        endDateMillis = entity.endDateMillis,
        notes = entity.notes,
        status = entity.status
    )

    // ── Remote → local ───────────────────────────────────────────────────

    fun toAvailabilityEntity(dto: PostDto, ownerProfileId: Long): AvailabilityPostEntity {
        // The clock is read once, so a record missing both stamps gets equal createdAt and
        // updatedAt values.
        val now = System.currentTimeMillis()
        // A null contact block gives empty strings for name and phone rather than nulls.
        return AvailabilityPostEntity(
            ownerProfileId = ownerProfileId,
            productName = dto.productName,
            isCustomProduct = dto.isCustomProduct,
            quantity = dto.quantity,
            unit = dto.unit,
            region = dto.region,
            startDateMillis = dto.startDateMillis,
            endDateMillis = dto.endDateMillis,
            notes = dto.notes,
            status = dto.status,
            createdAt = isoToMillis(dto.createdAt, now),
            updatedAt = isoToMillis(dto.updatedAt, now),
            remoteId = dto.id,
            syncStatus = "SYNCED",
            contactName = dto.contact?.fullName.orEmpty(),
            contactPhone = dto.contact?.phone.orEmpty()
        )
    }

    /**
     * Same rules as toAvailabilityEntity: the row is marked SYNCED, stamps fall back to now, and a
     * missing contact gives empty strings.
     */
    fun toDemandEntity(dto: PostDto, ownerProfileId: Long): DemandPostEntity {
        val now = System.currentTimeMillis()
        return DemandPostEntity(
            ownerProfileId = ownerProfileId,
            productName = dto.productName,
            isCustomProduct = dto.isCustomProduct,
            quantity = dto.quantity,
            unit = dto.unit,
            region = dto.region,
            startDateMillis = dto.startDateMillis,
            endDateMillis = dto.endDateMillis,
            notes = dto.notes,
            status = dto.status,
            createdAt = isoToMillis(dto.createdAt, now),
            updatedAt = isoToMillis(dto.updatedAt, now),
            remoteId = dto.id,
            syncStatus = "SYNCED",
            contactName = dto.contact?.fullName.orEmpty(),
            contactPhone = dto.contact?.phone.orEmpty()
        )
    }

    /**
     * Returns epoch millis and never throws. Null or blank text, text that does not match the
     * pattern, and a null parse result all give the fallback.
     */
    private fun isoToMillis(iso: String?, fallback: Long): Long {
        if (iso.isNullOrBlank()) return fallback
        return try {
            // SimpleDateFormat is not thread-safe, and syncs may map posts on several threads.
            synchronized(isoFormat) { isoFormat.parse(iso)?.time } ?: fallback
        } catch (_: Throwable) {
            // Any parse error, such as a stamp without milliseconds like 10:00:00Z, yields the
            // fallback instead of propagating.
            fallback
        }
    }
}
