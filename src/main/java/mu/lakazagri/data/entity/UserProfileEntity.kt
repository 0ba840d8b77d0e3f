/*
 * Room table row for the local user profile, holding identity, group and region fields, a password
 * hash and sync bookkeeping.
 */
package mu.lakazagri.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates the id on insert when it is left at 0, and both timestamps default to the moment
 * the object is built.
 */
@Entity(tableName = "user_profile")
data class UserProfileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val fullName: String,
    val role: String,
    val phone: String,
    val groupId: String = "",
    val groupCountry: String = "",
    val region: String,
    val organization: String = "",

    val passwordHash: String = "",

    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),

    val remoteId: String? = null,
    val syncStatus: String = "LOCAL_ONLY"
)
