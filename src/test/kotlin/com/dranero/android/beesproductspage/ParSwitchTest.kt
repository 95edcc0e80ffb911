package com.dranero.android.beesproductspage

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.beeshome.features.home.di.HomeDI
import com.dranero.android.beesproductspage.di.ProductPagesModules
import com.dranero.android.beesproductspage.di.ProductsPageDI
import com.dranero.android.beesproductspage.ui.rio.ParEditListViewModel
import com.dranero.android.beesproductspage.ui.rio.list.ParListViewModel
import com.dranero.android.beessearch.di.SearchDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.browsedomain.pallet.di.palletModule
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
    val app = SdkKoinRule(
        DataSourceDI.module + BrowseCommonsDI.modules + palletModule + BrowseDomainDI.getModules() +
            HomeDI.homeModule + CollectionsDI.module + SearchDI.searchModule + ProductsPageDI.modules + ProductPagesModules.module
    )

    @Test
    fun `PAR switched in the list is what the edit list shows, on and off`() {
        val list = app.koin.get<ParListViewModel>()
        val edit = app.koin.get<ParEditListViewModel>()
        val seen = mutableListOf<PpConfig>()
        edit.state.observeForever { seen += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PpConfig(isParEnabled = false), seen.last())

        list.changeState(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PpConfig(isParEnabled = true), seen.last())

        edit.changeState(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PpConfig(isParEnabled = false), seen.last())
    }
}
