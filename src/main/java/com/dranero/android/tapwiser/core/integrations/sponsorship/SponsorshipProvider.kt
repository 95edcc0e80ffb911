package com.dranero.android.tapwiser.core.integrations.sponsorship

/**
 * A sponsored-data provider: the app's traffic is carried at the sponsor's cost while a session
 * runs for the signed-in user.
 */
interface SponsorshipProvider {
    fun setSessionAttributes()
    fun anonymize()
    fun init()
    fun start()
    fun stop()
}
