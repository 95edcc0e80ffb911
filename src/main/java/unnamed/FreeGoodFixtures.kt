/*
 * Holds fixed sample free-good values in a singleton object: a list of two FreeGood entries, one
 * standalone FreeGoodItem and one FreeGoodParent. The values are read-only vals built once, when
 * the object is first used, so every caller shares the same instances. Several items repeat the
 * same field values across fixtures, so code that matches items by itemId or skuId can be
 * exercised against overlapping data.
 */
package unnamed

import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.FreeGoodItem
import com.dranero.android.checkout.entity.FreeGoodParent

object FreeGoodFixtures {

    /**
     * Both entries share hashcode, dealId, itemCount 10.0, createdAt and status, and differ only
     * in items: the first has one item (id/sku), the second has two (id2/sku1 and id3/sku2). A
     * lookup keyed on hashcode or dealId alone cannot tell them apart.
     */
    val freeGoods = listOf(
        FreeGood(
            hashcode = "hashcode",
            dealId = "dealId",
            pricingReason = "pricingReason",
            itemCount = 10.0,
            items = listOf(
                FreeGoodItem(
                    itemId = "id",
                    skuId = "sku",
                    vendorItemId = "vendorItemId",
                    itemImageUrl = "image",
                    name = "name",
                    containerDescription = "containerDescription",
                    quantity = 0
                )
            ),
            createdAt = "2021-01-01",
            status = "PARTIAL_FREE_GOOD"
        ),
        FreeGood(
            hashcode = "hashcode",
            dealId = "dealId",
            pricingReason = "pricingReason",
            itemCount = 10.0,
            items = listOf(
                FreeGoodItem(
                    itemId = "id2",
                    skuId = "sku1",
                    vendorItemId = "vendorItemId",
                    itemImageUrl = "https://assets.example/media/catalog/product//c/o/colorado_appia_300.jpg",
                    name = "name",
                    containerDescription = "containerDescription",
                    quantity = 0
                ),
                FreeGoodItem(
                    itemId = "id3",
                    skuId = "sku2",
                    vendorItemId = "vendorItemId",
                    itemImageUrl = "https://assets.example/media/catalog/product//c/o/colorado_appia_300.jpg",
                    name = "name",
                    containerDescription = "containerDescription",
                    quantity = 0
                )
            ),
            createdAt = "2021-01-01",
            status = "PARTIAL_FREE_GOOD"
        )
    )

    /**
     * Carries the same field values as the fourth item of parentFreeGood (id5/sku4) and appears in
     * neither freeGoods entry, so it can stand for an item that is present only in the parent.
     */
    val freeGoodItem = FreeGoodItem(
        itemId = "id5",
        skuId = "sku4",
        vendorItemId = "vendorItemId",
        itemImageUrl = "https://assets.example/media/catalog/product//c/o/colorado_appia_300.jpg",
        name = "name",
        containerDescription = "containerDescription",
        quantity = 0
    )

    /**
     * Lists four items, id2 to id5. The first two have the same values as the items of the second
     * freeGoods entry, and the last matches freeGoodItem. itemCount is set to 0 independently of
     * the four-item list, and every item's quantity is 0.
     */
    val parentFreeGood = FreeGoodParent(
        itemCount = 0,
        totalAmount = 10.0,
        items = listOf(
            FreeGoodItem(
                itemId = "id2",
                skuId = "sku1",
                vendorItemId = "vendorItemId",
                itemImageUrl = "https://assets.example/media/catalog/product//c/o/colorado_appia_300.jpg",
                name = "name",
                containerDescription = "containerDescription",
                quantity = 0
            ),
            FreeGoodItem(
                itemId = "id3",
                skuId = "sku2",
                vendorItemId = "vendorItemId",
                itemImageUrl = "https://assets.example/media/catalog/product//c/o/colorado_appia_300.jpg",
                name = "name",
                containerDescription = "containerDescription",
                quantity = 0
            ),
            FreeGoodItem(
                itemId = "id4",
                skuId = "sku3",
                vendorItemId = "vendorItemId",
                itemImageUrl = "https://assets.example/media/catalog/product//c/o/colorado_appia_300.jpg",
                name = "name",
                containerDescription = "containerDescription",
                quantity = 0
            ),
            FreeGoodItem(
                itemId = "id5",
                skuId = "sku4",
                vendorItemId = "vendorItemId",
                itemImageUrl = "https://assets.example/media/catalog/product//c/o/colorado_appia_300.jpg",
                name = "name",
                containerDescription = "containerDescription",
                quantity = 0
            )
        ),
        createdAt = "2021-01-01",
        status = "PARTIAL_FREE_GOOD"
    )
}
