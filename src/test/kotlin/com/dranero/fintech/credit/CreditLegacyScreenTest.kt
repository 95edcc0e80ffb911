/*
 * Opens the credit root through the app's start with the redesigned screens off and checks the
 * legacy screen's seller cards and statement months. It then checks that credit which can't be
 * loaded comes back as null. The first test needs the flag set after the main screen starts and
 * before the credit action runs.
 */
package com.dranero.fintech.credit

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.fintech.credit.presentation.credit.fragment.CreditFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppNavigationActions
import unnamed.CreditUseCase
import unnamed.StatementItem

/**
 * Without the redesigned screens the credit root opens the legacy credit screen: a card for each of
 * the account's sellers with its credit, and the account's statements by month.
 */
@RunWith(RobolectricTestRunner::class)
class CreditLegacyScreenTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Collects the text of every shown TextView under this view, depth first; a hidden TextView
     * adds nothing, and a ViewGroup adds its children's texts in child order.
     */
    private fun View.texts(): List<String> =
        listOfNotNull((this as? TextView)?.takeIf { it.isShown }?.text?.toString()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList())

    @Test
    fun `the legacy screen lists each seller's credit and the statements`() {
        val (main, navController) = app.main()
        // The flag goes in once the main screen is up and before the credit graph opens, so the
        // root reads it as off.
        app.creditFlags("isRedesignedScreenEnabled" to false)
        navController.navigate(AppNavigationActions.actionOpenCredit(null))

        assertEquals(R.id.creditFragment, navController.awaitDestination(R.id.creditFragment))
        val screen = main.awaitFragment<CreditFragment>().requireView()
        val cards = screen.findViewById<RecyclerView>(R.id.credit_list)
        val statements = screen.findViewById<Spinner>(R.id.credit_statements)
        // Waits until exactly two seller cards and at least one statement are loaded.
        await { cards.adapter?.itemCount?.takeIf { it == 2 && (statements.adapter?.count ?: 0) > 0 } }
        // A RecyclerView binds its item views only during layout, so the screen is measured and
        // laid out at phone size before the cards are read.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 2400)

        val texts = cards.texts()
        assertTrue(texts.toString(), "Northbrew" in texts && "Partner store" in texts && "30 days" in texts)
        // The two statement months keep the order the backend gives them.
        assertEquals(listOf("2026-10", "2026-11"), (0 until statements.adapter.count).map { (statements.adapter.getItem(it) as StatementItem).date })
        // The spinner's selected view shows the first month, at its default position.
        assertEquals(listOf("2026-10"), statements.selectedView?.texts())
    }

    @Test
    fun `credit that can't be loaded is no answer, not an account without credit`() {
        app.main()
        // Closing the backend makes the credit request fail.
        app.backend.close()
        // A failed load must give null, which is kept distinct from an empty result.
        assertNull(runBlocking { app.koin.get<CreditUseCase>().getCreditInfo() })
    }
}
