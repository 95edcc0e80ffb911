/*
 * Drives the SMI SDK through calls on SmiSdk itself, so every instance works on one shared SDK
 * state. init hands the SDK the application context, the sponsorship API key and the application
 * as its state listener.
 */
package com.dranero.android.tapwiser.core.integrations.sponsorship.lordatra

import android.app.Application
import android.content.Context
import com.dranero.android.tapwiser.core.integrations.sponsorship.SponsorshipCommons
import com.dranero.android.tapwiser.core.integrations.sponsorship.SponsorshipProvider
import com.lordatra.smi.SdStateChangeListener
import com.lordatra.smi.SmiSdk
import unnamed.AnalyticsLogger
import unnamed.ApiKeyProvider

/**
 * The sponsored-data provider on the SMI SDK. The application hears the SDK's state changes; the
 * session carries the signed-in user and the domains the sponsor does not cover.
 */
class LordatraSdk(
    private val context: Context,
    private val sdkLogs: AnalyticsLogger,
    private val sponsorshipCommons: SponsorshipCommons,
    private val apiKeyProvider: ApiKeyProvider,
    private val application: Application
) : SponsorshipProvider {

    override fun init() {
        // If the Application does not implement SdStateChangeListener, the safe cast yields null
        // and the SDK receives null.
        SmiSdk.initSponsoredData(
            context.applicationContext,
            apiKeyProvider.sponsorshipApiKey(),
            application as? SdStateChangeListener
        )
    }

    /**
     * Both values are read from SponsorshipCommons at call time, so calling this again after a
     * sign-in passes the new user.
     */
    override fun setSessionAttributes() {
        SmiSdk.setUserIdentifier(sponsorshipCommons.getUserId())
        SmiSdk.setExcludedDomains(sponsorshipCommons.getExcludedDomains())
    }

    override fun anonymize() {
        SmiSdk.setUserIdentifier("")
    }

    override fun start() {
        SmiSdk.startSponsoredData()
        sdkLogs.logVerbose("LordatraSdk", "Sponsored data started")
    }

    override fun stop() {
        SmiSdk.stopSponsoredData()
    }
}
