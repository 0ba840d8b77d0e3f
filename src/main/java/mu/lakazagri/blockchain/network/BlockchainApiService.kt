package mu.lakazagri.blockchain.network

import mu.lakazagri.blockchain.data.model.HarvestRecord
import mu.lakazagri.blockchain.data.model.VerificationResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * BlockchainApiService — Retrofit interface for the blockchain harvest endpoints.
 */
interface BlockchainApiService {

    // ── Harvest Records ──────────────────────────────────────────────────────

    /**
     * Submit a new harvest record.
     */
    @POST("harvests")
    suspend fun recordHarvest(@Body record: HarvestRecord): Response<HarvestRecord>

    /**
     * Retrieve a harvest record by batch ID.
     */
    @GET("harvests/{batchId}")
    suspend fun getHarvestById(@Path("batchId") batchId: String): Response<HarvestRecord>

    /**
     * Verify a batch by its ID.
     */
    @GET("harvests/{batchId}/verify")
    suspend fun verifyHarvest(@Path("batchId") batchId: String): Response<VerificationResult>
}
