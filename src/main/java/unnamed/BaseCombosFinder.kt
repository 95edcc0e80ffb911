package unnamed

import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.ComboErrorType
import com.dranero.android.rewards.data.domain.model.ComboVO
import com.dranero.android.rewards.data.domain.model.CombosVO
import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.rewards.data.domain.model.TrackingAttributes
import java.util.Locale

/**
 * Builds the redeemable cards: each combo with its first variant and, when several packages are
 * on, their package selector. A card can take what the points left pay for, up to the combo's
 * limit; its error tells which of the two stops it.
 */
open class BaseCombosFinder(
    private val locale: Locale,
    protected val rewardsConfigs: RewardsConfigs,
    private val createVariantSelectorPropsUseCase: CreateVariantSelectorPropsUseCase,
    private val devFeatureFlag: DevelopmentFeatureFlag
) {

    /** The account's points and tier. */
    protected val userPoints: Rewards get() = rewardsConfigs.userPoints

    protected fun buildCombos(combos: List<Combo>, pointsBalance: Int): List<CombosVO> =
        combos.map { combo ->
            CombosVO(
                first = combo.toComboVO(pointsBalance, combos.size),
                second = combo.variants?.firstOrNull()?.toComboVO(pointsBalance, combos.size),
                variantSelector = if (devFeatureFlag.isMultiplePackagesEnabled()) createVariantSelectorPropsUseCase(combo) else null
            )
        }

    private fun Combo.toComboVO(pointsBalance: Int, listSize: Int): ComboVO {
        // More units than the points pay for, or than the limit allows, cannot be added.
        val affordable = if (points > 0) pointsBalance / points else limit
        val byBalance = truckQuantity + affordable < limit
        return ComboVO(
            id = id,
            title = title,
            points = UiText.Literal(points.format(locale)),
            quantity = quantity,
            limit = UiText.Literal(limit.format(locale)),
            image = image,
            display3PMessage = vendorName != null,
            stock = stock,
            stockVisibility = stock != null,
            truckQuantity = truckQuantity,
            maxRedeemLimit = if (byBalance) truckQuantity + affordable else limit,
            errorType = if (byBalance) ComboErrorType.Balance else ComboErrorType.Limit(limit),
            maxOrderQuantity = maxOrderQuantity,
            quantityMultiplier = quantityMultiplier,
            availabilityCount = availabilityCount,
            trackingAttributes = TrackingAttributes(originalCombo = this, combosListSize = listSize),
            vendorName = vendorName,
            showCartAlert = showCartAlert,
            pack = pack,
            hasStock = hasStock
        )
    }
}
