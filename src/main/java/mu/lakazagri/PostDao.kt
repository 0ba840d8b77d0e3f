/*
 * Room DAO for the posts table: three newest-first Flow queries split by type, plus insert, delete
 * and clear.
 */
package mu.lakazagri

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface PostDao {
    @Query("SELECT * FROM posts ORDER BY createdAt DESC")
    fun getAllPosts(): Flow<List<Post>>

    /**
     * The type is matched as an exact string; other values appear only in getAllPosts.
     */
    @Query("SELECT * FROM posts WHERE type = 'AVAILABILITY' ORDER BY createdAt DESC")
    fun getAvailabilityPosts(): Flow<List<Post>>

    @Query("SELECT * FROM posts WHERE type = 'DEMAND' ORDER BY createdAt DESC")
    fun getDemandPosts(): Flow<List<Post>>

    /**
     * REPLACE overwrites a row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(post: Post)

    @Delete
    suspend fun delete(post: Post)

    @Query("DELETE FROM posts")
    suspend fun deleteAll(): Int
}
