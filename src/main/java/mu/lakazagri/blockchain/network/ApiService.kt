/*
 * Declares Retrofit suspend calls to create a batch and fetch one by ID; the raw Response returns
 * HTTP errors rather than throwing them.
 */
package mu.lakazagri.blockchain.network

import mu.lakazagri.blockchain.data.BatchRequest
import mu.lakazagri.blockchain.data.BatchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {
    @POST("batches")
    suspend fun createBatch(@Body request: BatchRequest): Response<Any>
    
    @GET("batches/{batchId}")
    suspend fun getBatch(@Path("batchId") batchId: String): Response<BatchResponse>
}
