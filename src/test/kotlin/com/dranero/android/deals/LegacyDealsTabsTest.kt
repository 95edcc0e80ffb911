package com.dranero.android.deals

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranero.android.beesproductspage.awaitUntil
import com.dranero.android.beesproductspage.startClassicBrowse
import com.dranero.android.deals.features.list.ui.i_main.DealsFragment
import com.dranero.android.deals.features.list.ui.ii_tabs.combos.CombosFragment
import com.dranero.android.deals.features.list.ui.ii_tabs.common.TabFragment
import com.dranero.android.deals.features.list.ui.ii_tabs.discounts.DiscountsFragment
import com.dranero.android.deals.features.list.ui.ii_tabs.freegoods.FreeGoodsFragment
import com.dranero.android.rio.awaitScreen
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The deals with the Compose browse screens off (a class of its own: the remote-config defaults it
 * changes don't take in a second test of one JVM): openDeals opens the legacy tabs over the backend's deals.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyDealsTabsTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `with the Compose browse screens off the deals open the legacy tabs over the backend's deals`() {
        val host = app.startClassicBrowse()
        host.requireActivity().runOnUiThread { app.koin.get<BaseAppActions>().openDeals(false) }
        assertEquals(R.id.dealsFragment, host.navController.awaitDestination(R.id.dealsFragment))
        val deals = host.awaitScreen<DealsFragment>()
        // Each kind's tab lists the backend's deals of its kind (a discount's cell titled by its item).
        fun titles(tab: Class<out TabFragment>) = deals.childFragmentManager.fragments.filter { tab.isInstance(it) && it.view != null }
            .flatMap { (it as TabFragment).list.snapshotItems()?.items.orEmpty().map { cell -> cell.titleInfo.value } }
        awaitUntil { titles(CombosFragment::class.java).size == 2 && titles(DiscountsFragment::class.java).size == 2 && titles(FreeGoodsFragment::class.java).size == 1 }
        assertEquals(setOf("IPA 6-pack", "Lager 6-pack"), titles(DiscountsFragment::class.java).toSet())
        // The open tab draws each of its deals' cells with the deal's title.
        fun shown(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())
        val combos = deals.childFragmentManager.fragments.first { it is CombosFragment && it.view != null }
        awaitUntil { shown(combos.requireView()).containsAll(titles(CombosFragment::class.java)) }
        val tabs = deals.requireView().findViewById<TabLayout>(com.dranero.android.deals.R.id.tabLayout)
        assertEquals(listOf("Combos", "Discounts", "Free goods"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
