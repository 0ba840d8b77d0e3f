/*
 * Describes a purge: required scope, optional target id and confirmation phrase.
 */
package mu.lakazagri.admin

data class OwnerPurgeRequest(
    val scope: String,
    val targetId: String? = null,
    val confirmPhrase: String? = null
)
