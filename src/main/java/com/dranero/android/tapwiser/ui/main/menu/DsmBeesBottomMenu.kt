/*
 * Keeps the ordered list of bottom-bar menu items and turns it into design-system nav entries with
 * badges and labels. It tracks selection from navigation changes and tab requests and reports the
 * matching list index to a MenuCallback. It also handles clicks, sending an analytics event when
 * the item has a label. Feature flags and the deals state decide which destinations count as
 * top-level or detail screens. Items reach the list through addMenuItem, typically after
 * rebuildMenu resets it, and setDsmInterface must be called before any selection or item-change
 * callbacks are delivered.
 */
package com.dranero.android.tapwiser.ui.main.menu

import androidx.navigation.NavDestination
import com.dranero.android.beesdsm.components.hexadsm.navbottombar.compose.BottomNavItemInfo
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import com.dranero.android.sdk.featureflag.provider.enums.BrowseFeatureFlag
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.core.constants.SegmentConstants
import unnamed.FeatureFlagProvider
import unnamed.InsightsHandler
import unnamed.MenuCallback

data class DsmBeesBottomMenu(
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val sdkAnalytics: SDKAnalyticsDI,
    private val baseAppActions: BaseAppActions,
    private val insightsHandler: InsightsHandler,
    private val enableCheckedClick: Boolean
) : BaseBeesBottomMenu(
    sdkFeatureFlags,
    baseAppActions,
    insightsHandler
) {

    /**
     * Set only through setSelectedIndex and read only by isBrowseChecked, separately from the
     * selectedId that navigation updates.
     */
    private var selectedIndex: Int = 0
    private var menuItems = mutableListOf<BeesMenuItem>()
    private var menuCallback: MenuCallback? = null

    fun buildNavItems(
        beesMenuItems: List<BeesMenuItem>,
        totalTruckBadge: Int,
        totalAccountBadge: Int,
        isMiNegocioEnabled: Boolean
    ): List<BottomNavItemInfo> {
        val dsmItemList = mutableListOf<BottomNavItemInfo>()
        // Copies the stored items rather than the argument, so removing an item here changes only
        // the list that replaces menuItems.
        val filteredMenuItems = menuItems.toMutableList()
        beesMenuItems.forEach {
            // When the flag is off, "POC Insights" gets no nav entry and is dropped from
            // menuItems, keeping nav indices aligned with menuItems indices.
            if (it.menu == "POC Insights" && !isMiNegocioEnabled) {
                filteredMenuItems.remove(it)
                return@forEach
            }
            // Only the truck and account items show badges; every other item gets 0.
            val badgeCount = when (it.id) {
                R.id.menu_truck -> totalTruckBadge
                R.id.menu_my_account -> totalAccountBadge
                else -> 0
            }
            dsmItemList.add(
                BottomNavItemInfo(
                    it.dsmIconName,
                    badgeCount,
                    (it.menu?.lowercase() ?: "").replace(" ", "_")
                )
            )
        }
        // Replaced in place, so the list object keeps its identity for anyone holding it.
        menuItems.clear()
        menuItems.addAll(filteredMenuItems)
        return dsmItemList
    }

    override fun onNavDestinationChanged(destination: NavDestination) {
        currentDestinationId = destination.id
        // Uses the base class item list to move selectedId, remembering the old id only when it
        // differs.
        getItems().firstOrNull {
            it.screenIds.contains(destination.id)
        }?.also { item ->
            if (selectedId?.let { it != item.id } == true) {
                previousSelectionId = selectedId
            }
            selectedId = item.id
        }
        // Reports the index within menuItems, or -1 when no item owns the destination.
        menuCallback?.onMenuItemSelected(indexOfDestination(destination))
    }

    fun isCheckedClickEnabled() = enableCheckedClick

    private fun indexOfDestination(destination: NavDestination): Int {
        return menuItems.indexOfFirst { it.screenIds.contains(destination.id) }
    }

    private fun indexOfTab(navigationBottomId: BEESBottomNavigationTab): Int {
        return menuItems.indexOfFirst {
            // Returns -1 when no item is the tab's menu item.
            it.id == getItemId(navigationBottomId)
        }
    }

    override fun isBrowseChecked(): Boolean {
        // The size check keeps the index inside the list, e.g. with 3 items a selectedIndex of 3
        // returns false.
        return menuItems.isNotEmpty()
                && menuItems.size > selectedIndex
                && menuItems[selectedIndex].id == R.id.menu_browse
    }

    override fun isMenuDestination(destination: NavDestination?) =
        destination?.id in getScreenIds(true) && destination?.id != R.id.dsmHomeFragment

    /**
     * Gives -1 when nothing is selected or the selected id is not in the list.
     */
    private fun indexOfCheckedItem() = menuItems.indexOfFirst {
        selectedId?.let { id ->
            it.id == id
        } == true
    }

    override fun selectTab(navigationBottomId: BEESBottomNavigationTab) {
        menuCallback?.onMenuItemSelected(indexOfTab(navigationBottomId))
    }

    fun onItemClicked(beesItemIndex: Int) {
        // The index must be within menuItems.
        val beesMenuItem = menuItems[beesItemIndex]
        // Browse always runs its action; other items only with checked click enabled and when their screen isn't the current one
        val shouldClick =
            beesMenuItem.id == R.id.menu_browse ||
                (isCheckedClickEnabled() && (currentDestinationId ?: 0) !in beesMenuItem.screenIds)
        if (shouldClick) {
            beesMenuItem.action?.invoke()
        }
        // Items without a label run their action but send no analytics event.
        if (!beesMenuItem.menu.isNullOrEmpty()) {
            sdkAnalytics.segment()?.track {
                trackMenuInteraction(
                    SegmentConstants.buildMenuInteraction(beesMenuItem.menu)
                )
            }
        }
    }

    override fun rebuildMenu(showHome: Boolean, showDeals: Boolean) {
        // A new list is assigned, so the previous build's items do not carry over; items added
        // during updateMenuFlags go into it.
        menuItems = mutableListOf()
        updateMenuFlags(showHome, showDeals)
        menuCallback?.onMenuItemsChanged(menuItems)
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun setDsmInterface(dsmInterface: MenuCallback) {
        this.menuCallback = dsmInterface
    }

    override fun addMenuItem(beesMenuItem: BeesMenuItem) {
        menuItems.add(beesMenuItem)
    }

    override fun restoreSelection() {
        // A -1 result sends no callback, leaving the current selection as it is.
        indexOfCheckedItem().takeIf {
            it != -1
        }?.also {
            menuCallback?.onMenuItemSelected(it)
        }
    }

    fun syncBrowseState() {
        // The bottom bar is shown only while the item at selectedIndex is Browse.
        baseAppActions.setBottomBarVisible(isBrowseChecked())
    }

    override fun getHomeDestinationIds(): List<Int> = listOf(R.id.dsmHomeFragment)

    override fun getDealsDestinationIds(): List<Int> = listOf(R.id.dealsComposeFragment)

    override fun getTopLevelDestinationIds(): List<Int> {
        val result = mutableListOf(
            R.id.dsmHomeFragment,
            R.id.categoryFragmentCompose,
            R.id.productListFragment,
            R.id.productDetailsFragmentCompose
        )
        // Deals and combo screens are top-level only when deals are enabled and the combos flag is
        // on.
        if (dealsEnabled && sdkFeatureFlags.isFeatureEnabled(BrowseFeatureFlag.COMBOS_ENABLED)) {
            result += listOf(
                R.id.dealsComposeFragment,
                R.id.composeComboDetailsFragment,
                R.id.interactiveComboDetailsCompose,
                R.id.freeGoodsDetailsCompose,
                R.id.discountDetailsComposeFragment,
                R.id.mixMatchDetailsCompose
            )
        }
        return result
    }

    fun getDetailDestinationIds(): List<Int> {
        // Deals screens count as detail screens only while deals are disabled; otherwise there are
        // none.
        return if (!dealsEnabled) {
            listOf(
                R.id.dealsComposeFragment,
                R.id.composeComboDetailsFragment,
                R.id.interactiveComboDetailsCompose,
                R.id.freeGoodsDetailsCompose,
                R.id.discountDetailsComposeFragment,
                R.id.mixMatchDetailsCompose
            )
        } else {
            emptyList()
        }
    }
}
