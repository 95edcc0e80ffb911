/*
 * Chooses a placeholder resource id from two browse flags, re-reading them on every access because
 * the property has a custom getter.
 */
package unnamed

import com.dranero.android.deals.core.base.UnifiedPromotionType

class PlaceholderResolver(private val browseFlags: BrowseFlags) {
    val placeholderResId: Int
        get() = if (browseFlags.unifiedPromotionICEnabled) {
            if (browseFlags.placeholderForInteractiveCombo) {
                ImageDefaults.interactiveComboPlaceholder
            } else {
                UnifiedPromotionType.INTERACTIVE.placeholder
            }
        } else {
            UnifiedPromotionType.MIX_MATCH.placeholder
        }
}
