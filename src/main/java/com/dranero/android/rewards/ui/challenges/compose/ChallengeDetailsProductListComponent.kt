/*
 * Renders a vertical list of product cards, one per sku in the given properties, with horizontal
 * dividers between them. Each card holds its own sku in local Compose state, remembered per
 * incoming sku. When a card reports a quantity change, the callback finds the variant for the
 * package id, records it as selected, sends the sku to the cart, and swaps in a copied sku with
 * updated quantities.
 */
package com.dranero.android.rewards.ui.challenges.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.compose.components.product_card.ProductCard
import com.dranero.android.rewards.data.domain.model.Sku

import com.dranero.android.rewards.R.color as CardColors
import unnamed.ProductCardProperties
import unnamed.findVariantByPackageId

@Composable
fun ChallengeDetailsProductListComponent(
    modifier: Modifier = Modifier,
    properties: ProductCardProperties,
) {
    Column(
        modifier = modifier.testTag("ChallengeDetailsProductListComponentColumn"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each sku is paired with its quantity tracker by position; getOrNull passes null when the
        // tracker list is shorter than the sku list.
        properties.skus.forEachIndexed { index, sku ->
            var skuItem by remember(sku) { mutableStateOf(sku) }
            // When skuItem changes to an unequal value, the card is recreated instead of reused,
            // so its internal remembered state starts fresh.
            key(skuItem) {
                ProductCard(
                    Modifier.testTag("ChallengeDetailsProductListComponentProductCard"),
                    skuItem,
                    properties,
                    properties.quantityTrackerProps.getOrNull(index),
                ) { quantity, packageId, selectedAll ->
                    val variant = skuItem.findVariantByPackageId(packageId)
                    // This is set on the current object before addItemToCart, so the cart call
                    // sees the chosen variant.
                    skuItem.selectedVariantId = variant.id
                    properties.addItemToCart(skuItem, quantity, selectedAll)
                    // Only assigning a new object triggers recomposition, because Compose does not
                    // observe the field mutation above.
                    skuItem = skuItem.copySkuOrVariantQuantities(
                        variant.id,
                        quantity,
                        selectedAll
                    )
                }
            }

            // Dividers go only between cards: with 3 skus, lastIndex is 2, so dividers follow
            // indexes 0 and 1. An empty list draws nothing.
            if (index < properties.skus.lastIndex) {
                DSMDivider(
                    Modifier.testTag("ChallengeDetailsProductListComponentDivider"),
                    DividerParameters(
                        Orientation.HORIZONTAL,
                        colorResource(id = CardColors.divider),
                        0.dp
                    )
                )
            }
        }
    }
}
