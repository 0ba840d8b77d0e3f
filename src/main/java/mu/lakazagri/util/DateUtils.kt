/*
 * Formats Unix-millisecond timestamps as day-month-year text in the device's default locale.
 */
package mu.lakazagri.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats Unix milliseconds as short dates. */
object DateUtils {
    private val sdfShort = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    fun formatShort(millis: Long): String {
        // Zero is treated as unset and shows a dash instead of the epoch date.
        if (millis == 0L) return "—"
        return sdfShort.format(Date(millis))
    }

    fun formatRange(startMillis: Long, endMillis: Long): String {
        return "${formatShort(startMillis)} – ${formatShort(endMillis)}"
    }
}
