/*
 * Shows the account-selection bottom sheet over a bare AppCompatActivity with two accounts, acc-1
 * being the selected one. Every account the sheet hands back is recorded in chosen. Each test
 * clicks an account by its text through the Compose rule and then checks what was recorded.
 */
package com.dranero.account_selection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.account_selection.ui.fragment.AccountSelectionBottomSheetFragment
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdsm.components.toolbar.account.models.AccountItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.NormalizedAccountModel
import unnamed.SelectedAccount

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PocTrayTest {

    /**
     * An empty compose rule, because the content is composed by the fragment and not by
     * setContent.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The item's data is the normalized model of an Account that has only an id and a name.
     */
    private fun item(id: String, name: String) = NormalizedAccountModel.fromAccount(Account(accountId = id, name = name))
        .let { AccountItem(id = id, title = it.name, data = it) }

    /**
     * JUnit creates a new test instance for each test, so every test starts with an empty list.
     */
    private val chosen = mutableListOf<Pair<NormalizedAccountModel, ChangePocScreen>>()

    private fun openTray() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AccountSelectionBottomSheetFragment.newInstance(
            listOf(item("acc-1", "Corner shop"), item("acc-2", "Corner shop (warehouse)")),
            SelectedAccount(account = Account(accountId = "acc-1")),
        ) { chosen += it }.show(activity.supportFragmentManager, "AccountSelectionBottomSheetFragment")
        // Waits until the sheet has composed, so the nodes exist before they are looked up.
        compose.waitForIdle()
    }

    @Test
    fun `choosing another account in the POC tray hands it on as an account switch`() {
        openTray()

        compose.onNodeWithText("Corner shop (warehouse)").assertIsEnabled().performClick()

        assertEquals(listOf("acc-2" to ChangePocScreen.ACCOUNT_SWITCH), chosen.map { it.first.accountId to it.second })
    }

    @Test
    fun `choosing the current account changes nothing`() {
        openTray()

        // onNodeWithText matches the whole text by default, so "Corner shop" finds only acc-1 and
        // not "Corner shop (warehouse)".
        compose.onNodeWithText("Corner shop").assertIsEnabled().performClick()

        assertEquals(emptyList<Any>(), chosen)
    }
}
