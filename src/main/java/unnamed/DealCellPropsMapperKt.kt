/*
 * Converts product cell props of Deals, CrossDiscountItem or CartItem2 into DealCellProps, copying
 * the display fields and attaching the item turned into datasource deals. The three mappers wrap
 * the build in runCatching, so any exception, including checkNotNull on a missing title, gives
 * null instead of a cell. Missing volume info becomes an empty VolumeProps.
 */
package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsedomain.deals.model.Deals

fun ProductCellProps<Deals>.mapDealsCell(position: Int = 0): DealCellProps? {
    // Position defaults to 0. A null title makes checkNotNull throw, so that cell comes back as
    // null.
    return runCatching {
        DealCellProps(
            titleInfo = checkNotNull(title),
            volumeInfo = volumeInfo ?: VolumeProps(),
            priceInfo = priceInfo,
            imageInfo = image,
            id = id,
            position = position,
            item = item.toDatasourceDeals(),
            page = page,
            pageItemCount = pageItemCount
        )
    }.getOrNull()
}

fun ProductCellProps<CrossDiscountItem>.mapPromotionCell(promotion: Deals, position: Int): DealCellProps? {
    return runCatching {
        // Wraps the single cross-discount item in a copy of the promotion, so each cell carries
        // the promotion limited to its own item.
        val deals = promotion.copy(
            items = listOf<CrossDiscountItem>(item)
        ).toDatasourceDeals()
        DealCellProps(
            titleInfo = checkNotNull(title),
            volumeInfo = volumeInfo ?: VolumeProps(),
            priceInfo = priceInfo,
            imageInfo = image,
            id = id,
            position = position,
            item = deals,
            page = page,
            pageItemCount = pageItemCount
        )
    }.getOrNull()
}

/**
 * Unlike the other two mappers, a missing title becomes an empty ComponentProps instead of
 * failing. The item is converted together with the items of all given props, or with null when
 * props is null.
 */
fun ProductCellProps<CartItem2>.mapProductCell(props: List<ProductCellProps<CartItem2>>?, position: Int): DealCellProps? {
    return runCatching {
        val deals = item.toDeals(
            props?.map { it.item }
        ).toDatasourceDeals()
        DealCellProps(
            titleInfo = title ?: ComponentProps(),
            volumeInfo = volumeInfo ?: VolumeProps(),
            priceInfo = priceInfo,
            imageInfo = image,
            id = id,
            position = position,
            item = deals,
            page = page,
            pageItemCount = pageItemCount
        )
    }.getOrNull()
}

/**
 * There is no runCatching here, so an exception from toDeals reaches the caller. The cart item is
 * converted with a list holding only itself.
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
