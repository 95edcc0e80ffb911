/*
 * Maps legacy remote SKUs to reward Sku models and reward SKUs to the cart's regular products. It
 * also flattens parent and variant IDs for lookup requests.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct
import com.dranero.android.rewards.data.domain.model.Container
import com.dranero.android.rewards.data.domain.model.PriceChallenge
import com.dranero.android.rewards.data.domain.model.Progression
import com.dranero.android.rewards.data.domain.model.Sku

/**
 * Quantity becomes the progression goal and quantityPurchased the actual count, both as doubles;
 * absent nested parts stay null, and price feeds both price and PriceChallenge.
 */
fun SkuRemoteLegacy.toSku(): Sku {
    return Sku(
        id = id,
        itemName = itemName,
        itemImage = itemImage,
        progression = Progression(
            goal = quantity.toDouble(),
            actual = quantityPurchased.toDouble()
        ),
        container = container?.let(ContainerMapper::toContainer),
        pack = pack?.let(PackageMapper::toPackage),
        quantityMultiplier = assortment?.quantityMultiplier,
        availabilityCount = availability?.count,
        maxOrderQuantity = maxOrderQuantity?.toInt(),
        price = price,
        priceChallenge = PriceChallenge(price)
    )
}

/**
 * Parents come first, each followed by its variants, so A with A1 and A2, then B, gives A, A1, A2,
 * B; duplicates are kept.
 */
fun List<Sku>.collectSkuIds(): List<String> {
    val productIds = mutableListOf<String>()
    forEach { parent ->
        productIds.add(parent.id)
        parent.variants?.forEach { productIds.add(it.id) }
    }
    return productIds
}

/**
 * The cart quantity is the SKU's quantitySelected.
 */
fun Sku.toRegularProduct(): RewardsProduct.Regular =
    RewardsProduct.Regular(id = id, quantity = quantitySelected)

fun List<Sku>.toRegularProducts(): List<RewardsProduct.Regular> =
    map { it.toRegularProduct() }
