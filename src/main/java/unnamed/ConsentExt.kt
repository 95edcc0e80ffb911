/*
 * Returns true only when the value is CONSENT_GIVEN; every other consent value yields false.
 */
package unnamed

import com.dranero.android.sdk.dataconsent.model.Consent

fun Consent.isConsentGiven(): Boolean {
    return this == Consent.CONSENT_GIVEN
}
