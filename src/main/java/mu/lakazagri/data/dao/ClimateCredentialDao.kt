/*
 * Room data-access interface for climate_credential rows moving through admin review and minting.
 * Queries select rows by the adminApprovalStatus and mintStatus strings: the review list takes
 * SUBMITTED or DRAFT rows that already have a cid, and the minting queue takes APPROVED rows whose
 * mintStatus is PENDING, oldest review first. A caller advancing a credential writes the new
 * statuses through update, which moves it from one list into the next.
 */
package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mu.lakazagri.data.entity.ClimateCredentialEntity

@Dao
interface ClimateCredentialDao {

    /**
     * A conflict aborts the insert and throws; the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(credential: ClimateCredentialEntity): Long

    /**
     * Uses Room's default ABORT strategy; matches by primary key and changes nothing when the key
     * is absent.
     */
    @Update
    fun update(credential: ClimateCredentialEntity)

    /** All credentials for a specific post. */
    @Query("SELECT * FROM climate_credential WHERE postId = :postId ORDER BY createdAt DESC")
    fun getAllByPost(postId: Long): List<ClimateCredentialEntity>

    /** All credentials created by a specific farmer. */
    @Query("SELECT * FROM climate_credential WHERE farmerProfileId = :farmerProfileId ORDER BY createdAt DESC")
    fun getAllByFarmer(farmerProfileId: Long): List<ClimateCredentialEntity>

    /** Credentials awaiting admin review. */
    @Query("SELECT * FROM climate_credential WHERE adminApprovalStatus IN ('SUBMITTED', 'DRAFT') AND cid IS NOT NULL ORDER BY createdAt DESC")
    fun getPendingReview(): List<ClimateCredentialEntity>

    /** Credentials approved by admin, ready for minting. */
    @Query("SELECT * FROM climate_credential WHERE adminApprovalStatus = 'APPROVED' AND mintStatus = 'PENDING' ORDER BY adminReviewedAt ASC")
    fun getReadyForMinting(): List<ClimateCredentialEntity>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM climate_credential WHERE id = :id")
    fun getById(id: Long): ClimateCredentialEntity?

    @Query("DELETE FROM climate_credential WHERE id = :id")
    fun deleteById(id: Long): Int

    /** Credentials approved by admin. */
    @Query("SELECT * FROM climate_credential WHERE adminApprovalStatus = 'APPROVED' ORDER BY createdAt DESC")
    fun getApprovedCredentials(): List<ClimateCredentialEntity>
}
