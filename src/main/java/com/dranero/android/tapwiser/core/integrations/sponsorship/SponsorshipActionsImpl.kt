/*
 * Forwards both SponsorshipActions calls to the Sponsorship instance it is given.
 */
package com.dranero.android.tapwiser.core.integrations.sponsorship

class SponsorshipActionsImpl(private val sponsorship: Sponsorship) : SponsorshipActions {
    override fun setSessionAttributes() = sponsorship.setSessionAttributes()
    override fun anonymize() = sponsorship.anonymize()
}
