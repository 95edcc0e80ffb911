/*
 * Exercises the rewards programme of a signed-in account. It covers RewardsProgramViewModel
 * loading or refusing a programme, enrolment of an account without one, a challenge accepted and
 * completed, the paged points history, and a second completion refused. Each test first signs a
 * user in on an account through UserDatabaseProvider. It then either drives a view model and pumps
 * the main looper until its LiveData or paging snapshot settles, or calls ComboRepository directly
 * inside runBlocking. The feature flag handed to the view model can be replaced to switch the
 * programme off.
 */
package com.dranero.android.rewards

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.data.domain.model.TransactionVO
import com.dranero.android.rewards.view_models.RewardsProgramViewModel
import com.dranero.android.rewards.view_models.TransactionHistoryViewModel
import com.dranero.android.tapwiser.pagingDiffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import com.dranero.android.tapwiser.startup.manager.SdkFeatureFlagsManager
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
import unnamed.FeatureFlag
import unnamed.GetRewardsUseCase
import unnamed.RewardsStore

/**
 * The rewards programme of the current account, kept by the backend stand-in, through the rewards
 * data module as the app loads it (with the data layer and the remote-config defaults).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")

    private val repository get() = app.koin.get<ComboRepository>()

    /**
     * Constructs SdkFeatureFlagsManager for its side effects before each test, without keeping the
     * instance.
     */
    @Before
    fun startBackend() {
        SdkFeatureFlagsManager()
    }

    /**
     * Stores user-1 with the given account as its current one. As the tests below expect, acc-1
     * has a programme with 1200 points and acc-2 is not enrolled.
     */
    private fun signIn(accountId: String) = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentAccount = Account(accountId, name = "Corner shop", vendorId = "vendor-1"))
        )
    }

    /**
     * The flag defaults to the one Koin binds, so only the toggle-off test supplies its own.
     */
    private fun programme(flag: FeatureFlag = app.koin.get()) =
        RewardsProgramViewModel(app.koin.get(), app.koin.get<GetRewardsUseCase>(), flag)

    /**
     * Runs the main looper's queued work, then checks the condition. It tries up to 250 rounds
     * with 20 ms sleeps between them, about five seconds of waiting plus the work itself, before
     * failing. Sleeping gives work on other threads time to post back to the main looper.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not done in time")
    }

    @Test
    fun `opening rewards loads the account's programme and keeps its points`() {
        signIn("acc-1")

        val viewModel = programme()
        awaitMain { viewModel.rewardsLiveData.value != null || viewModel.errorTypeLiveData.value != null }

        assertNull(viewModel.errorTypeLiveData.value)
        val kept = app.koin.get<RewardsStore>().getRewards()
        assertEquals(1200, kept?.balance)
        assertEquals("CLUB_B_GOLD", kept?.tier)
    }

    @Test
    fun `with the rewards toggle off no programme is asked for and none is available`() {
        signIn("acc-1")
        val remoteFlag = app.koin.get<FeatureFlag>()
        // Kotlin delegation forwards every FeatureFlag member to the bound flag except isEnabled,
        // which reports the toggle as off.
        val off = object : FeatureFlag by remoteFlag {
            override fun isEnabled() = false
        }

        val viewModel = programme(off)
        awaitMain { viewModel.errorTypeLiveData.value != null }

        assertEquals(RewardsErrorType.NO_PROGRAM_AVAILABLE, viewModel.errorTypeLiveData.value)
        // Nothing reached the RewardsStore, which the first test shows is filled when a programme
        // loads.
        assertNull(app.koin.get<RewardsStore>().getRewards())
    }

    @Test
    fun `an account not enrolled is sent to enrolment and, once enrolled, has a programme with no points`() {
        signIn("acc-2")

        val viewModel = programme()
        awaitMain { viewModel.errorTypeLiveData.value != null }
        assertEquals(RewardsErrorType.USER_NOT_ENROLLED, viewModel.errorTypeLiveData.value)

        runBlocking {
            val enrollment = (repository.getEnrollment() as ApiResult.Success).success
            assertEquals("rewards/terms.pdf", enrollment.termsAndConditions?.documentURL)
            repository.enroll()
            // After enrol the same account has a programme at the entry tier with a zero balance.
            val rewards = (repository.getRewards() as ApiResult.Success).success
            assertEquals(0, rewards.balance)
            assertEquals("CLUB_B_CLASSIC", rewards.tier)
        }
    }

    @Test
    fun `a challenge taken from the hub and completed earns its points`() = runBlocking {
        signIn("acc-1")

        val offered = repository.getChallenge("ch-mark-display")
        // On a failure the elvis falls back to the result itself, so the assertion message shows
        // the failure instead of null.
        assertEquals(ChallengeStatusEnum.AVAILABLE, (offered as? ApiResult.Success)?.success?.challengeStatus ?: offered)

        val hub = (repository.getClubBHub() as ApiResult.Success).success
        assertEquals(1200, hub.balance)
        assertEquals(emptyList<String>(), hub.challenges?.yourChallenges?.map { it.id })
        assertEquals(
            listOf("ch-photo-cooler", "ch-lager-10", "ch-mark-display"),
            hub.challenges?.suggestedChallenges?.map { it.id }
        )

        // The challenge is accepted, then completed. The balance goes from 1200 to 1350, so this
        // challenge earns 150.
        repository.acceptChallenge("ch-mark-display")
        repository.completeChallenge("ch-mark-display")

        assertEquals(ChallengeStatusEnum.COMPLETED, (repository.getChallenge("ch-mark-display") as ApiResult.Success).success.challengeStatus)
        assertEquals(1350, (repository.getRewards() as ApiResult.Success).success.balance)
    }

    @Test
    fun `the points history lists the account's transactions newest first, each in the colour of its sign`() {
        signIn("acc-1")
        runBlocking {
            repository.acceptChallenge("ch-mark-display")
            repository.completeChallenge("ch-mark-display")
        }

        val viewModel = app.koin.get<TransactionHistoryViewModel>()
        val history = pagingDiffer<TransactionVO>()
        val screen = CoroutineScope(Dispatchers.Main)
        // submitData suspends while it collects a page, so each emitted page is submitted in its
        // own coroutine on the main dispatcher. observeForever keeps the observer active without a
        // lifecycle.
        viewModel.transactions.observeForever { page -> screen.launch { history.submitData(page) } }
        awaitMain { history.snapshot().items.size == 2 }

        val lines = history.snapshot().items
        // Newest first: the completed challenge's transaction, then the welcome points that were
        // already there.
        assertEquals(listOf("Set up the display", "Welcome points"), lines.map { it.description })
        assertEquals(listOf("EARNED", "EARNED"), lines.map { it.reason })
        assertEquals("150", lines[0].points)
        assertEquals(listOf(true, true), lines.map { it.shouldShowDescription })
        assertEquals(listOf(R.color.positiveAmount, R.color.positiveAmount), lines.map { it.amountType })
        assertNull(viewModel.error.value)
    }

    @Test
    fun `completing a challenge already completed is refused as being processed`() = runBlocking {
        signIn("acc-1")
        // The first call's result is not checked; only the failure type of the repeat is.
        repository.completeChallenge("ch-mark-display")

        val result = repository.completeChallenge("ch-mark-display")

        assertEquals(RewardsErrorType.REQUEST_BEING_PROCESSED, (result as ApiResult.Failure).failure.type)
    }
}
