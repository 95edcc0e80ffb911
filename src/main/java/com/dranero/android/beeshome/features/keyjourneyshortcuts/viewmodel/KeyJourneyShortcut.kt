/*
 * Lists the four shortcut choices, each pairing a string resource for its title with a drawable
 * resource for its icon; ShortcutsViewModel maps every constant to a navigation action.
 */
package com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel

import com.dranero.android.beeshome.R

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class KeyJourneyShortcut(@StringRes val title: Int, @DrawableRes val icon: Int) {
    PROMOTIONS(R.string.shortcut_promotions, R.drawable.ic_shortcut_promotions),
    ORDERS(R.string.shortcut_orders, R.drawable.ic_shortcut_orders),
    INVOICES(R.string.shortcut_invoices, R.drawable.ic_shortcut_invoices),
    SUPPORT(R.string.shortcut_support, R.drawable.ic_shortcut_support)
}
