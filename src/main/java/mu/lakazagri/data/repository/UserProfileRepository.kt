package mu.lakazagri.data.repository

import android.content.Context
import mu.lakazagri.auth.model.UserDto
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.entity.UserProfileEntity

class UserProfileRepository(context: Context) {

    private val dao = AppDatabase.getDatabase(context).userProfileDao()

    fun update(profile: UserProfileEntity) {
        dao.update(profile)
    }

    fun getProfile(): UserProfileEntity? = dao.getProfile()
    fun getAllProfiles(): List<UserProfileEntity> = dao.getAllProfiles()

    /**
     * True when at least one profile row exists, not only exactly one.
     */
    fun hasProfile(): Boolean {
        return dao.count() > 0
    }

    /**
     * Cache remote profile returned by backend, marked as synced.
     */
    fun cacheRemoteProfile(user: UserDto) {
        // A null groupCountry becomes "", and the row is marked SYNCED with the backend id as
        // remoteId.
        dao.save(
            UserProfileEntity(
                fullName = user.fullName,
                role = user.role,
                phone = user.phone,
                groupId = user.groupId,
                groupCountry = user.groupCountry ?: "",
                region = user.region,
                organization = user.organization,
                updatedAt = System.currentTimeMillis(),
                remoteId = user.id,
                syncStatus = "SYNCED"
            )
        )
    }
}
