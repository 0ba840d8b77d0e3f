/*
 * Wraps the owner admin API in suspend methods that return Result, turning thrown exceptions and
 * unsuccessful responses into failures. Each call first awaits ensureInitialized, so the shared
 * ApiClient is set up with the application context before the owner API or token store is touched.
 * login saves the returned access token, and logout clears it locally whatever the server does.
 * isLoggedIn only checks the token store and skips initialization.
 */
package mu.lakazagri.admin

import android.content.Context
import mu.lakazagri.network.ApiClient

class OwnerRepository(context: Context) {

    /**
     * ApiClient.ensureInitialized receives this application context, not the one passed in.
     */
    private val appContext: Context = context.applicationContext

    private fun tokenStore(): OwnerTokenStore = ApiClient.ownerTokenStore

    suspend fun ensureInitialized() {
        ApiClient.ensureInitialized(appContext)
    }

    private fun api() = ApiClient.ownerApi

    fun isLoggedIn(): Boolean = tokenStore().hasToken()

    suspend fun login(password: String): Result<Unit> = try {
        ensureInitialized()
        val res = api().login(OwnerLoginRequest(password = password))
        val token = res.accessToken
        // A success flag with a null or blank token still fails, so an empty token is never saved.
        if (res.success && !token.isNullOrBlank()) {
            tokenStore().saveToken(token)
            Result.success(Unit)
        } else {
            Result.failure(Exception(res.message ?: "Login failed"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun logout() {
        try {
            ensureInitialized()
            // The server is only called when a token exists, and the finally block clears the
            // store even if initialization throws.
            if (tokenStore().hasToken()) {
                // Server-side logout is best effort; the local token is cleared regardless
                runCatching { api().logout() }
            }
        } finally {
            tokenStore().clear()
        }
    }

    suspend fun loadStats(): Result<OwnerStatsDto> = try {
        ensureInitialized()
        val res = api().stats()
        val data = res.stats
        if (res.success && data != null) Result.success(data)
        else Result.failure(Exception(res.message ?: "Could not load stats"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun loadUsers(search: String? = null): Result<List<OwnerUserDto>> = try {
        ensureInitialized()
        // A blank search such as "  " is sent as null, meaning no filter.
        val res = api().users(search = search?.takeIf { it.isNotBlank() })
        // A successful response without a users list gives an empty list, not a failure.
        if (res.success) Result.success(res.users ?: emptyList())
        else Result.failure(Exception(res.message ?: "Could not load users"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteUser(userId: String): Result<Unit> = try {
        ensureInitialized()
        // Purge is scoped to "user" with the given id as target.
        val res = api().purge(OwnerPurgeRequest(scope = "user", targetId = userId))
        if (res.success) Result.success(Unit)
        else Result.failure(Exception(res.message ?: "Delete failed"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun sendBroadcast(title: String, body: String): Result<Unit> = try {
        ensureInitialized()
        val res = api().broadcast(
            OwnerBroadcastRequest(title = title, body = body, audience = "all"),
        )
        if (res.success) Result.success(Unit)
        else Result.failure(Exception(res.message ?: "Broadcast failed"))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
