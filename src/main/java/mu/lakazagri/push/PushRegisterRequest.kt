/*
 * Body for push token register and unregister calls; platform defaults to android.
 */
package mu.lakazagri.push

data class PushRegisterRequest(
    val token: String,
    val platform: String = "android"
)
