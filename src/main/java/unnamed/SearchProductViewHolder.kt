/*
 * Binds one search-result product into a RecyclerView row: image, name, package line, price,
 * out-of-stock overlay with badge, click handling and discount line. bind drives the private
 * helpers, and create inflates the layout and builds the holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.browsecommons.shared_components.ProductCellProps

class SearchProductViewHolder(
    private val binding: SearchProductBinding,
    private val listener: SearchProductListener,
    private val isDealsMessagingEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cellProps: ProductCellProps<SearchProduct>) {
        // With a null item, nothing in the row is touched.
        cellProps.item?.let { item ->
            with(binding) {
                itemImage.render(ImageProps(item.itemImage))

                itemName.render(ComponentProps(value = item.itemName))

                var format = ""
                item.searchPackage?.fullPackageDescription?.let { format += "$it" }

                // A bullet joins the two parts only when both exist: "12 x 350 ml" and "Can" give
                // "12 x 350 ml • Can". An empty container adds nothing, and with no package the
                // container text stands alone.
                item.container?.fullContainerDescription?.let { containerDesc ->
                    format += when {
                        format.isNotEmpty() && containerDesc.isNotEmpty() -> " • $containerDesc"
                        format.isNotEmpty() && containerDesc.isEmpty() -> containerDesc
                        else -> {
                            containerDesc
                        }
                    }
                }
                // A null isReturnable renders as not returnable.
                volumeDescription.render(
                    VolumeProps(
                        volumeFormatted = format,
                        returnable = item.isReturnable == true
                    )
                )
                bindPromoStyle(binding, cellProps)
                val isUnavailable = isUnavailable(item)
                outOfStockView.render(OutOfStockViewProps(isUnavailable, resolveBadgeIcon(item)))
                // Reports the id with the row's position at click time; rows without an id ignore
                // clicks.
                cardview.setOnClickListener {
                    item.id?.let {
                        listener.onItemClick(it, layoutPosition)
                    }
                }

                bindDiscountTitle(binding, item)
            }
        }
    }

    /**
     * Only the three stock-control types get a badge icon; any other type, or null, gets none.
     */
    private fun resolveBadgeIcon(item: SearchProduct) = when (item.solutionType) {
        StockControlType.MESSAGING -> StockControlIcons.messaging
        StockControlType.ADJUSTING -> StockControlIcons.adjusting
        StockControlType.SKU_LIMIT -> StockControlIcons.skuLimit
        else -> null
    }

    private fun isUnavailable(
        item: SearchProduct
    ): Boolean {
        val onlyControlTypes = listOf(StockControlType.ADJUSTING, StockControlType.MESSAGING)
        // ADJUSTING and MESSAGING products are unavailable only when the inventory count is
        // exactly zero.
        val isQuantityAdjusting =
            onlyControlTypes.contains(item.solutionType) && item.inventoryCount == 0

        // a missing limit or balance counts as available
        val isSkuLimit = if (item.solutionType == StockControlType.SKU_LIMIT) {
            item.limit?.balance ?: 9999
        } else null

        // For SKU_LIMIT, a balance of zero or less means unavailable: -1 gives true and 3 gives
        // false. Other types leave isSkuLimit null, which yields false.
        return isQuantityAdjusting || isSkuLimit?.let { it <= 0 } == true
    }

    private fun bindDiscountTitle(
        itemBinding: SearchProductBinding,
        product: SearchProduct
    ) {

        // With deals messaging off, both discount views are hidden and nothing else is bound.
        if (!isDealsMessagingEnabled) {
            itemBinding.multipleDiscountsLink.visibility = View.GONE
            itemBinding.discountTitle.visibility = View.GONE
            return
        }
        // The link shows when hasMultiplePromotions is true; the single title shows otherwise,
        // null included.
        itemBinding.discountTitle.isVisible = product.hasMultiplePromotions != true
        itemBinding.multipleDiscountsLink.isVisible = product.hasMultiplePromotions == true

        if (product.hasMultiplePromotions != true) {
            // Uses the first non-empty title, checking the discount before the combo: an empty
            // discount title and a combo titled "2 for 1" show "2 for 1".
            listOfNotNull(
                product.discounts?.firstOrNull()?.title,
                product.combos?.firstOrNull()?.title
            ).firstOrNull {
                it.isNotEmpty()
            }?.let { title ->
                itemBinding.discountTitle.render(
                    ComponentProps(
                        value = title
                    )
                )
            } ?: run {
                // When no usable title exists, the title view that was just made visible is hidden
                // again.
                itemBinding.discountTitle.visibility = View.GONE
            }
        }
    }

    private fun bindPromoStyle(
        itemBinding: SearchProductBinding,
        cellProps: ProductCellProps<SearchProduct>
    ) {
        itemBinding.priceView.applyStyles(
            PriceViewStyle(
                discountPriceTextSize = 16f,
                priceTextSize = 14f
            )
        )
        // Without priceInfo, the price view is styled but not rendered.
        cellProps.priceInfo?.let { itemBinding.priceView.render(it) }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            listener: SearchProductListener,
            isDealsMessagingEnabled: Boolean
        ): SearchProductViewHolder {

            val binding = SearchProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchProductViewHolder(
                binding,
                listener,
                isDealsMessagingEnabled = isDealsMessagingEnabled
            )
        }
    }
}
