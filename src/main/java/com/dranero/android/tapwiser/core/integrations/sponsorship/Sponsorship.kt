/*
 * Forwards each SponsorshipProvider call to an optional delegate inside runSafely. When the
 * delegate is null, every call is a no-op.
 */
package com.dranero.android.tapwiser.core.integrations.sponsorship

import unnamed.AnalyticsLogger

// ---------------------------------------------------------------------------
// Sponsorship integration
// ---------------------------------------------------------------------------

class Sponsorship(
    private val sdkLogs: AnalyticsLogger,
    private val sponsorshipProvider: SponsorshipProvider?
) : SponsorshipProvider {

    override fun setSessionAttributes() = runSafely {
        sponsorshipProvider?.setSessionAttributes()
    }
    override fun anonymize() = runSafely {
        sponsorshipProvider?.anonymize()
    }
    override fun init() = runSafely {
        sponsorshipProvider?.init()
    }
    override fun start() = runSafely {
        sponsorshipProvider?.start()
    }
    override fun stop() = runSafely {
        sponsorshipProvider?.stop()
    }

    /**
     * Any Throwable from the block is logged under the "Sponsorship" tag and swallowed, so callers
     * never see a failure.
     */
    fun runSafely(block: () -> Unit) {
        try { block() } catch (e: Throwable) { sdkLogs.logError("Sponsorship", e.message, e) }
    }
}
