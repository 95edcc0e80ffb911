/*
 * Fixed, ordered list of four key journey shortcuts, visible only within this module.
 */
package unnamed

import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.KeyJourneyShortcut

internal val shortcuts = listOf(
    KeyJourneyShortcut.PROMOTIONS,
    KeyJourneyShortcut.ORDERS,
    KeyJourneyShortcut.INVOICES,
    KeyJourneyShortcut.SUPPORT
)
