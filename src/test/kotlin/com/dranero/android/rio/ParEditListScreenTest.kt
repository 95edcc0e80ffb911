/*
 * Walks from the main activity to the HEXA PAR list, opens its edit screen, raises the first
 * card's PAR by one with the quantifier's plus button and saves. main is inherited from
 * ComposeScreenReader, whose helpers await, shows and tagged the test relies on. The final check
 * reads the list back through RioRepository instead of reading the screen.
 */
package com.dranero.android.rio

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.rio.presentation.fragment.HEXARioParListFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RioRepository

/**
 * The PAR list's edit screen as the app reaches it (the main screen, the PAR list, its edit action):
 * a PAR value raised with a card's quantifier and saved is the list's on the backend stand-in, and
 * the app is back on the PAR list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ParEditListScreenTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a PAR value raised on the edit screen is saved`() {
        main = app.launch().runUntil(MainActivity::class.java)!! as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = host.navController
        // Navigates by the action id directly, not through a tap.
        navController.navigate(R.id.actionOpenHexaParList)
        assertEquals(R.id.hexaParListFragment, navController.awaitDestination(R.id.hexaParListFragment))
        // Waits for the first product's name, so the list has loaded before the edit action is
        // opened.
        await { shows("Lager 6-pack") }

        (host.childFragmentManager.primaryNavigationFragment as HEXARioParListFragment).openEditList()
        assertEquals(R.id.hexaParEditListFragment, navController.awaitDestination(R.id.hexaParEditListFragment))
        val firstCard = tagged("PAR_EDIT_CARD_TAP_QUANTIFIER")
        // Lager's PAR of 4 plus one gives the 5 awaited next.
        firstCard.descendant("TapQuantifier_PlusButton").click()
        // Each poll looks the node up again; the wait ends when the field's editable text is "5".
        await { tagged("PAR_EDIT_CARD_TAP_QUANTIFIER").descendant("TapQuantifier_TextField").config.getOrNull(SemanticsProperties.EditableText)?.text == "5" }
        tagged("parEditListScreenSaveButton").click()

        // Saving returns the app to the PAR list destination.
        assertEquals(R.id.hexaParListFragment, navController.awaitDestination(R.id.hexaParListFragment))
        // Only lager's value changes, from 4 to 5, while cola's 2 and stout's 1 stay as they were;
        // runBlocking is needed because getParList suspends.
        assertEquals(listOf(5, 2, 1), runBlocking { app.koin.get<RioRepository>().getParList()!!.items.map { it.parValue } })
    }
}
