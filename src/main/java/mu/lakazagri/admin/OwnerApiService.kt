/*
 * Declares the owner endpoints as Retrofit suspend calls: login, me, logout, stats, the user list,
 * broadcast and purge. Each call decodes its reply into the matching response type.
 */
package mu.lakazagri.admin

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OwnerApiService {
    @POST("owner/login")
    suspend fun login(@Body body: OwnerLoginRequest): OwnerLoginResponse

    @GET("owner/me")
    suspend fun me(): OwnerMeResponse

    @POST("owner/logout")
    suspend fun logout(): OwnerMeResponse

    @GET("owner/stats")
    suspend fun stats(): OwnerStatsResponse

    /**
     * Retrofit drops a groupId or search left null from the query; limit is sent as 100 unless the
     * caller gives another value.
     */
    @GET("owner/users")
    suspend fun users(
        @Query("groupId") groupId: String? = null,
        @Query("search") search: String? = null,
        @Query("limit") limit: Int = 100,
    ): OwnerUsersResponse

    @POST("owner/broadcast")
    suspend fun broadcast(@Body body: OwnerBroadcastRequest): OwnerBroadcastResponse

    @POST("owner/purge")
    suspend fun purge(@Body body: OwnerPurgeRequest): OwnerPurgeResponse
}
