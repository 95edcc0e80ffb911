package unnamed

import com.dranero.android.rewards.data.domain.model.Container
import com.dranero.android.rewards.data.domain.model.PriceChallenge
import com.dranero.android.rewards.data.domain.model.Progression
import com.dranero.android.rewards.data.domain.model.Sku

/**
 * Missing container, pack, assortment or availability leave their fields null instead of failing.
 */
fun SkuRemoteLegacy.toSku(): Sku {
    // The same price feeds both price and priceChallenge.
    return Sku(
        id = id,
        name = itemName,
        imageUrl = itemImage,
        progression = Progression(
            itemQuantity = quantity,
            quantityPurchased = quantityPurchased
        ),
        container = container?.let(ContainerMapper::map),
        pack = pack?.let(PackMapper::map),
        quantityMultiplier = assortment?.quantityMultiplier,
        stock = availability?.count,
        maxOrderQuantity = maxOrderQuantity?.toInt(),
        price = price,
        priceChallenge = PriceChallenge(price)
    )
}
