/*
 * Declares Retrofit suspend calls for two parallel resources, availability and demand, each with
 * list, create, update and delete. Every call returns a Response wrapper, so HTTP error codes
 * reach the caller instead of being thrown.
 */
package mu.lakazagri.sync.network

import mu.lakazagri.sync.model.PostListResponse
import mu.lakazagri.sync.model.PostRequest
import mu.lakazagri.sync.model.PostResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Availability / Demand CRUD endpoints and list filters.
 */
interface PostApiService {

    /**
     * Retrofit omits any query parameter passed as null, so a call with no arguments sends a bare
     * request and only the filters actually given are added.
     */
    @GET("availability")
    suspend fun listAvailability(
        @Query("mine") mine: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("region") region: String? = null,
        @Query("product") product: String? = null,
        @Query("status") status: String? = null,
    ): Response<PostListResponse>

    @GET("demand")
    suspend fun listDemand(
        @Query("mine") mine: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("region") region: String? = null,
        @Query("product") product: String? = null,
        @Query("status") status: String? = null,
    ): Response<PostListResponse>

    /**
     * Create and update for both resources share the PostRequest body and PostResponse result;
     * only the path differs.
     */
    @POST("availability")
    suspend fun createAvailability(@Body body: PostRequest): Response<PostResponse>

    @POST("demand")
    suspend fun createDemand(@Body body: PostRequest): Response<PostResponse>

    /**
     * The id is substituted into the path, so updateAvailability("42", body) sends PUT
     * availability/42.
     */
    @PUT("availability/{id}")
    suspend fun updateAvailability(
        @Path("id") id: String,
        @Body body: PostRequest,
    ): Response<PostResponse>

    @PUT("demand/{id}")
    suspend fun updateDemand(
        @Path("id") id: String,
        @Body body: PostRequest,
    ): Response<PostResponse>

    @DELETE("availability/{id}")
    suspend fun deleteAvailability(@Path("id") id: String): Response<PostResponse>

    @DELETE("demand/{id}")
    suspend fun deleteDemand(@Path("id") id: String): Response<PostResponse>
}
