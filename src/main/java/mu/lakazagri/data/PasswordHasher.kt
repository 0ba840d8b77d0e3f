/*
 * Hashes passwords with salted PBKDF2-HMAC-SHA256 and checks them against stored strings. hash
 * joins the scheme, the iteration count, the hex salt and the hex key with '$'. matches splits
 * those four fields back out and re-derives the key with the same parameters. Any other string is
 * treated as an unsalted hex SHA-256 digest of the password.
 */
package mu.lakazagri.data

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object PasswordHasher {
    private const val SCHEME = "pbkdf2_sha256"
    private const val ITERATIONS = 120_000
    private const val SALT_BYTES = 16
    private const val KEY_BITS = 256

    private val random = SecureRandom()

    fun hash(password: String): String {
        val salt = ByteArray(SALT_BYTES).also { random.nextBytes(it) }
        val key = derive(password, salt, ITERATIONS)
        // Example shape: pbkdf2_sha256$120000$, then 32 hex digits of salt, a '$', and 64 hex
        // digits of key.
        return "$SCHEME$$ITERATIONS$${toHex(salt)}$${toHex(key)}"
    }

    fun matches(password: String, expectedHash: String): Boolean {
        val parts = expectedHash.split('$')
        if (parts.size == 4 && parts[0] == SCHEME) {
            // The iteration count and key length come from the stored string, not the constants,
            // so hashes made with other settings still verify. Any malformed field returns false.
            val iterations = parts[1].toIntOrNull()?.takeIf { it > 0 } ?: return false
            val salt = fromHex(parts[2]) ?: return false
            val expected = fromHex(parts[3])?.takeIf { it.isNotEmpty() } ?: return false
            val actual = derive(password, salt, iterations, expected.size * 8)
            return MessageDigest.isEqual(actual, expected)
        }
        // Hashes stored before salted key derivation was introduced.
        val legacy = toHex(
            MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
        )
        return MessageDigest.isEqual(
            legacy.toByteArray(Charsets.UTF_8),
            expectedHash.toByteArray(Charsets.UTF_8)
        )
    }

    private fun derive(password: String, salt: ByteArray, iterations: Int, keyBits: Int = KEY_BITS): ByteArray {
        val spec = PBEKeySpec(password.toCharArray(), salt, iterations, keyBits)
        // Clearing in finally wipes the spec's copy of the password even when the key factory
        // throws.
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
    }

    private fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    /**
     * Returns null for an odd length or any non-hex character; for example, "0aff" gives the bytes
     * 0x0a and 0xff.
     */
    private fun fromHex(hex: String): ByteArray? {
        if (hex.length % 2 != 0) return null
        val out = ByteArray(hex.length / 2)
        for (i in out.indices) {
            val hi = Character.digit(hex[i * 2], 16)
            val lo = Character.digit(hex[i * 2 + 1], 16)
            if (hi < 0 || lo < 0) return null
            out[i] = ((hi shl 4) or lo).toByte()
        }
        return out
    }
}
