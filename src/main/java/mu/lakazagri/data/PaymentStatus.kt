/*
 * Payment states, each with its stored text.
 */
package mu.lakazagri.data

enum class PaymentStatus(val storageValue: String) {
    AGREED("AGREED"),
    INVOICE_SENT("INVOICE_SENT"),
    PARTIALLY_PAID("PARTIALLY_PAID"),
    PAID("PAID");

    companion object {
        /**
         * Matching ignores case, so "paid" gives PAID; null or unknown text falls back to AGREED.
         */
        fun fromStorage(value: String?): PaymentStatus =
            entries.firstOrNull { it.storageValue.equals(value, ignoreCase = true) } ?: AGREED
    }
}
