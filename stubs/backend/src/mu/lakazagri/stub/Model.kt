// Stand-in backend's data (not the real server): stored records, hashing and token helpers.
package mu.lakazagri.stub

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

data class User(
    val id: String, val fullName: String, val phone: String, val role: String, val groupId: String,
    val region: String, val organization: String, val passwordHash: String, val createdAt: Long,
)

/** kind is "availability" or "demand". */
data class Post(
    val id: String, val kind: String, val userId: String, val productName: String, val isCustomProduct: Boolean,
    val quantity: Double, val unit: String, val region: String, val startDateMillis: Long, val endDateMillis: Long,
    val notes: String, val climateTags: List<String>, val status: String, val createdAt: Long, val updatedAt: Long,
)

data class Broadcast(
    val id: String, val title: String, val body: String, val audience: String,
    val groupId: String?, val role: String?, val createdAt: Long,
)

/** Serialized as the app's HarvestRecord; blockchainTxId is the SHA-256 of all the other fields. */
data class Harvest(
    val batchId: String, val farmerId: String, val farmerName: String, val produceType: String,
    val quantityKg: Double, val harvestDate: String, val location: String,
    val agroecologicalPractices: String?, val timestamp: String, val blockchainTxId: String? = null,
)

/** An issued token: whose it is, until when, and (for access tokens) the refresh token it came with. */
class Session(val subject: String, val expiresAt: Long, val refresh: String? = null)

class ApiError(val status: Int, message: String) : Exception(message)

object Crypto {
    private val random = SecureRandom()
    private const val ITERATIONS = 10_000

    fun token(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(32))

    /** PBKDF2-HMAC-SHA256 with a random salt: "pbkdf2$iterations$salt$key". */
    fun hashPassword(password: String): String {
        val salt = bytes(16)
        return "pbkdf2\$$ITERATIONS\$${hex(salt)}\$${hex(derive(password, salt, ITERATIONS))}"
    }

    fun checkPassword(password: String, stored: String): Boolean {
        val (_, iterations, salt, key) = stored.split('$').takeIf { it.size == 4 } ?: return false
        val actual = derive(password, unhex(salt), iterations.toInt())
        return MessageDigest.isEqual(actual, unhex(key))
    }

    fun sha256Hex(text: String): String =
        hex(MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)))

    private fun derive(password: String, salt: ByteArray, iterations: Int): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, iterations, 256)).encoded

    private fun bytes(n: Int) = ByteArray(n).also(random::nextBytes)
    private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
    private fun unhex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

/** The app parses "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (UTC, always with milliseconds). */
private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

fun iso(ms: Long): String = ISO.format(Instant.ofEpochMilli(ms))
