package com.dranero.android.sdk.commons.deeplink

/**
 * The bottom-menu tab a deeplink belongs to; [value] is the name of the tab's menu item.
 */
enum class BEESBottomNavigationTab(val value: String) {
    MENU_BROWSE("menu_browse"),
    MENU_MY_ACCOUNT("menu_my_account"),
    MENU_PROMOTIONS("menu_deals"),
    MENU_INSIGHTS("menu_insights"),
    MENU_CART("menu_truck")
}
