/*
 * Exercises two local repositories directly, with no UI: a climate credential's review states and
 * a blockchain transaction's sync states. Each test uses a key derived from the clock as post,
 * farmer and user id. Ids inserted by the test are then filtered out of each query result, so rows
 * left by other runs cannot change what is compared.
 */
package mu.lakazagri

import mu.lakazagri.data.entity.ClimateCredentialEntity
import mu.lakazagri.data.repository.BlockchainTransactionRepository
import mu.lakazagri.data.repository.ClimateCredentialRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalRecordsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A per-instance value kept below 1e9, used as every foreign id so queries by post, farmer or
     * user find this test's rows.
     */
    private val key = System.nanoTime() % 1_000_000_000

    @Test
    fun credentialIsReviewedApprovedMintedRevokedOrRejected() {
        val repo = ClimateCredentialRepository(context)
        val id = repo.insert(ClimateCredentialEntity(availabilityPostId = key, farmerProfileId = key, climateCategoryList = "ORGANIC", certifierName = ""))
        val other = repo.insert(ClimateCredentialEntity(availabilityPostId = key, farmerProfileId = key, climateCategoryList = "LOCAL", certifierName = ""))
        // Keeps only the two credentials made here and turns the result into a set, so order and
        // other rows do not matter.
        fun ids(list: List<ClimateCredentialEntity>) = list.map { it.id }.filter { it == id || it == other }.toSet()
        assertEquals(setOf(id, other), ids(repo.getPendingReview()))

        repo.markUnderReview(id, "Agri Cert")
        // A credential under review is still listed as pending review.
        assertEquals(setOf(id, other), ids(repo.getPendingReview()))
        repo.approve(id, "Agri Cert", "ok")
        repo.reject(other, "Agri Cert", "no proof")
        assertEquals(emptySet<Long>(), ids(repo.getPendingReview()))
        assertEquals(setOf(id), ids(repo.getReadyForMinting()))
        // Approval stores the certifier and notes and sets approvedAt.
        with(repo.getById(id)!!) { assertEquals(listOf("APPROVED", "Agri Cert", "ok"), listOf(status, certifierName, reviewNotes)); assertNotNull(approvedAt) }
        with(repo.getById(other)!!) {
            // Rejection writes the reason into both rejectionReason and reviewNotes, sets
            // reviewedAt and leaves approvedAt null.
            assertEquals(listOf("REJECTED", "no proof", "no proof"), listOf(status, rejectionReason, reviewNotes)); assertNotNull(reviewedAt); assertNull(approvedAt)
        }

        repo.markMinted(id, "token-1", "0xmint")
        assertEquals(emptySet<Long>(), ids(repo.getReadyForMinting()))
        assertEquals(setOf(id), ids(repo.getApprovedCredentials()))
        // Minting records the token id and hash and marks the credential SYNCED.
        with(repo.getById(id)!!) { assertEquals(listOf("MINTED", "token-1", "0xmint", "SYNCED"), listOf(status, blockchainTokenId, blockchainTxHash, blockchainSyncStatus)) }
        repo.revoke(id, "fraud")
        // A revoked credential no longer counts as approved.
        assertEquals(emptySet<Long>(), ids(repo.getApprovedCredentials()))
        assertEquals(listOf("REVOKED", "fraud"), repo.getById(id)!!.let { listOf(it.status, it.rejectionReason) })
        // Both credentials are still found by post and by farmer, the revoked one too.
        assertEquals(setOf(id, other), ids(repo.getAllByPost(key)) intersect ids(repo.getAllByFarmer(key)))
        // deleteById returns the number of rows removed, 1 here.
        assertEquals(1, repo.deleteById(other))
        assertNull(repo.getById(other))
    }

    @Test
    fun transactionsCountAttemptsAndConfirmedIncentiveTokens() {
        val repo = BlockchainTransactionRepository(context)
        val nft = repo.createMintTransaction(credentialId = key, farmerProfileId = key, tokenAmount = 10.0)
        // Three token mint transactions for the same user, with amounts 2.5, 1.0 and 4.0.
        val (a, b, c) = listOf(2.5, 1.0, 4.0).map { repo.createTokenMintTransaction(key, it) }
        // Only the NFT mint is tied to the credential; the token mints are found through the user
        // alone.
        assertEquals(listOf(nft), repo.getByCredential(key).map { it.id })
        assertEquals(setOf(nft, a, b, c), repo.getAllByUser(key).map { it.id }.toSet())

        repo.markSubmitted(a)
        // Submitting counts as the first sync attempt.
        assertEquals(listOf("SUBMITTED_TO_BACKEND", 1), repo.getById(a)!!.let { listOf(it.localStatus, it.syncAttempts) })
        assertTrue(repo.getPending().any { it.id == a })
        repo.markConfirmed(a, "0xa")
        repo.markConfirmed(b, "0xb")
        repo.markConfirmed(nft, "0xn")
        with(repo.getById(a)!!) {
            // Confirming keeps the attempt count at 1, stores the hash and sets
            // blockchainConfirmedAt.
            assertEquals(listOf("CONFIRMED_ON_CHAIN", "0xa", 1), listOf(localStatus, blockchainTxHash, syncAttempts)); assertNotNull(blockchainConfirmedAt)
        }
        assertTrue(repo.getConfirmed().map { it.id }.containsAll(listOf(a, b, nft)))

        repo.markSubmitted(c)
        repo.markFailed(c, "timeout")
        // Submit and then fail make two attempts; the failure stores its message and sets
        // lastSyncAttempt.
        with(repo.getById(c)!!) { assertEquals(listOf("FAILED", "timeout", 2), listOf(localStatus, errorMessage, syncAttempts)); assertNotNull(lastSyncAttempt) }
        assertTrue(repo.getFailedForRetry().any { it.id == c })
        // Neither a confirmed nor a failed transaction stays pending.
        assertTrue(repo.getPending().none { it.id in setOf(a, c) })
        // 3.5 is a's 2.5 plus b's 1.0; c failed, and the NFT's 10.0 is not part of this total
        // although it is confirmed.
        assertEquals(3.5, repo.getTotalConfirmedTokensByUser(key), 1e-9)
    }
}
