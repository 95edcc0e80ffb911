/*
 * Finds reward combos a user can still redeem by working out the points left after those already
 * committed in the cart and passing them, with the priority redeemables, to the base class's
 * buildCombos.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.ClubBHubRedeemables
import com.dranero.android.rewards.data.domain.model.CombosVO
import java.util.Locale

class RedeemableCombosFinder(
    locale: Locale,
    rewardsConfigs: RewardsConfigs,
    createVariantSelectorPropsUseCase: CreateVariantSelectorPropsUseCase,
    devFeatureFlag: DevelopmentFeatureFlag
) : BaseCombosFinder(locale, rewardsConfigs, createVariantSelectorPropsUseCase, devFeatureFlag) {

    fun findCombos(redeemable: ClubBHubRedeemables): List<CombosVO> {
        // Points already spent in the cart are not available for further combos
        val pointsBalance = userPoints.balance - redeemable.pointsSumOnCart

        // Clamping keeps the balance non-negative: 100 points with 130 already in the cart gives
        // -30, which is passed on as 0.
        return buildCombos(redeemable.priorityRedeemables, pointsBalance.coerceAtLeast(0))
    }
}
