/*
 * Each test signs in, takes a ChallengeDetailsViewModel from the rule's Koin and asks it to load a
 * challenge by id. The work it starts reports back through LiveData on the Robolectric main
 * looper, so the test drives that looper with awaitMain until a value or signal arrives, and only
 * then reads the view model's state. backendStatus asks the repository directly, so a test can
 * check that an accept reached the backend and did not only change the screen.
 */
package com.dranero.android.rewards

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.view_models.ChallengeDetailsViewModel
import com.dranero.android.rewards.view_models.ScreenState
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ComboRepository

/**
 * A challenge's details (`ChallengeDetailsViewModel` as the rewards module binds it) over the backend
 * stand-in: taking a challenge on offer, one that was taken meanwhile, and one that does not exist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsChallengeDetailsTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")

    /**
     * A getter, so the Koin lookup happens when a test runs, after the rule has applied, and not
     * when JUnit constructs the class.
     */
    private val repository get() = app.koin.get<ComboRepository>()

    /**
     * Runs before every test, so each one starts with the user that signInCornerShop sets up.
     */
    @Before
    fun signIn() = app.signInCornerShop()

    /**
     * Polls up to 250 times: each round runs the main looper's queued tasks so LiveData observers
     * fire, checks done, then sleeps 20 ms so background work can go on. The sleeps add up to
     * about 5 s in all (250 × 20 ms).
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Reached only when done never held in any of the 250 rounds.
        throw AssertionError("not done in time")
    }

    /** The details of [challengeId] as the screen opens them; the view model is ready to act on them. */
    private fun openDetails(challengeId: String): ChallengeDetailsViewModel {
        val details = app.koin.get<ChallengeDetailsViewModel>()
        // An empty observer keeps the LiveData observed for the rest of the test.
        details.challenge.observeForever {}
        details.getChallenge(challengeId)
        // A non-null value means the load has finished, so callers can use challenge.value!!
        // straight away.
        awaitMain { details.challenge.value != null }
        return details
    }

    private fun backendStatus(challengeId: String) = runBlocking {
        (repository.getChallenge(challengeId) as ApiResult.Success).success.challengeStatus
    }

    @Test
    fun `a challenge on offer is accepted from its details and shows as accepted`() {
        val details = openDetails("ch-mark-display")
        val challenge = details.challenge.value!!
        assertEquals(ChallengeStatusEnum.AVAILABLE, challenge.challengeStatus)
        assertEquals(150, challenge.challengePoints)
        var updated = false
        // The flag is set on any emission; its value is never read.
        details.statusUpdated.observeForever { updated = true }

        details.acceptChallenge(challenge)
        awaitMain { updated }

        assertEquals(ChallengeStatusEnum.ACCEPTED, details.challenge.value?.challengeStatus)
        assertEquals(ScreenState.Loaded, details.viewState.value)
        // Checks the backend's own record as well as the screen.
        assertEquals(ChallengeStatusEnum.ACCEPTED, backendStatus("ch-mark-display"))
    }

    @Test
    fun `a challenge taken meanwhile (the request is being processed) shows as accepted, not as an error`() {
        val details = openDetails("ch-lager-10")
        // Accepts through the repository first, so the view model's accept below hits a challenge
        // that is already taken while the view model still holds the copy it loaded before.
        runBlocking { repository.acceptChallenge("ch-lager-10") }
        var updated = false
        details.statusUpdated.observeForever { updated = true }

        details.acceptChallenge(details.challenge.value!!)
        awaitMain { updated }

        assertEquals(ChallengeStatusEnum.ACCEPTED, details.challenge.value?.challengeStatus)
        // errorType stays null, so the already-taken answer does not surface as an error.
        assertNull(details.errorType.value)
    }

    @Test
    fun `a challenge that does not exist is not found`() {
        // Does not use openDetails: that waits for a non-null challenge, which an unknown id never
        // produces, so awaitMain would throw.
        val details = app.koin.get<ChallengeDetailsViewModel>()
        var notFound = false
        details.challengeNotFoundSignal.observeForever { notFound = true }

        details.getChallenge("ch-unknown")
        awaitMain { notFound }

        assertNull(details.challenge.value)
        // An `is` check, so any ScreenState.Error passes, whatever it carries.
        assertEquals(true, details.viewState.value is ScreenState.Error)
    }
}
