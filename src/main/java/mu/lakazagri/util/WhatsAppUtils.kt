/*
 * Builds a wa.me chat link from a phone number and an optional prefilled message, then opens it
 * with a view intent. normalizeForWaMe reduces the number to digits. openChat shows a toast and
 * stops when no digits remain, and shows another if the launch fails.
 */
package mu.lakazagri.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import mu.lakazagri.R

/** Opens a WhatsApp chat via `https://wa.me/<digits>`. */
object WhatsAppUtils {

    /** Keeps digits only; does not add a country code. */
    fun normalizeForWaMe(phone: String): String {
        val t = phone.trim()
        if (t.isEmpty()) return ""
        // Example: "+1 (555) 010" becomes "1555010".
        return t.filter { it.isDigit() }
    }

    fun openChat(
        context: Context,
        phone: String,
        message: String? = null,
    ) {
        val digits = normalizeForWaMe(phone)
        if (digits.isEmpty()) {
            Toast.makeText(
                context,
                context.getString(R.string.match_detail_no_phone),
                Toast.LENGTH_SHORT,
            ).show()
            return
        }
        val url = buildString {
            append("https://wa.me/")
            append(digits)
            // A blank message adds no text parameter; otherwise it is URL-encoded so spaces and
            // symbols survive the query string.
            if (!message.isNullOrBlank()) {
                append("?text=")
                append(Uri.encode(message))
            }
        }
        // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.match_detail_whatsapp_unavailable),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
