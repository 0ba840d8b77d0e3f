/*
 * Wraps the authentication endpoints of ApiClient.authApi in suspend calls that return Result,
 * turning HTTP failures and unsuccessful bodies into AuthException messages. Successful login and
 * refresh both go through persistSession, which stores the token pair in the shared
 * ApiClient.tokenManager and caches the returned user through UserProfileRepository.
 * restoreSession first tries the saved access token against getMe and falls back to refreshTokens.
 * Rejected refreshes and logout clear the stored tokens. The repository is obtained as one shared
 * instance through getInstance.
 */
package mu.lakazagri.auth

import android.content.Context

import com.google.gson.Gson

import mu.lakazagri.auth.model.AuthResponse
import mu.lakazagri.auth.model.LoginRequest
import mu.lakazagri.auth.model.LogoutRequest
import mu.lakazagri.auth.model.RefreshRequest
import mu.lakazagri.auth.model.RegisterRequest
import mu.lakazagri.auth.model.UserDto
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.network.ApiClient

class AuthRepository private constructor(context: Context) {

    private val appContext = context.applicationContext
    private val authApi = ApiClient.authApi
    private val tokenManager = ApiClient.tokenManager
    private val profileRepo = UserProfileRepository(appContext)

    suspend fun register(
        fullName: String,
        phone: String,
        role: String,
        region: String,
        organization: String,
        password: String,
        groupId: String
    ): Result<Unit> = runCatching {
        val response = authApi.register(
            RegisterRequest(
                fullName = fullName,
                phone = phone,
                role = role,
                group = groupId,
                region = region,
                organization = organization,
                password = password
            )
        )
        if (!response.isSuccessful) {
            // parseErrorMessage never returns null, so the "Registration failed" fallback is used
            // only when the response has no error body at all.
            val err = response.errorBody()?.string()?.let { parseErrorMessage(it) }
            throw AuthException(err ?: "Registration failed")
        }
        val body = response.body()
        // A missing body also fails here, because null is not equal to true.
        if (body?.success != true) {
            throw AuthException(body?.message ?: "Registration failed")
        }
    }

    suspend fun login(
        phone: String,
        role: String,
        password: String
    ): Result<UserDto> = runCatching {
        val response = authApi.login(
            LoginRequest(phone = phone, role = role, password = password)
        )
        if (!response.isSuccessful) {
            // Unlike register, any non-2xx login response gets the same generic message, and the
            // error body is not read.
            throw AuthException("Invalid credentials")
        }
        val body = response.body() ?: throw AuthException("Invalid credentials")
        val user = body.user
        if (!body.success || user == null) {
            throw AuthException(body.message ?: "Invalid credentials")
        }
        // This can still throw if either token is absent, so the login fails and nothing is saved
        // even though the server reported success.
        persistSession(
            accessToken = body.accessToken,
            refreshToken = body.refreshToken,
            user = user
        )
        user
    }

    suspend fun restoreSession(): Result<UserDto> = runCatching {
        if (!tokenManager.hasSession()) {
            throw AuthException("No saved session")
        }
        // With no stored access token, getMe is skipped. An unsuccessful getMe response, or one
        // without a user, falls through to a refresh instead of failing; an exception thrown by
        // getMe ends the call as a failure instead.
        if (tokenManager.getAccessToken() != null) {
            val me = authApi.getMe()
            if (me.isSuccessful) {
                val user = me.body()?.user
                if (user != null) {
                    profileRepo.cacheRemoteProfile(user)
                    return@runCatching user
                }
            }
        }
        // getOrThrow rethrows the refresh failure inside this runCatching, so the caller receives
        // the same AuthException.
        refreshTokens().getOrThrow()
    }

    suspend fun refreshTokens(): Result<UserDto> = runCatching {
        val refresh = tokenManager.getRefreshToken()
            ?: throw AuthException("No refresh token")
        val response = authApi.refresh(RefreshRequest(refresh))
        if (!response.isSuccessful) {
            // A rejected refresh wipes both stored tokens. A successful response with no body,
            // handled just below, fails without clearing them.
            tokenManager.clear()
            throw AuthException("Session expired")
        }
        val body = response.body() ?: throw AuthException("Session expired")
        val user = body.user
        if (!body.success || user == null) {
            tokenManager.clear()
            throw AuthException(body.message ?: "Session expired")
        }
        persistSession(
            accessToken = body.accessToken,
            refreshToken = body.refreshToken,
            user = user
        )
        user
    }

    suspend fun logout(): Result<Unit> = runCatching {
        val refresh = tokenManager.getRefreshToken()
        if (refresh != null) {
            // A failed server-side logout does not prevent clearing local tokens.
            runCatching { authApi.logout(LogoutRequest(refresh)) }
        }
        tokenManager.clear()
    }

    fun isLoggedIn(): Boolean = tokenManager.hasSession()

    private fun persistSession(
        accessToken: String?,
        refreshToken: String?,
        user: UserDto
    ) {
        if (accessToken == null || refreshToken == null) {
            throw AuthException("Server did not return tokens")
        }
        tokenManager.saveTokens(accessToken, refreshToken)
        profileRepo.cacheRemoteProfile(user)
    }

    private fun parseErrorMessage(errorBody: String): String =
        try {
            // Invalid JSON, an empty body or a body without a message field all end up as "Request
            // failed".
            Gson().fromJson(errorBody, AuthResponse::class.java).message
        } catch (_: Throwable) {
            null
        } ?: "Request failed"

    class AuthException(message: String) : Exception(message)

    companion object {
        @Volatile
        private var instance: AuthRepository? = null

        /**
         * Double-checked locking: the volatile field is read without the lock, then checked again
         * inside it, so threads racing on first use still create only one instance. Only the
         * application context is kept, so passing an Activity does not hold on to it.
         */
        fun getInstance(context: Context): AuthRepository =
            instance ?: synchronized(this) {
                instance ?: AuthRepository(context.applicationContext).also {
                    instance = it
                }
            }
    }
}
