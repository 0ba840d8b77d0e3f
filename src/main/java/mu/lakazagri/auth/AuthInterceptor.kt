package mu.lakazagri.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds `Authorization: Bearer <access token>` to every request while an access token is stored.
 * The token is read per request, so a refreshed or cleared token takes effect at once. A request
 * that already names an Authorization header keeps its own.
 */
class AuthInterceptor(private val tokenManager: TokenManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = tokenManager.getAccessToken()
        if (token == null || request.header(HEADER_AUTHORIZATION) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(HEADER_AUTHORIZATION, "Bearer $token")
                .build()
        )
    }

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
    }
}
