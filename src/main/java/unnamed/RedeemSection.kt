/*
 * Chooses which redeem UI section to show from a RedeemSectionVO: nothing when redeem is disabled,
 * a carousel when there are combos, and a card otherwise.
 */
package unnamed

import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.data.domain.model.CombosVO
import com.dranero.android.rewards.ui.redeem.compose.RedeemCartAction

internal sealed interface RedeemSection {

    data class Carousel(
        val trackingEvent: AnalyticsTracker,
        val list: List<CombosVO>,
        val openRedemptionList: () -> Unit,
        val onEvent: (RedeemCartAction) -> Unit,
        val onPageChanged: (pageIndex: Int) -> Unit,
        val lineLimit: Int,
        val changeVariantFromCombosVOUseCase: ChangeVariantFromCombosVOUseCase,
        val isRedeemMultiplePackagesEnabled: Boolean,
    ) : RedeemSection

    /**
     * Keeps only tracking and the redemption-list callback; it is used when combos are null or
     * empty.
     */
    data class Card(
        val trackingEvent: AnalyticsTracker,
        val openRedemptionList: () -> Unit,
    ) : RedeemSection

    object EmptyRedeemSection : RedeemSection

    companion object {
        /**
         * run makes the VO's members, such as onEvent, onPageChanged and lineLimit, readable
         * without a qualifier inside the block.
         */
        fun create(
            sectionVO: RedeemSectionVO,
            trackingEvent: AnalyticsTracker,
            openRedemptionList: () -> Unit
        ): RedeemSection = sectionVO.run {
            // The enabled flag is checked first, so any combos are ignored when redeem is off.
            if (!isRedeemEnabled) return EmptyRedeemSection

            val list = sectionVO.combos

            if (!list.isNullOrEmpty()) {
                // A null lineLimit is passed on as 0.
                Carousel(
                    trackingEvent = trackingEvent,
                    list = list,
                    openRedemptionList = openRedemptionList,
                    onEvent = onEvent,
                    onPageChanged = onPageChanged,
                    lineLimit = lineLimit ?: 0,
                    changeVariantFromCombosVOUseCase = changeVariantFromCombosVOUseCase,
                    isRedeemMultiplePackagesEnabled = isRedeemMultiplePackagesEnabled
                )
            } else Card(trackingEvent, openRedemptionList)
        }
    }
}
