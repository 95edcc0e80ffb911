package com.dranero.android.rio

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dranero.android.cart.User
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The PAR list from the home's tile as a user works it: its tray counts what the cart holds, and "Add all" stays open while a product is still to add. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ParListTrayTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a product added from the PAR list counts in the tray's total, and Add all stays open for the rest`() {
        val user = User(app)
        user.tap("PAR list")
        user.awaitText("Lager 6-pack")
        assertEquals("0", trayTotal(user))
        assertTrue(user.isEnabled("Add all"))

        user.tap("Add")
        user.await("a total of 4") { trayTotal(user)?.takeIf { it == "4" } }
        assertTrue(user.isEnabled("Add all"))
    }

    /** The number in the tray's quantity box. */
    private fun trayTotal(user: User): String? = user.composeNodes(merged = false)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "PAR_BOTTOM_TRAY_QUANTITY" }
        ?.let { box -> user.composeNodes(merged = true).firstOrNull { box.boundsInRoot.contains(it.boundsInRoot.center) && it.config.getOrNull(SemanticsProperties.Text) != null } }
        ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
}
