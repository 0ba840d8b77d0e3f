/*
 * Room data-access interface for user_profile rows, with lookups by phone and role and a total
 * count.
 */
package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mu.lakazagri.data.entity.UserProfileEntity

@Dao
interface UserProfileDao {
    /**
     * REPLACE: saving a profile whose key exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(profile: UserProfileEntity)

    /**
     * LIMIT 1 without ORDER BY: with several rows, the query does not decide which profile comes
     * back.
     */
    @Query("SELECT * FROM user_profile LIMIT 1")
    fun getProfile(): UserProfileEntity?

    @Query("SELECT * FROM user_profile ORDER BY id ASC")
    fun getAllProfiles(): List<UserProfileEntity>

    /**
     * Both phone and role must match, so a phone stored under two roles is looked up per role;
     * null when nothing matches.
     */
    @Query("SELECT * FROM user_profile WHERE phone = :phone AND role = :role LIMIT 1")
    fun findByPhoneAndRole(phone: String, role: String): UserProfileEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(profile: UserProfileEntity)

    @Query("SELECT COUNT(*) FROM user_profile")
    fun count(): Int
}
