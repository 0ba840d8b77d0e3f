/*
 * One board offer or request, with its date window in epoch milliseconds; isOwn hides the
 * adapter's response buttons.
 */
package mu.lakazagri.signal

data class BoardSignal(
    val localId: Long,
    val remoteId: String,
    val side: SignalSide,
    val productName: String,
    val quantity: Double,
    val unit: String,
    val region: String,
    val startDateMillis: Long,
    val endDateMillis: Long,
    val contactName: String,
    val contactPhone: String,
    val isOwn: Boolean
)
