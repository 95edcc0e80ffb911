/*
 * Renders the PAR tile that ComposeHostView provides from the rule's Koin in a Compose test host.
 * It checks that tapping the tile navigates a hosted navigation graph to the HEXA PAR list. The
 * nav controller is put into Koin first, so the tile's navigation lands on the graph the test
 * reads.
 */
package com.dranero.android.rio

import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.hostNavGraph
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeHostView

/**
 * The home's PAR tile (ComposeHostView, bound with the Rio actions as the app's start loads them):
 * shown while the remote config turns the PAR list on; a tap opens the list's HEXA DSM screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeParTileTest {

    @get:Rule
    val app = AppStartRule()

    @get:Rule
    val compose = createComposeRule()

    private fun hostMainGraph(): NavController {
        val navController = hostNavGraph().navController
        // Registered as a Koin single so code resolving NavController gets this controller. Idling
        // afterwards lets the graph settle before the tile is composed.
        loadKoinModules(module { single { navController } })
        shadowOf(Looper.getMainLooper()).idle()
        return navController
    }

    @Test
    fun `the tile shows the PAR list, and a tap opens it`() {
        val navController = hostMainGraph()
        val tile = app.koin.get<ComposeHostView>()

        compose.setContent { tile.GetParTileComposable() }
        compose.onNodeWithText("PAR list").assertExists()
        compose.onNodeWithTag("hexaParTile").assertIsEnabled().performClick()
        // Drains the main looper so any navigation posted by the click has run before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.hexaParListFragment, navController.currentDestination?.id)
    }
}
