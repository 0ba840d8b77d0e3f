package mu.lakazagri.auth

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking

import mu.lakazagri.auth.model.RefreshRequest
import mu.lakazagri.auth.network.AuthApiService
import mu.lakazagri.network.ApiClient

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Answers a 401 by refreshing the session once and retrying the request with the new access
 * token. A request that was already retried after a 401, a missing refresh token or a failed
 * refresh clears the stored tokens and lets the 401 reach the caller.
 */
class TokenAuthenticator(
    private val tokenManager: TokenManager,
    private val gson: Gson
) : Authenticator {

    /**
     * The refresh goes through its own client, which has neither this authenticator nor the
     * bearer interceptor, so a 401 from the refresh call cannot start another refresh.
     */
    private val refreshApi: AuthApiService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl("${ApiClient.BASE_URL}api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AuthApiService::class.java)
    }

    /** Serialises refreshes, so concurrent 401s spend the refresh token only once. */
    private val lock = Any()

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // A 401 from login, register, refresh or logout is about the credentials sent, not an
        // expired access token; the caller handles it and the stored tokens stay.
        val path = request.url.encodedPath
        if (NO_REFRESH_PATHS.any { path.endsWith(it) }) return null

        if (wasRetriedAfter401(response)) {
            tokenManager.clear()
            return null
        }

        val sentToken = request.header(AuthInterceptor.HEADER_AUTHORIZATION)
            ?.removePrefix("Bearer ")
            ?.trim()

        return synchronized(lock) {
            // Another call may have refreshed while this one waited: retry with that token.
            val current = tokenManager.getAccessToken()
            if (current != null && current != sentToken) {
                return withToken(request, current)
            }

            val refreshToken = tokenManager.getRefreshToken()
            val newAccessToken = refreshToken?.let { refresh(it) }
            if (newAccessToken == null) {
                tokenManager.clear()
                null
            } else {
                withToken(request, newAccessToken)
            }
        }
    }

    /**
     * Calls the refresh endpoint and stores the new pair. Null when the call fails or the body
     * lacks either token.
     */
    private fun refresh(refreshToken: String): String? = try {
        val response = runBlocking { refreshApi.refresh(RefreshRequest(refreshToken)) }
        val body = response.body()
        val access = body?.accessToken
        val refresh = body?.refreshToken
        if (response.isSuccessful && body?.success == true && access != null && refresh != null) {
            tokenManager.saveTokens(access, refresh)
            access
        } else {
            null
        }
    } catch (_: Exception) {
        null
    }

    private fun withToken(request: Request, accessToken: String): Request =
        request.newBuilder()
            .header(AuthInterceptor.HEADER_AUTHORIZATION, "Bearer $accessToken")
            .build()

    /** True when an earlier response in this call's chain was already a 401. */
    private fun wasRetriedAfter401(response: Response): Boolean {
        var prior = response.priorResponse
        while (prior != null) {
            if (prior.code == 401) return true
            prior = prior.priorResponse
        }
        return false
    }

    private companion object {
        val NO_REFRESH_PATHS = listOf("auth/login", "auth/register", "auth/refresh", "auth/logout")
    }
}
