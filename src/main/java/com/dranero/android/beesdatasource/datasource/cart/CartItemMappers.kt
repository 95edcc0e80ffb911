package com.dranero.android.beesdatasource.datasource.cart

import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.DealsProduct
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct

fun AlgoSellingProduct.toCartItem() = CartItem(id = id, quantity = quantity, type = type.productType, analyticsData = analyticsData)

/** A cart line of a kind that no suggestion list adds counts as a regular product. */
fun CartItem.toAlgoSellingProduct() = AlgoSellingProduct(
    id = id,
    quantity = quantity,
    type = CartAlgoSellingService.AlgoSellingType.values().firstOrNull { it.productType == type }
        ?: CartAlgoSellingService.AlgoSellingType.REGULAR,
    analyticsData = analyticsData
)

fun DealsProduct.toCartItem() = CartItem(id = id, quantity = quantity, type = type.productType, analyticsData = analyticsData)

/** A cart line of a kind that is not a deal counts as a regular product. */
fun CartItem.toDealsProduct(): DealsProduct = when (type) {
    ProductType.COMBO_DISCOUNT -> DealsProduct.ComboDiscount(id, quantity, analyticsData)
    ProductType.COMBO_FREE_GOOD -> DealsProduct.ComboFreeGood(id, quantity, analyticsData)
    else -> DealsProduct.Regular(id, quantity, analyticsData)
}

fun List<RewardsProduct>.toListCartItem() = map { product ->
    CartItem(
        id = product.id,
        quantity = product.quantity,
        type = product.type.productType,
        analyticsData = product.analyticsData?.let {
            AnalyticsData(isRedemption = it.isRedemption, promotionType = it.promotionType)
        }
    )
}

/** A cart line of a kind that is not a reward counts as a regular product. */
fun CartItem.toRewardsProduct(): RewardsProduct = when (type) {
    ProductType.COMBO_DT -> RewardsProduct.ComboDT(id, quantity)
    ProductType.COMBO_DT_3P -> RewardsProduct.ComboDT3P(id, quantity)
    ProductType.REDEEMABLE -> RewardsProduct.Redeemable(id, quantity)
    else -> RewardsProduct.Regular(id, quantity)
}
