package mu.lakazagri.push

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface PushApiService {

    /**
     * Returning Response means HTTP error codes arrive as values rather than exceptions, so
     * callers must check the status.
     */
    @POST("push/register")
    suspend fun register(@Body body: PushRegisterRequest): Response<Map<String, Any>>

    // Retrofit's @DELETE cannot carry a @Body, so the body-carrying form is declared explicitly.
    @HTTP(method = "DELETE", path = "push/register", hasBody = true)
    suspend fun unregister(@Body body: PushRegisterRequest): Response<Map<String, Any>>
}
