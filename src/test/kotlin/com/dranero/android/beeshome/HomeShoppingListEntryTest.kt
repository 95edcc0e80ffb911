package com.dranero.android.beeshome

import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.hostNavGraph
import com.dranero.android.tapwiser.argentina.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ContentSlot

/**
 * The home's shopping-list slot (ContentSlot, bound with the shopping list's actions as the app's start
 * loads them): the list's entry card while the remote config turns the list on; a tap opens the
 * shopping list of the main graph.
 */
@RunWith(RobolectricTestRunner::class)
class HomeShoppingListEntryTest {

    @get:Rule
    val app = AppStartRule()

    @get:Rule
    val compose = createComposeRule()

    /** The main graph on a nav host, bound as the main screen binds its controller. */
    private fun hostMainGraph(): NavController {
        val navController = hostNavGraph().navController
        loadKoinModules(module { single { navController } })
        app.koin.get<BaseAppActions>().setNavController(navController)
        shadowOf(Looper.getMainLooper()).idle()
        return navController
    }

    @Test
    fun `the slot shows the shopping list's entry card, and a tap opens the list`() {
        val navController = hostMainGraph()
        val slot = app.koin.get<ContentSlot>()

        compose.setContent { slot.content() }
        compose.onNodeWithText("Shopping list").assertExists()
        compose.onNodeWithTag("entryPointCard").assertIsEnabled().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.shoppingListFragment, navController.currentDestination?.id)
    }
}
