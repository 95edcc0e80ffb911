/*
 * Builds analytics values: a menu-interaction event, a screen name for each navigation
 * destination, and the origin of a partner-store switch derived from the POC change screen.
 */
package com.dranero.android.tapwiser.core.constants

import androidx.annotation.IdRes
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.android.tapwiser.argentina.R
import com.segment.generated.MenuInteraction

object SegmentConstants {
    /**
     * The value stream is always sent as an empty string, and the subcategory is passed as given,
     * which may be null.
     */
    fun buildMenuInteraction(menu: String, subCategory: String? = null): MenuInteraction =
        MenuInteraction.Builder()
            .menuCategory(menu)
            .menuSubcategory(subCategory)
            .valueStream("")
            .build()

    enum class ScreenName(val screenName: String) {
        SEARCH("Search"), ITEMS("Products"), HOME("Homepage"), RIO("Rio"), CART("Cart")
    }

    /**
     * Maps a navigation destination id to the name of its screen, as defined
     * by the [SegmentConstants.ScreenName] enum class; other ids map to "".
     */
    fun getScreenNameForDestination(@IdRes id: Int?): String = when (id) {
        // Three list destinations (rioParList, emptyList and hexaParList) all report the RIO name,
        // so analytics sees them as one screen. A null id also falls through to else.
        R.id.searchFragment -> ScreenName.SEARCH.screenName
        R.id.itemsFragment -> ScreenName.ITEMS.screenName
        R.id.homeFragment -> ScreenName.HOME.screenName
        R.id.rioParListFragment -> ScreenName.RIO.screenName
        R.id.emptyListFragment -> ScreenName.RIO.screenName
        R.id.hexaParListFragment -> ScreenName.RIO.screenName
        R.id.cart -> ScreenName.CART.screenName
        else -> ""
    }

    enum class PartnerStorePocSwitch {
        POC_SWITCH_DROPDOWN, HOMESCREEN
    }

    /**
     * Only ACCOUNT_SWITCH maps to the dropdown. Every other ChangePocScreen value falls to else
     * and maps to HOMESCREEN.
     */
    fun toPocSwitch(changePocScreen: ChangePocScreen): PartnerStorePocSwitch = when (changePocScreen) {
        ChangePocScreen.ACCOUNT_SWITCH -> PartnerStorePocSwitch.POC_SWITCH_DROPDOWN
        else -> PartnerStorePocSwitch.HOMESCREEN
    }
}
