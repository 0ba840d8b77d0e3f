/*
 * Plain string codes naming the states a climate credential record can hold.
 */
package mu.lakazagri.data

object ClimateCredentialStatus {
    const val SUBMITTED = "SUBMITTED"
    const val UNDER_REVIEW = "UNDER_REVIEW"
    const val APPROVED = "APPROVED"
    const val REJECTED = "REJECTED"
    const val MINTED = "MINTED"
    const val REVOKED = "REVOKED"
}
