package mu.lakazagri.push

import android.content.Context

object PushTokenRegistrar {

    private const val TAG = "PushTokenRegistrar"

    /**
     * No-op: does not fetch or register a push token.
     */
    suspend fun registerIfPossible(context: Context) {
    }
}
