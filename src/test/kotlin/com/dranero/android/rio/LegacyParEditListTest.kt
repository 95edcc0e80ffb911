package com.dranero.android.rio

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.rio.presentation.component.ParEditCellComponent
import com.dranero.android.rio.presentation.fragment.ParEditListFragment
import com.dranero.android.rio.presentation.fragment.ParListFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.RioActions
import unnamed.RioRepository
import java.time.Duration

/**
 * The PAR list's legacy edit screen as the app reaches it (the Rio actions with the HEXA DSM screens
 * off, the legacy list's edit button): a PAR value raised with a cell's plus and saved is the list's
 * on the backend stand-in, and the app is back on the legacy list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LegacyParEditListTest {

    @get:Rule
    val app = AppStartRule()

    /** A finger down and up on the view: the selector's buttons act on the press. */
    private fun View.tap() {
        assertTrue(isEnabled)
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun `a PAR value raised on the legacy edit list is saved`() {
        val main = app.launch().runUntil(MainActivity::class.java)!! as MainActivity
        val defaults = remoteConfigDefaults(app.application)
        defaults["rio_configuration"] = """{"prod": {"enabled": true, "endpoints": {"rioBusinessServiceUrl": "rio"},
            "configs": {"isHexaDsmEnabled": false}}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        app.koin.get<RioActions>().navigate()
        assertEquals(R.id.rioParListFragment, host.navController.awaitDestination(R.id.rioParListFragment))

        host.awaitScreen<ParListFragment>().binding.parListEdit.also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(R.id.parEditListFragment, host.navController.awaitDestination(R.id.parEditListFragment))
        val edit = host.awaitScreen<ParEditListFragment>()
        repeat(200) { if (edit.binding.parEditList.childCount < 3) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        (edit.binding.parEditList.getChildAt(0) as ParEditCellComponent).binding.parEditCellParValue.incrementButton.tap()
        edit.binding.parEditListSave.also { assertTrue(it.isEnabled) }.performClick()

        assertEquals(R.id.rioParListFragment, host.navController.awaitDestination(R.id.rioParListFragment))
        assertEquals(listOf(5, 2, 1), runBlocking { app.koin.get<RioRepository>().getParList()!!.items.map { it.parValue } })
    }
}
