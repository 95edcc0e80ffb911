package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsedomain.deals.model.Deals

fun ProductCellProps<Deals>.mapDealsCell(position: Int = 0): DealCellProps? {
    // Any exception, including a null title, gives null instead of a cell.
    return runCatching {
        DealCellProps(
            title = checkNotNull(title),
            volume = volumeInfo ?: VolumeProps(),
            price = priceInfo,
            image = image,
            id = id,
            position = position,
            deals = item.mapDeals(),
            page = page,
            pageItemCount = pageItemCount
        )
    }.getOrNull()
}

/**
 * The promotion is narrowed to this single item before mapping.
 */
fun ProductCellProps<CrossDiscountItem>.mapPromotionCell(promotion: Deals, position: Int): DealCellProps? {
    return runCatching {
        val deals = promotion.copy(
            items = listOf<CrossDiscountItem>(item)
        ).mapDeals()
        DealCellProps(
            title = checkNotNull(title),
            volume = volumeInfo ?: VolumeProps(),
            price = priceInfo,
            image = image,
            id = id,
            position = position,
            deals = deals,
            page = page,
            pageItemCount = pageItemCount
        )
    }.getOrNull()
}

fun ProductCellProps<CartItem2>.mapProductCell(props: List<ProductCellProps<CartItem2>>?, position: Int): DealCellProps? {
    return runCatching {
        val deals = item.toDeals(
            props?.map { it.item }
        ).mapDeals()
        // A null title falls back to an empty ComponentProps, so a missing title doesn't drop this
        // cell.
        DealCellProps(
            title = title ?: ComponentProps(),
            volume = volumeInfo ?: VolumeProps(),
            price = priceInfo,
            image = image,
            id = id,
            position = position,
            deals = deals,
            page = page,
            pageItemCount = pageItemCount
        )
    }.getOrNull()
}

/**
 * This has no runCatching, so exceptions propagate. The item becomes a Deals holding only itself.
 */
fun ProductCellProps<CartItem2>.toDealsCell(): ProductCellProps<Deals> = ProductCellProps(
    item = item.toDeals(items = listOf(item)),
    title = title,
    volumeInfo = volumeInfo,
    image = image,
    priceInfo = priceInfo,
    quantityProps = quantityProps,
    id = id,
    page = page,
    pageItemCount = pageItemCount
)
