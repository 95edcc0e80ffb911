package com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.HomeDrawables
import unnamed.HomeStrings

/**
 * Each entry pairs a label string resource with an icon drawable; the entry's name is also the
 * shortcut_name sent to analytics.
 */
enum class KeyJourneyShortcut(@StringRes val title: Int, @DrawableRes val icon: Int) {
    PROMOTIONS(HomeStrings.shortcutPromotions, HomeDrawables.icShortcutPromotions),
    ORDERS(HomeStrings.shortcutOrders, HomeDrawables.icShortcutOrders),
    INVOICES(HomeStrings.shortcutInvoices, HomeDrawables.icShortcutInvoices),
    SUPPORT(HomeStrings.shortcutSupport, HomeDrawables.icShortcutSupport)
}
