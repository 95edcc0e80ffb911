/*
 * Each test writes the current user through signIn, then takes an EnrollDynamicViewModel from the
 * rule's Koin and polls screenLiveData until it holds the EnrollState subtype it expects. The
 * second test never asks for a load, so the page loads without an explicit call and reads
 * whichever account was signed in first. The join reads the current account at the moment
 * enrollPOC runs, which lets a test change the account between loading the page and joining.
 */
package com.dranero.android.rewards

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.view_models.EnrollDynamicViewModel
import com.dranero.android.rewards.view_models.EnrollState
import com.dranero.android.sdk.SdkKoinRule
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

/**
 * The enrolment page's states through the rewards modules as the app loads them, with the backend
 * stand-in: a refused join shows its error, whose button shows the page again; an account the
 * backend does not know has no page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsEnrollmentTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")

    @Before
    fun flags() {
        // Builds an SdkFeatureFlagsManager before every test and drops the instance; only its
        // construction matters here.
        SdkFeatureFlagsManager()
    }

    /**
     * The user id, name and vendor stay fixed and only the account id varies; a second call
     * changes the current account, as the first test relies on.
     */
    private fun signIn(accountId: String) = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentAccount = Account(accountId, name = "Corner shop", vendorId = "vendor-1"))
        )
    }

    /**
     * Returns the first non-null value, so an `as?` cast serves as the wait condition: it stays
     * null while the screen holds any other state.
     */
    private fun <T> awaitMain(value: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not done in time")
    }

    @Test
    fun `a refused join shows its error and the error's button shows the page again`() {
        signIn("acc-2")
        val viewModel = app.koin.get<EnrollDynamicViewModel>()
        // Kept so it can be compared with the page shown after the refresh.
        val page = awaitMain { viewModel.screenLiveData.value as? EnrollState.Done }
        assertEquals(listOf("benefit-earn", "benefit-redeem"), page.listVO.enrollDynamicItemVOList.map { it.id })
        assertEquals("Join now", page.footerVO.textButton)

        // The current account changes to one the backend does not know before the join.
        signIn("acc-unknown")
        viewModel.enrollPOC()

        val refused = awaitMain { viewModel.screenLiveData.value as? EnrollState.PostEnrollError }
        // A PostEnrollError (a failed join), unlike the GetEnrollError of a page that fails to
        // load.
        assertEquals(RewardsErrorType.NO_PROGRAM_AVAILABLE, refused.errorType)
        // A refused join posts no success.
        assertNull(viewModel.successLiveData.value)
        viewModel.refreshScreen()
        // The refresh gives back a Done equal to the first page, even though the current account
        // is now acc-unknown.
        assertEquals(page, awaitMain { viewModel.screenLiveData.value as? EnrollState.Done })
    }

    @Test
    fun `an account the backend does not know has no enrolment page`() {
        signIn("acc-unknown")
        val viewModel = app.koin.get<EnrollDynamicViewModel>()

        val error = awaitMain { viewModel.screenLiveData.value as? EnrollState.GetEnrollError }

        assertEquals(RewardsErrorType.NO_PROGRAM_AVAILABLE, error.errorType)
        // A page that fails to load leaves no header.
        assertNull(viewModel.headerLiveData.value)
    }
}
