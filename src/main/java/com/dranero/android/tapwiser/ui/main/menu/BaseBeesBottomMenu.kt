package com.dranero.android.tapwiser.ui.main.menu

import androidx.navigation.NavDestination
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import com.dranero.android.sdk.featureflag.provider.enums.AccountInfoFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.DealsFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.RewardsFeatureFlag
import com.dranero.android.tapwiser.argentina.R
import unnamed.FeatureFlagProvider
import unnamed.InsightsHandler

/**
 * Defines the bottom menu items and the screens each one owns, while subclasses render them. Deals
 * and insights never show together, because the deals item needs insights off and the insights
 * item needs it on.
 */
abstract class BaseBeesBottomMenu(
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val baseAppActions: BaseAppActions,
    private val insightsHandler: InsightsHandler
) {
    var primaryDestinationId: Int? = null
    var secondaryDestinationId: Int? = null
    var currentDestinationId: Int? = null

    /**
     * The item checked now and the one checked before it; a destination change moves the
     * selection, a tab selected by a deeplink only checks its item.
     */
    var selectedId: Int? = null
    var previousSelectionId: Int? = null

    var insightsEnabled: Boolean = false
        private set
    var dealsEnabled: Boolean = false
        private set

    abstract fun isBrowseChecked(): Boolean

    abstract fun onNavDestinationChanged(destination: NavDestination)

    abstract fun selectTab(navigationBottomId: BEESBottomNavigationTab)

    abstract fun addMenuItem(beesMenuItem: BeesMenuItem)

    abstract fun rebuildMenu(showHome: Boolean, showDeals: Boolean)

    abstract fun getHomeDestinationIds(): List<Int>

    abstract fun getDealsDestinationIds(): List<Int>

    abstract fun getTopLevelDestinationIds(): List<Int>

    abstract fun isMenuDestination(destination: NavDestination?): Boolean

    abstract fun restoreSelection()

    /**
     * A tab opened from one of the menu's top-level screens replaces it rather than stacking on it.
     */
    fun isSingleTop(): Boolean = getTopLevelDestinationIds().contains(currentDestinationId)

    /**
     * The top-level destinations, with the menu items' own ids when withMenuItems is set.
     */
    fun getTopLevelDestinationIds(withMenuItems: Boolean): List<Int> =
        getTopLevelDestinationIds() + if (withMenuItems) getItems().map { it.id } else emptyList()

    fun getCurrentItemId(): Int? = selectedId

    /**
     * The menu item that a deeplink's tab names (the tab's value is the item's id name).
     */
    fun getItemId(tab: BEESBottomNavigationTab): Int = when (tab) {
        BEESBottomNavigationTab.MENU_BROWSE -> R.id.menu_browse
        BEESBottomNavigationTab.MENU_MY_ACCOUNT -> R.id.menu_my_account
        BEESBottomNavigationTab.MENU_PROMOTIONS -> R.id.menu_deals
        BEESBottomNavigationTab.MENU_INSIGHTS -> R.id.menu_insights
        BEESBottomNavigationTab.MENU_CART -> R.id.menu_truck
    }

    fun isBottomMenuDestination(id: Int?): Boolean = getItems().any { it.id == id }

    /**
     * Back checks the item that was checked before the current one again.
     */
    fun selectPreviousItem() {
        previousSelectionId?.let { previous ->
            previousSelectionId = selectedId
            selectedId = previous
            restoreSelection()
        }
    }

    /**
     * A screen that no menu item owns (details opened inside a tab) goes back within its tab.
     */
    fun hasInternalComposeNavigation(destination: NavDestination?): Boolean =
        destination != null && !getScreenIds().contains(destination.id)

    /**
     * Back from the screens of an item (other than home) that returns home on back.
     */
    fun shouldBackToHome(destination: NavDestination?): Boolean =
        getScreenIds(filterByBackButtonNavigation = true).contains(destination?.id) &&
            !getHomeDestinationIds().contains(destination?.id)

    /**
     * Back from the screens of an item that keeps the default back (the cart).
     */
    fun shouldUseDefaultBack(destination: NavDestination?): Boolean = isDestinationWithoutBackButtonNavigation(destination)

    /**
     * The predicate is evaluated at call time, so the result follows the current flag values.
     */
    fun isItemEnabled(item: BeesMenuItem): Boolean = item.enabled.invoke()

    fun addIfEnabled(item: BeesMenuItem) {
        if (isItemEnabled(item)) {
            addMenuItem(item)
        }
    }

    /**
     * getItems builds a fresh list, so each enabled check sees the flags as they are now.
     */
    fun addEnabledItems() {
        for (item in getItems()) {
            addIfEnabled(item)
        }
    }

    // Merges the screen ids of every item that does not handle back button navigation.
    fun getScreenIdsWithoutBackButtonNavigation(): HashSet<Int> =
        getItems()
            .filter { !it.shouldReturnToHomeOnBackButton }
            .map { it.screenIds }
            .reduce { ids, next -> ids + next }
            .toHashSet()

    /**
     * cartHostFragment is also among the cart item's screen ids.
     */
    fun getCartIds(): List<Int> = listOf(R.id.cartHostFragment)

    /**
     * Rebuilt on every call. Action lambdas read isSingleTop() when clicked, not when built.
     * Screen ids are listed even for items that are disabled.
     */
    fun getItems(): List<BeesMenuItem> = listOf(
        BeesMenuItem(
            R.id.menu_browse,
            getHomeDestinationIds(),
            R.string.tab_browse,
            R.drawable.ic_bottom_menu_home,
            Name.HOME,
            "Browse",
            { baseAppActions.menuBrowseAction(isBrowseChecked()) }
        ),
        BeesMenuItem(
            R.id.menu_my_account,
            listOf(
                com.dranero.account.orchestrator.R.id.accountModuleOrchestratorFragment,
                com.dranero.account.orchestrator.R.id.myAccountFragment
            ),
            R.string.tab_myAccount,
            R.drawable.ic_bottom_menu_account,
            Name.USER,
            "Account",
            { baseAppActions.openMyAccount(isSingleTop()) },
            { sdkFeatureFlags.isFeatureEnabled(AccountInfoFeatureFlag.MODULE) }
        ),
        BeesMenuItem(
            R.id.menu_deals,
            getDealsDestinationIds(),
            R.string.tab_discounts,
            R.drawable.ic_bottom_menu_discounts,
            Name.TAG,
            "Promotions",
            { baseAppActions.openDeals(isSingleTop = isSingleTop()) },
            // Deals are only shown when insights are off and deals are switched on.
            { sdkFeatureFlags.isFeatureEnabled(DealsFeatureFlag.MODULE) && !insightsEnabled && dealsEnabled }
        ),
        BeesMenuItem(
            R.id.menu_rewards,
            listOf(R.id.rewardsMainFragment, R.id.enrollDynamicFragment),
            R.string.tab_rewards,
            R.drawable.ic_bottom_menu_rewards,
            Name.GIFT,
            "Rewards",
            { baseAppActions.openRewards() },
            { sdkFeatureFlags.isFeatureEnabled(RewardsFeatureFlag.MODULE) }
        ),
        BeesMenuItem(
            R.id.menu_insights,
            listOf(
                R.id.insightsFragment,
                com.dranero.serverdriven.orchestrator.R.id.serverDrivenUIMainFragment
            ),
            R.string.tab_insights,
            R.drawable.ic_bottom_menu_insights,
            Name.BAR_CHART_4,
            "POC Insights",
            { insightsHandler.openInsights(isSingleTop()) },
            { insightsEnabled }
        ),
        BeesMenuItem(
            R.id.menu_truck,
            listOf(
                R.id.overview,
                R.id.singleSellerCart,
                R.id.overviewComposeFragment,
                R.id.singleSellerCartHexa,
                R.id.cart,
                R.id.cartHexa,
                R.id.cartHostFragment
            ),
            R.string.menu_settings,
            R.drawable.ic_bottom_menu_truck,
            Name.TRUCK_ICON,
            "Cart",
            { baseAppActions.openCart() },
            shouldReturnToHomeOnBackButton = false
        )
    )

    // Merges the screen ids of all items, or only of those handling back button navigation.
    fun getScreenIds(filterByBackButtonNavigation: Boolean = false): HashSet<Int> {
        val items = if (filterByBackButtonNavigation) {
            getItems().filter { it.shouldReturnToHomeOnBackButton }
        } else {
            getItems()
        }
        // reduce throws on an empty list, so at least one item must pass the filter. Ids of
        // disabled items are merged too.
        return items
            .map { it.screenIds }
            .reduce { ids, next -> ids + next }
            .toHashSet()
    }

    /**
     * Only the cart item sets shouldReturnToHomeOnBackButton to false here, so this set is its screen
     * ids. A null destination yields false.
     */
    fun isDestinationWithoutBackButtonNavigation(destination: NavDestination?): Boolean =
        getScreenIdsWithoutBackButtonNavigation().contains(destination?.id)

    fun isCartDestination(destination: NavDestination?): Boolean =
        getCartIds().contains(destination?.id)

    fun isCartId(id: Int?): Boolean = getCartIds().contains(id)

    /**
     * Flags must be set before addEnabledItems, because the deals and insights predicates read
     * them. Nothing is removed here, and every enabled item goes to addMenuItem again on each
     * call.
     */
    fun updateMenuFlags(insightsEnabled: Boolean, dealsEnabled: Boolean) {
        this.insightsEnabled = insightsEnabled
        this.dealsEnabled = dealsEnabled
        addEnabledItems()
    }
}
