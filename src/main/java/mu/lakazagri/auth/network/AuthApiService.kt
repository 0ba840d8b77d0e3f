package mu.lakazagri.auth.network

import mu.lakazagri.auth.model.AuthResponse
import mu.lakazagri.auth.model.LoginRequest
import mu.lakazagri.auth.model.LogoutRequest
import mu.lakazagri.auth.model.RefreshRequest
import mu.lakazagri.auth.model.RegisterRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Account and session endpoints, relative to the API base. Every call returns the HTTP response,
 * so callers check the status before reading the body.
 */
interface AuthApiService {

    @POST("auth/register")
    suspend fun register(@Body body: RegisterRequest): Response<AuthResponse>

    @POST("auth/login")
    suspend fun login(@Body body: LoginRequest): Response<AuthResponse>

    /** The signed-in user, identified by the bearer token the client adds. */
    @GET("auth/me")
    suspend fun getMe(): Response<AuthResponse>

    @POST("auth/refresh")
    suspend fun refresh(@Body body: RefreshRequest): Response<AuthResponse>

    @POST("auth/logout")
    suspend fun logout(@Body body: LogoutRequest): Response<AuthResponse>
}
