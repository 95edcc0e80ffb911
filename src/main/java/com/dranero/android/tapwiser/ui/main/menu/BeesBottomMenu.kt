/*
 * Drives a bottom navigation bar through a BottomNavigationView handed in by setNavigationView.
 * Until that view is set, every menu, badge and check call does nothing, because the view is
 * reached only through null-safe calls. addMenuItem puts each BeesMenuItem into one options group
 * and routes its clicks to onItemSelected. onItemSelected runs the item's action under
 * checked-state rules and may send a menu-interaction event. Navigation changes check the item
 * whose screenIds hold the destination and remember the earlier selection for restoreSelection.
 */
package com.dranero.android.tapwiser.ui.main.menu

import android.content.Context
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavDestination
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.core.constants.SegmentConstants
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import unnamed.FeatureFlagProvider
import unnamed.InsightsHandler

data class BeesBottomMenu(
    private val context: Context,
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val sdkAnalytics: SDKAnalyticsDI,
    private val baseAppActions: BaseAppActions,
    private val insightsHandler: InsightsHandler,
    private val enableCheckedClick: Boolean
) : BaseBeesBottomMenu(sdkFeatureFlags, baseAppActions, insightsHandler) {

    private var bottomNavigationView: BottomNavigationView? = null

    override fun isBrowseChecked(): Boolean {
        // Gives false when no view is set or the menu has no browse entry.
        return getNavigationMenu()?.findItem(R.id.menu_browse)?.isChecked ?: false
    }

    override fun onNavDestinationChanged(destination: NavDestination) {
        currentDestinationId = destination.id

        // The first item listing the destination wins. A destination that matches no item leaves
        // the checked item and the stored selections unchanged.
        val matchingItem = getItems().firstOrNull { menuItem ->
            menuItem.screenIds.any { screenId -> screenId == destination.id }
        }

        matchingItem?.let { item ->
            if (selectedId != null && selectedId != item.id) {
                previousSelectionId = selectedId
            }
            setCheckedItem(item.id)
            selectedId = item.id
        }
    }

    override fun selectTab(navigationBottomId: BEESBottomNavigationTab) {
        // Only the check mark changes here, and selectedId is left alone, so restoreSelection
        // returns to the item chosen by navigation.
        getItems().firstOrNull { it.id == getItemId(navigationBottomId) }?.let {
            setCheckedItem(it.id)
        }
    }

    fun setMyAccountBadge(count: Int) = setBadge(
        count = count,
        itemId = R.id.menu_my_account
    )

    fun setTruckBadge(count: Int) = setBadge(
        count = count,
        itemId = R.id.menu_truck
    )

    /**
     * Public entry point to ensure options group checkable state is applied.
     */
    fun setupOptionsGroup() {
        getNavigationMenu()?.let { menu ->
            menu.setGroupCheckable(getOptionsGroupId(), true, true)
            setCheckedItem(R.id.menu_browse)
        }
    }

    fun isCheckedClickEnabled(): Boolean = enableCheckedClick

    fun getOptionsGroupId(): Int = R.id.bottom_menu_options

    fun getNavigationMenu(): Menu? = bottomNavigationView?.menu

    fun onItemSelected(beesMenuItem: BeesMenuItem, item: MenuItem): Boolean {
        // An already checked item (other than browse) runs its action only when checked clicks
        // are enabled and the current screen is not one of its screens.
        if (!item.isChecked || item.itemId == R.id.menu_browse) {
            beesMenuItem.action?.invoke()
        } else if (isCheckedClickEnabled() && !beesMenuItem.screenIds.contains(currentDestinationId ?: 0)) {
            beesMenuItem.action?.invoke()
        }

        (beesMenuItem.menu)?.takeIf { it.isNotEmpty() }?.let {
            // The event is sent whether or not the action ran, and nothing is sent when segment()
            // returns null.
            sdkAnalytics.segment()?.track {
                trackMenuInteraction(SegmentConstants.buildMenuInteraction(beesMenuItem.menu))
            }
        }

        // The click is always reported as handled.
        return true
    }

    override fun toString(): String {
        return "BeesBottomMenu(context=$context, sdkFeatureFlags=$sdkFeatureFlags, sdkAnalytics=$sdkAnalytics, baseAppActions=$baseAppActions, insightsHandler=$insightsHandler, enableCheckedClick=${isCheckedClickEnabled()})"
    }

    override fun rebuildMenu(showHome: Boolean, showDeals: Boolean) {
        // The menu is emptied first so a rebuild does not add the items a second time.
        getNavigationMenu()?.clear()

        updateMenuFlags(showHome, showDeals)
        setupOptionsGroup()
    }

    fun setBadge(count: Int, itemId: Int) {
        // Zero or negative counts remove the badge rather than show it.
        if (count <= 0) {
            bottomNavigationView?.removeBadge(itemId)
        } else {
            bottomNavigationView?.getOrCreateBadge(itemId)?.apply {
                number = count
                backgroundColor = context.getColor(com.dranero.account.orchestrator.R.color.color_brand_primary_basis)
                badgeTextColor = Color.parseColor("#E6000000")
            }
        }
    }

    fun setCheckedItem(id: Int) {
        getNavigationMenu()?.findItem(id)?.isChecked = true
    }

    public fun setNavigationView(navigationView: BottomNavigationView) {
        bottomNavigationView = navigationView
    }

    override fun getHomeDestinationIds(): List<Int> {
        return listOf(R.id.homeFragment)
    }

    override fun getDealsDestinationIds(): List<Int> {
        return listOf(R.id.dealsFragment)
    }

    /**
     * Home ids come first, then deals ids.
     */
    override fun getTopLevelDestinationIds(): List<Int> = getHomeDestinationIds() + getDealsDestinationIds()

    override fun restoreSelection() {
        selectedId?.let { setCheckedItem(it) }
    }

    override fun isMenuDestination(destination: NavDestination?): Boolean {
        // A destination counts only when getScreenIds(true) holds its id and it is not the home
        // fragment.
        val isSecondary = getScreenIds(true).contains(destination?.id)
        val isHomeDestination = destination?.id == R.id.homeFragment
        return isSecondary && !isHomeDestination
    }

    fun onMenuOpened() {
        baseAppActions.openBrowseModule(true)
    }

    override fun addMenuItem(beesMenuItem: BeesMenuItem) {
        getNavigationMenu()?.let { menu ->
            menu.add(getOptionsGroupId(), beesMenuItem.id, 0, context.getString(beesMenuItem.title))
            menu.findItem(beesMenuItem.id).apply {
                icon = ContextCompat.getDrawable(context, beesMenuItem.icon)
                // The listener keeps this item, so a later change to its action is what runs on
                // click.
                setOnMenuItemClickListener { onItemSelected(beesMenuItem, it) }
            }
        }
    }
}
