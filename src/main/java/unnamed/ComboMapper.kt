/*
 * Maps remote redeemable payloads into domain Combo models, and maps Combos into cart
 * RewardsProduct entries. Remote lists go through toComboList, which numbers items by their list
 * position and recurses into variants. The multi-contract flag picks which remote id becomes the
 * Combo id, and the featured-redemption flag controls whether a combo is marked as prioritized.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct
import com.dranero.android.rewards.data.domain.model.ClubBHubRedeemables
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.ComboTypeEnum
import com.dranero.android.rewards.data.domain.model.Combos

fun List<Combo>.mapCombosToRewards(): List<RewardsProduct> {
    return map { combo ->
        combo.toRewardsProduct()
    }
}

fun Combo.toRewardsProduct(): RewardsProduct {
    // The when is exhaustive, so a new ComboTypeEnum value needs a branch here before this
    // compiles.
    return when (type) {
        ComboTypeEnum.DT, ComboTypeEnum.COMBO -> {
            RewardsProduct.ComboDT(id, quantity)
        }
        ComboTypeEnum.DT3P -> {
            RewardsProduct.ComboDT3P(id, quantity)
        }
        ComboTypeEnum.REDEEMABLE, ComboTypeEnum.ITEM -> {
            RewardsProduct.Redeemable(id, quantity)
        }
    }
}

fun RedeemablesRemote.toCombos(
    isMultiContract: Boolean,
    isFeaturedRedemptionEnabled: Boolean,
) = Combos(content.toComboList(isMultiContract, isFeaturedRedemptionEnabled))

/**
 * A null pointsSumOnCart becomes 0, and lineLimit is passed through unchanged.
 */
fun ClubBHubRedeemablesRemote.toClubBHubRedeemables(
    lineLimit: Int, isMultiContract: Boolean,
    isFeaturedRedemptionEnabled: Boolean,
) = ClubBHubRedeemables(
    priorityRedeemables = priorityRedeemables.toComboList(isMultiContract, isFeaturedRedemptionEnabled),
    pointsSumOnCart = pointsSumOnCart ?: 0,
    lineLimit = lineLimit
)

fun List<RedeemableRemote>.toComboList(
    isMultiContract: Boolean,
    isFeaturedRedemptionEnabled: Boolean,
): List<Combo> = mapIndexed { index, redeemable -> redeemable.toCombo(isMultiContract, isFeaturedRedemptionEnabled, index) }

/**
 * ComboTypeEnum.valueOf throws IllegalArgumentException when type matches no constant name.
 * Position is index + 1, so the first item gets position 1. A combo is prioritized only when
 * priority is non-null and the flag is on. hasStock is true when stock is absent. An empty
 * variants list becomes null rather than an empty list.
 */
internal fun RedeemableRemote.toCombo(
    isMultiContract: Boolean,
    isFeaturedRedemptionEnabled: Boolean,
    index: Int,
) =
    Combo(
        id = if (isMultiContract) platformId else redeemableId,
        image = image,
        points = points,
        limit = limit,
        title = title,
        type = ComboTypeEnum.valueOf(type),
        maxOrderQuantity = maxOrderQuantity,
        quantity = quantityOnCart ?: 0,
        stock = stock?.let { StockMapper.toStock(it) },
        position = index + 1,
        quantityMultiplier = assortment?.quantityMultiplier,
        availabilityCount = availability?.count,
        priority = priority,
        isPrioritizedCombo = priority != null && isFeaturedRedemptionEnabled,
        vendorName = vendorName,
        truckQuantity = quantityOnCart ?: 0,
        variants = variants?.takeIf { it.isNotEmpty() }?.toComboList(isMultiContract, isFeaturedRedemptionEnabled),
        pack = packages?.let { PackageMapper.toPackage(it) },
        hasStock = this.stock?.redeemAllowed ?: true,
        container = container?.let { ContainerMapper.toContainer(it) }
    )
