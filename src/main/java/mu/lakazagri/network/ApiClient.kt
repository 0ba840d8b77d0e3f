/*
 * Builds the Retrofit service proxies for the app's HTTP API on two OkHttp stacks that share one
 * Gson instance and one logging interceptor. Callers must first await ensureInitialized, which
 * stores the application context, creates the token manager and owner token store, and resolves
 * the base URL. Clients, Retrofit instances and services are all lazy, so the first service access
 * builds the whole chain, and it throws IllegalStateException if init has not run. User services
 * authenticate through the session token stack, while ownerApi attaches the owner token on its own
 * stack.
 */
package mu.lakazagri.network

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import mu.lakazagri.BuildConfig
import mu.lakazagri.admin.OwnerApiService
import mu.lakazagri.admin.OwnerTokenStore
import mu.lakazagri.auth.AuthInterceptor
import mu.lakazagri.auth.TokenAuthenticator
import mu.lakazagri.auth.TokenManager
import mu.lakazagri.auth.network.AuthApiService
import mu.lakazagri.blockchain.network.ApiService
import mu.lakazagri.blockchain.network.BlockchainApiService
import mu.lakazagri.group.GroupApiService
import mu.lakazagri.push.PushApiService
import mu.lakazagri.sync.network.BroadcastApiService
import mu.lakazagri.sync.network.PostApiService

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private const val TAG = "ApiClient"

    private lateinit var applicationContext: Context
    /**
     * Serves as the initialized flag: null until init succeeds, and never reset afterwards.
     */
    private var resolvedBaseUrl: String? = null
    /**
     * A coroutine Mutex makes concurrent callers suspend instead of blocking, so only one of them
     * runs the setup.
     */
    private val initMutex = Mutex()

    /** Available after [ensureInitialized]. */
    val BASE_URL: String
        get() = resolvedBaseUrl ?: error("ApiClient.ensureInitialized() must be called first")
    private var tokenManagerOrNull: TokenManager? = null
    private var ownerTokenStoreOrNull: OwnerTokenStore? = null

    private val gson = Gson()

    /**
     * Later calls return without doing anything, even if they pass a different context.
     */
    suspend fun ensureInitialized(context: Context) {
        initMutex.withLock {
            if (resolvedBaseUrl == null) {
                // Keeps the application context, not the caller's, so a passed Activity is not
                // held by this singleton.
                applicationContext = context.applicationContext
                tokenManagerOrNull = TokenManager(applicationContext)
                ownerTokenStoreOrNull = OwnerTokenStore(applicationContext)
                // The URL is assigned last, so if resolveBaseUrl throws, the flag stays null and
                // the next call redoes the whole setup.
                resolvedBaseUrl = NetworkConfig.resolveBaseUrl(applicationContext)
                Log.i(TAG, "API base URL: $resolvedBaseUrl")
            }
        }
    }

    /** Available after [ensureInitialized]. */
    val tokenManager: TokenManager
        get() = tokenManagerOrNull ?: error("ApiClient.ensureInitialized() must be called first")

    val ownerTokenStore: OwnerTokenStore
        get() = ownerTokenStoreOrNull ?: error("ApiClient.ensureInitialized() must be called first")

    /**
     * Shared by both clients. Debug builds log full request and response bodies; release builds
     * log only request and response lines, so passwords and issued tokens stay out of the log.
     */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC
        // Keep bearer tokens out of the log output
        redactHeader("Authorization")
    }

    /**
     * Reading tokenManager here throws before init; Kotlin's lazy then caches nothing and retries
     * on the next access.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(tokenManager))
            .authenticator(TokenAuthenticator(tokenManager, gson))
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** Separate stack for owner admin — uses owner JWT, not user session JWT. */
    private val ownerOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = ownerTokenStore.token
                // Null or blank token: the request goes out unchanged, with no Authorization
                // header.
                val request = if (!token.isNullOrBlank()) {
                    chain.request().newBuilder()
                        .header("Authorization", "Bearer $token")
                        .build()
                } else {
                    chain.request()
                }
                chain.proceed(request)
            }
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("${BASE_URL}api/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Same base URL and converter as retrofit; it differs only in the HTTP client and its auth.
     */
    private val ownerRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("${BASE_URL}api/")
            .client(ownerOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Each service proxy is created once, on first access, and then reused for the life of the
     * process.
     */
    val authApi: AuthApiService by lazy {
        retrofit.create(AuthApiService::class.java)
    }

    val groupApi: GroupApiService by lazy {
        retrofit.create(GroupApiService::class.java)
    }

    val postApi: PostApiService by lazy {
        retrofit.create(PostApiService::class.java)
    }

    val broadcastApi: BroadcastApiService by lazy {
        retrofit.create(BroadcastApiService::class.java)
    }

    val pushApi: PushApiService by lazy {
        retrofit.create(PushApiService::class.java)
    }

    val batchApi: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

    val blockchainApi: BlockchainApiService by lazy {
        retrofit.create(BlockchainApiService::class.java)
    }

    /**
     * Requests from this service carry the owner token and never pass through AuthInterceptor or
     * TokenAuthenticator.
     */
    val ownerApi: OwnerApiService by lazy {
        ownerRetrofit.create(OwnerApiService::class.java)
    }
}
