/*
 * Resolves both PAR view models from the product pages' Koin modules and records every PpConfig
 * the edit list's state emits. After each change and a main-looper idle, the last recorded state
 * must show that change, whichever view model made it. So turning PAR on in the list and off in
 * the edit list shows that both read one shared setting.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import android.os.Looper
import com.dranero.android.beesproductspage.ui.rio.ParEditListViewModel
import com.dranero.android.beesproductspage.ui.rio.list.ParListViewModel
import com.dranero.android.sdk.SdkKoinRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PpConfig

/**
 * The PAR lists' switch (`ParListViewModel`, `ParEditListViewModel`, bound by `RioModule` through
 * `ProductsPageDI`): PAR turned on in one list is on in the other, and off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParSwitchTest {

    @get:Rule
    val app = SdkKoinRule(productPagesModules)

    @Test
    fun `PAR switched in the list is what the edit list shows, on and off`() {
        val list = app.koin.get<ParListViewModel>()
        val edit = app.koin.get<ParEditListViewModel>()
        val seen = mutableListOf<PpConfig>()
        // observeForever needs no lifecycle owner; every emission is kept and only the last is
        // checked.
        edit.state.observeForever { seen += it }
        // Runs pending main-thread work so the initial state has arrived before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PpConfig(isParEnabled = false), seen.last())

        // Turned on through the list, but checked on the edit list's state.
        list.changeState(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PpConfig(isParEnabled = true), seen.last())

        edit.changeState(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PpConfig(isParEnabled = false), seen.last())
    }
}
