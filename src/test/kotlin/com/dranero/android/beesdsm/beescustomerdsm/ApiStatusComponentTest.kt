/*
 * Drives ApiStatusComponent under Robolectric, starting Koin before each test and stopping it
 * after. The first test takes the view model from Koin, whose still-loading delay is the Int 2
 * bound under STILL_LOADING_QUALIFIER. It then advances the main looper clock to see the
 * still-loading text appear between 1 s and 2.5 s. The second test builds its own view model and
 * checks the timeout message and the retry callback. Infinite animations are switched off for each
 * test and switched back on afterwards.
 */
package com.dranero.android.beesdsm.beescustomerdsm

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusState
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusViewModel
import com.dranero.android.beesdsm.beescustomerdsm.di.CustomerDSMModule
import com.dranero.android.beesdsm.testsupport.IS_INFINITE_ANIMATION_ENABLED
import java.net.SocketTimeoutException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiStatusComponentTest {

    @get:Rule
    val compose = createComposeRule()

    @Before
    fun start() {
        // This is a top-level flag shared by every test in the process, so it is cleared before
        // any composition and restored in stop.
        IS_INFINITE_ANIMATION_ENABLED = false
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // The still-loading delay, in seconds, that the data layer reads from remote config.
            modules(CustomerDSMModule.modules, module { single(named("STILL_LOADING_QUALIFIER")) { 2 } })
        }
    }

    @After
    fun stop() {
        // Koin cannot be started again while an instance is running, so each test must stop it
        // before the next startKoin.
        stopKoin()
        IS_INFINITE_ANIMATION_ENABLED = true
    }

    @Test
    fun `a slow load shows the still-loading message once the configured time has passed`() {
        val viewModel = KoinJavaComponent.get<ApiStatusViewModel>(ApiStatusViewModel::class.java)
        compose.setContent { ApiStatusComponent(state = ApiStatusState.Loading(), viewModel = viewModel) }

        // After 1 s of the configured 2 s, the text must not be shown yet. Another 1.5 s brings
        // the total to 2.5 s, past the delay, so the text must then exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        compose.onNodeWithTag("STILL_LOADING_TEXT").assertDoesNotExist()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        compose.onNodeWithTag("STILL_LOADING_TEXT").assertExists()
    }

    @Test
    fun `a timeout shows its own message and the retry button calls back`() {
        var retries = 0
        compose.setContent {
            ApiStatusComponent(
                state = ApiStatusState.Error(SocketTimeoutException(), onRetry = { retries++ }),
                viewModel = ApiStatusViewModel(initialTime = 2),
            )
        }

        compose.onNodeWithText("This is taking longer than expected. Try again.").assertExists()
        // The button is found by its visible label, and one click must raise the retry counter
        // from 0 to 1.
        compose.onNodeWithText("Try again").assertIsEnabled().performClick()
        assertEquals(1, retries)
    }
}
