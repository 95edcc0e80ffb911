/*
 * Builds a pair of optional banner props for deals. The first slot holds a multiple-deals image
 * and the second holds a title banner, and at most one of them is filled.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Combo
import com.dranero.android.beesdatasource.datasource.productlist.model.Discounts

class DealsMessageUseCase(private val browseFlags: BrowseFlags) {

    fun createBannerPair(
        combos: List<Combo>?,
        discounts: List<Discounts>?,
        hasMultipleDeals: Boolean
    ): Pair<ComponentProps?, ComponentProps?> {
        // When the interactive combo flag is off, both banners are suppressed.
        if (!browseFlags.interactiveComboEnabled) {
            return Pair(null, null)
        }
        return if (hasMultipleDeals) {
            Pair(createMultiDealState(), null)
        } else {
            Pair(null, buildDealTitleState(combos, discounts))
        }
    }

    fun createMultiDealState(): ComponentProps {
        return ComponentProps(
            img = DealsResources.MULTIPLE_DEALS
        )
    }

    fun buildDealTitleState(
        combos: List<Combo>?,
        discounts: List<Discounts>?
    ): ComponentProps {
        // Uses the first combo's title if it is non-blank, otherwise the first discount's title.
        // When neither exists, the value stays null.
        val dealTitle = combos?.firstOrNull()?.title?.takeIf { it.isNotBlank() }
            ?: discounts?.firstOrNull()?.title?.takeIf { it.isNotBlank() }

        return ComponentProps(value = dealTitle)
    }

}
