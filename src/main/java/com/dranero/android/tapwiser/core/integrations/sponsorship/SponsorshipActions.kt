package com.dranero.android.tapwiser.core.integrations.sponsorship

/**
 * What features ask of the sponsored-data session: tie it to the signed-in user, or drop the user.
 */
interface SponsorshipActions {
    fun setSessionAttributes()
    fun anonymize()
}
