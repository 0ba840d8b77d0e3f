/*
 * Declares a Retrofit suspend call that fetches the broadcast list, sending since as a query
 * parameter.
 */
package mu.lakazagri.sync.network

import mu.lakazagri.sync.model.BroadcastListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Read-only broadcast listing endpoint.
 */
interface BroadcastApiService {
    @GET("broadcasts")
    suspend fun listBroadcasts(@Query("since") since: Long = 0): Response<BroadcastListResponse>
}
