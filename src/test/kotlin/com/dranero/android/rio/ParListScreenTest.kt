/*
 * Hosts HEXARioParListFragment in a bare FragmentActivity, outside the app's navigation, and waits
 * on its Compose content. The SDK rule with the backend provides the graph the view model comes
 * from, and the Before step signs in acc-1 and readies segment. The compose rule is created empty,
 * so it finds the fragment's composition once the fragment is added. Each wait drains the main
 * looper itself, because Robolectric's paused looper runs posted work only when told to.
 */
package com.dranero.android.rio

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import com.dranero.android.rio.presentation.fragment.HEXARioParListFragment
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The PAR list's HEXA DSM screen (HEXARioParListFragment, its view model from the Rio modules the
 * start loads) over acc-1's list on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParListScreenTest {

    @get:Rule
    val app = SdkKoinRule(listOf(FirebaseConfigProviderDI.module), withBackend = true, environment = "PROD")

    /**
     * An empty rule launches no activity and searches whatever composition the test attaches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signedIn() {
        app.signIn("acc-1")
        app.segmentReady()
    }

    @Test
    fun `the list shows the account's products`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment to the activity's content frame synchronously, before the
        // waits begin.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HEXARioParListFragment()).commitNow()

        // Polls for up to 10 s, draining the main looper first on each poll so that work posted
        // there reaches the UI.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // fetchSemanticsNodes gives an empty list, not a failure, while the text is absent.
            compose.onAllNodes(hasText("Lager 6-pack")).fetchSemanticsNodes().isNotEmpty()
        }
        // The loaded list shows its PAR alert in the header.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasTestTag("parAlertComponent")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
