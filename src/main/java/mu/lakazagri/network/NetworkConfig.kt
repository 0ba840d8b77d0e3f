/*
 * Chooses the server address the app talks to by probing hosts over HTTP on the IO dispatcher. It
 * stores the first host that answers, so a later run that reaches no host can still fall back to
 * that remembered address. The helpers for formatting the URL and detecting an emulator are public
 * and can be called on their own.
 */
package mu.lakazagri.network

import android.content.Context
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mu.lakazagri.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Resolves the API base URL.
 * Order: emulator host → first candidate (configured URL, LAN host) that answers the health probe
 * → saved URL if it is still a candidate → configured URL, else LAN host.
 * A candidate that answers the probe is saved in [ApiUrlStore].
 */
object NetworkConfig {

    private const val EMULATOR_HOST = "10.0.2.2"
    private const val PROBE_TIMEOUT_SEC = 2L

    /**
     * Runs on Dispatchers.IO because the probe blocks on the network. Each unreachable candidate
     * can cost up to two 2-second timeouts, one for connecting and one for reading.
     */
    suspend fun resolveBaseUrl(context: Context): String = withContext(Dispatchers.IO) {
        if (isEmulator()) return@withContext formatHost(EMULATOR_HOST, BuildConfig.API_PORT)

        val custom = normalizeBaseUrl(BuildConfig.PUBLIC_API_BASE)
        val fallback = formatHost(BuildConfig.LAN_HOST, BuildConfig.API_PORT)
        // The takeIf drops an empty custom URL, and distinct makes a custom URL equal to the LAN
        // URL be probed only once. For example, an empty PUBLIC_API_BASE leaves just the fallback.
        val candidates = listOfNotNull(
            custom.takeIf { it.isNotEmpty() },
            fallback
        ).distinct()

        for (url in candidates) {
            if (probe(url)) {
                ApiUrlStore.save(context, url)
                return@withContext url
            }
        }

        // The saved URL is reused only while it still matches a current candidate, so a stored
        // value that is neither candidate is ignored.
        ApiUrlStore.get(context)?.takeIf { it in candidates }
            ?: custom.ifEmpty { fallback }
    }

    fun normalizeBaseUrl(raw: String): String {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return ""
        val withScheme = if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            trimmed
        } else {
            "https://$trimmed"
        }
        return if (withScheme.endsWith("/")) withScheme else "$withScheme/"
    }

    fun formatHost(host: String, port: Int) = "http://$host:$port/"

    /**
     * These are heuristic checks on Build fields, and the first one that matches returns true.
     */
    fun isEmulator(): Boolean {
        if (Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown")) return true
        if (Build.MODEL.contains("google_sdk", ignoreCase = true) ||
            Build.MODEL.contains("Emulator", ignoreCase = true) ||
            Build.MODEL.contains("Android SDK built for x86", ignoreCase = true)) return true
        if (Build.MANUFACTURER.contains("Genymotion", ignoreCase = true)) return true
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) return true
        if (Build.PRODUCT.contains("sdk", ignoreCase = true)) return true
        return false
    }

    private fun probe(baseUrl: String): Boolean {
        return try {
            val client = OkHttpClient.Builder()
                .connectTimeout(PROBE_TIMEOUT_SEC, TimeUnit.SECONDS)
                .readTimeout(PROBE_TIMEOUT_SEC, TimeUnit.SECONDS)
                .build()
            val probeUrl = baseUrl.trimEnd('/') + "/api/health"
            val request = Request.Builder().url(probeUrl).get().build()
            // The use block closes the response. A non-2xx status counts as unreachable, and any
            // exception, such as a timeout or a malformed URL, also yields false.
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (_: Exception) {
            false
        }
    }
}
