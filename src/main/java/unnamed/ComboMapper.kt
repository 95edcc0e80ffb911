package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.ComboTypeEnum

fun List<Combo>.mapCombosToRewards(): List<RewardsProduct> {
    return map { combo ->
        combo.toRewardsProduct()
    }
}

fun Combo.toRewardsProduct(): RewardsProduct {
    // Exhaustive over ComboTypeEnum, so a new type breaks compilation here; DT and COMBO share one
    // mapping, as do REDEEMABLE and ITEM.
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
