/*
 * Drives the app from launch to the legacy PAR list screen and checks the cells it renders. The
 * test launches through AppStartRule and writes a rio_configuration default with isHexaDsmEnabled
 * false before it calls the Rio navigation action. awaitScreen then polls the nav host until the
 * list fragment exists with a view, and the main looper is advanced in 50 ms steps until the list
 * has its three cells.
 */
package com.dranero.android.rio

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.rio.presentation.component.ParCellToggleOnComponent
import com.dranero.android.rio.presentation.fragment.ParListFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.RioActions
import java.time.Duration

/**
 * The PAR list's legacy screen as the app opens it (the Rio actions with the HEXA DSM screens off):
 * acc-1's products from the backend stand-in, PAR levels on, with the cart's total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LegacyParListTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the PAR list action opens the legacy list on the account's products`() {
        // The !! fails the test at once if runUntil gives no activity.
        val main = app.launch().runUntil(MainActivity::class.java)!! as MainActivity
        // Starts from the app's own defaults map so that only the Rio key changes when the map is
        // written back.
        val defaults = remoteConfigDefaults(app.application)
        // The prod entry enables Rio and sets isHexaDsmEnabled false, matching the legacy
        // destination asserted below.
        defaults["rio_configuration"] = """{"prod": {"enabled": true, "endpoints": {"rioBusinessServiceUrl": "rio"},
            "configs": {"isHexaDsmEnabled": false}}}"""
        // The returned Task is not awaited here.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        app.koin.get<RioActions>().navigate()
        assertEquals(R.id.rioParListFragment, host.navController.awaitDestination(R.id.rioParListFragment))

        val list = host.awaitScreen<ParListFragment>().binding.parList
        // Up to 200 steps of 50 ms, about 10 s of looper time, until three children exist; once
        // there are three, the remaining rounds do nothing, and fewer than three leaves the
        // assertions below to fail.
        repeat(200) { if (list.childCount < 3) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Every child is expected to be ParCellToggleOnComponent, and any other view type throws
        // ClassCastException here.
        val cells = (0 until list.childCount).map { list.getChildAt(it) as ParCellToggleOnComponent }
        assertEquals(listOf("Lager 6-pack", "Cola 12-pack", "Stout 4-pack"), cells.map { it.binding.parCellName.text.toString() })
        // Only the first cell's PAR text is checked: lager's PAR value of 4 under the screen's
        // label.
        assertEquals("PAR quantity: 4", cells[0].binding.parCellParValue.text.toString())
    }
}

/** The nav host's screen once it is [T] and has its view (fragment transactions follow navigation). */
internal inline fun <reified T : Fragment> NavHostFragment.awaitScreen(): T {
    // Each round checks before it idles, so a screen that is already present returns without
    // advancing the clock; 200 rounds of 50 ms bound the wait to about 10 s.
    repeat(200) {
        (childFragmentManager.primaryNavigationFragment as? T)?.takeIf { it.view != null }?.let { return it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    // After the rounds run out, a missing or differently typed fragment makes this cast throw,
    // while a fragment still without a view is returned as it is.
    return childFragmentManager.primaryNavigationFragment as T
}
