package com.dranero.android.beeshome

import com.dranero.android.cart.User
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The DSM home's header as a user taps it: the account name opens the POC tray, whose choice becomes the home's account;
 * the change of POC finds the partner stores (MainNavDirections.toAccountLabel) from the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeHeaderPocTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the header's account name opens the POC tray, and the account chosen there becomes the home's`() {
        val user = User(app)
        user.tap("Corner shop")
        user.tap("Corner shop (warehouse)")

        // The tray closes and the home's header names the account chosen.
        user.await("the home of the account chosen") { user.texts().takeIf { "Corner shop (warehouse)" in it && "Corner shop" !in it } }
        assertEquals(emptyList<String>(), ShadowLog.getLogs().mapNotNull { it.throwable?.message }.filter { "cannot be found from the current destination" in it })
    }
}
