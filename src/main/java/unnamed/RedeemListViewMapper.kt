/*
 * Builds the redeem list screen model from a set of combos: the combo items come from the base
 * class, and a footer shows the selected points total against the balance. Point values are
 * formatted with the locale given to the constructor.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.RedeemFooterComponentVO
import com.dranero.android.rewards.data.domain.model.RedeemListVO
import java.util.Locale
import com.dranero.android.rewards.R.color as CardColors

class RedeemListViewMapper(
    val locale: Locale,
    rewardsConfigs: RewardsConfigs,
    createVariantSelectorPropsUseCase: CreateVariantSelectorPropsUseCase,
    devFeatureFlag: DevelopmentFeatureFlag
) : BaseCombosFinder(
    locale,
    rewardsConfigs,
    createVariantSelectorPropsUseCase,
    devFeatureFlag
) {

    fun buildRedeemList(comboList: Collection<Combo>): RedeemListVO {
        // The redeemable count is measured against userPoints, while the footer is measured
        // against pointBalance.
        val redeemableCount = ComboPoints.countRedeemable(comboList, userPoints = rewardsConfigs.userPoints)
        // The collection is copied into a list because buildCombos takes a list.
        val redeemItems = buildCombos(
            comboList.toList(),
            redeemableCount,
        )
        return RedeemListVO(
            combosList = redeemItems,
            footer = buildFooter(comboList)
        )
    }

    private fun buildFooter(comboList: Collection<Combo>): RedeemFooterComponentVO {
        val sumOfPoints = ComboPoints.sumOfPoints(comboList)

        val colors =
            if (sumOfPoints > rewardsConfigs.pointBalance) CardColors.overLimit else CardColors.withinLimit
        val pointText = buildPointsLabel(sumOfPoints = sumOfPoints)

        return RedeemFooterComponentVO(
            pointsText = pointText,
            pointsColor = colors
        )
    }

    private fun buildPointsLabel(sumOfPoints: Int): UiText {
        val sumOfPointsString = PointsFormatter.format(sumOfPoints, locale)
        val userPointsString = PointsFormatter.format(rewardsConfigs.pointBalance, locale)

        // The resource string gets the formatted total first and the formatted balance second.
        return UiText.Resource(
            R.string.total_with_points,
            sumOfPointsString,
            userPointsString
        )
    }
}
