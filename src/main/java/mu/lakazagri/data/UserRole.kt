/*
 * Lowercase string codes for the user roles the app distinguishes.
 */
package mu.lakazagri.data

object UserRole {
    const val FARMER = "farmer"
    const val BUYER = "buyer"
    const val CERTIFIER = "certifier"
    const val CHAMBER_ADMIN = "chamber_admin"
}
