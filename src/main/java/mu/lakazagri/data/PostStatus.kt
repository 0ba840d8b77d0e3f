/*
 * Plain string codes for the lifecycle states of a post.
 */
package mu.lakazagri.data

object PostStatus {
    const val DRAFT     = "DRAFT"
    const val ACTIVE    = "ACTIVE"
    const val FULFILLED = "FULFILLED"
    const val ARCHIVED  = "ARCHIVED"
}
