/*
 * Converts ShopexFilters in both directions between the browse-domain type and the data-source
 * type. Each direction copies the same twelve fields one to one, so a round trip keeps every
 * mapped field. If either type gains a new field with a default value, that field stays at its
 * default unless both mappers copy it.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexFilters as BrowseShopexFilters

internal fun BrowseShopexFilters.toDataShopexFilters(): ShopexFilters {
    return ShopexFilters(
        abvRange = abvRange,
        brandName = brandName,
        containerName = containerName,
        countriesOfOrigin = countriesOfOrigin,
        supplier = supplier,
        productStyle = productStyle,
        productCategory = productCategory,
        hasPromotion = hasPromotion,
        inStock = inStock,
        regular = regular,
        packageName = packageName,
        fullContainerDescription = fullContainerDescription
    )
}

internal fun ShopexFilters.toBrowseShopexFilters(): BrowseShopexFilters {
    return BrowseShopexFilters(
        abvRange = abvRange,
        brandName = brandName,
        containerName = containerName,
        countriesOfOrigin = countriesOfOrigin,
        supplier = supplier,
        productStyle = productStyle,
        productCategory = productCategory,
        hasPromotion = hasPromotion,
        inStock = inStock,
        regular = regular,
        packageName = packageName,
        fullContainerDescription = fullContainerDescription
    )
}
