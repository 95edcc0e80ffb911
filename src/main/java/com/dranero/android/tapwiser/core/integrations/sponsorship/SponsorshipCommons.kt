/*
 * Gives sponsorship code the current user id and the configured excluded domains, turning every
 * failure into a logged error and a fallback value.
 */
package com.dranero.android.tapwiser.core.integrations.sponsorship

import com.dranero.android.beesdatasource.datasource.sponsorship.SponsorshipRepository
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AnalyticsLogger

// ---------------------------------------------------------------------------
// Sponsorship integration
// ---------------------------------------------------------------------------

class SponsorshipCommons(
    private val sdkLogs: AnalyticsLogger,
    private val userRepository: UserRepository,
    private val sponsorshipRepository: SponsorshipRepository,
    private val coroutine: CoroutineContextProvider
) {

    /**
     * Reads only the first emission of the user flow; any exception is logged and becomes null.
     */
    private suspend fun getCurrentUser(): User? = try {
        userRepository.getCurrentUser().first()
    } catch (e: Throwable) {
        sdkLogs.logError("SponsorshipCommons", e.message, e)
        null
    }

    /**
     * A failing config lookup is logged and yields an empty list, so callers exclude no domains.
     */
    fun getExcludedDomains(): List<String> = try {
        sponsorshipRepository.getConfigs().excludedDomains
    } catch (e: Throwable) {
        sdkLogs.logError("SponsorshipCommons", e.message, e)
        emptyList()
    }

    /**
     * Blocks the calling thread while the user is read on the IO context; returns "" when there is
     * no user or the lookup failed.
     */
    @Throws(InterruptedException::class)
    fun getUserId(): String = runBlocking(coroutine.getIoContext()) {
        getCurrentUser()?.userID ?: ""
    }
}
