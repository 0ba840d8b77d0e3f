package mu.lakazagri.notifications

import android.content.Context

/**
 * SharedPreferences-backed mute switches per notification type.
 * All types default to unmuted (enabled).
 */
object NotificationPreferences {

    /**
     * The file name and the type values form the stored keys, so renaming either loses saved mute
     * choices.
     */
    private const val PREFS_NAME = "lakazagri_notification_prefs"

    // Notification type constants — keys for mute preferences
    const val TYPE_NEW_MATCH         = "NEW_MATCH"
    const val TYPE_DEADLINE_SOON     = "DEADLINE_SOON"
    const val TYPE_EXPIRY_SOON       = "EXPIRY_SOON"
    const val TYPE_DRAFT_REMINDER    = "DRAFT_REMINDER"
    const val TYPE_ADMIN_BROADCAST   = "ADMIN_BROADCAST"

    /**
     * A missing key reads as false, so a type with no stored setting is enabled.
     */
    fun isMuted(context: Context, type: String): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean("mute_$type", false)

    fun setMuted(context: Context, type: String, muted: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean("mute_$type", muted)
            .apply()
    }
}
