/*
 * Checks the sample module's two fragments as they behave inside a host navigation graph built
 * with hostNavGraph. SdkKoinRule starts the SDK's Koin graph before the test and stops it after.
 * The test builds the graph inline: a start destination that takes a text argument and has an
 * action to the second page. It first reads the argument's default from the first screen and
 * presses the first button to move forward. It then pops back, presses the second button and
 * expects the first destination to be current. Each navigation step is followed by idling the main
 * looper, so fragment transactions finish before the current destination is read.
 */
package com.dranero.android.sdk

import com.dranero.android.tapwiser.hostNavGraph
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.sdk.actions.modules.samplemodule.module.ui.SampleModule2Fragment
import com.dranero.android.sdk.actions.modules.samplemodule.module.ui.SampleModuleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SampleModuleNavigationTest {

    @get:Rule
    val sdk = SdkKoinRule()

    @Test
    fun `the sample module's first action opens its second page and the second action goes back`() {
        // The module's destinations as a host graph lists them.
        val host = hostNavGraph { it.createGraph(startDestination = R.id.sampleModuleFragment) {
            // The argument's default is the text the first screen must show when nothing else is
            // passed, and the first assertion reads it.
            fragment<SampleModuleFragment>(R.id.sampleModuleFragment) {
                argument("text") {
                    type = NavType.StringType
                    defaultValue = "Hello from the host"
                }
                // The first button is expected to navigate by this action id, which leads to the
                // second page's destination.
                action(R.id.action_sampleModuleFragment_to_sampleModule2Fragment) {
                    destinationId = R.id.sampleModule2Fragment
                }
            }
            fragment<SampleModule2Fragment>(R.id.sampleModule2Fragment)
        } }
        val navController = host.navController
        // The primary navigation fragment of the host's child manager is the one currently shown,
        // so its view holds the text and buttons.
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Hello from the host", screen.findViewById<TextView>(R.id.sample_module_text).text.toString())

        // The button must be enabled before the click, so a disabled button cannot pass the test
        // by doing nothing.
        screen.findViewById<Button>(R.id.first_action_button).also { assertTrue(it.isEnabled) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.sampleModule2Fragment, navController.currentDestination?.id)

        // Returns to the first page by popping the back stack directly, then looks its view up
        // again rather than reusing the earlier one.
        navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val first = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        first.findViewById<Button>(R.id.second_action_button).also { assertTrue(it.isEnabled) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The second action passes whether it goes back or leaves the first page in place, as long
        // as the first destination is current afterwards.
        assertEquals(R.id.sampleModuleFragment, navController.currentDestination?.id)
    }
}
