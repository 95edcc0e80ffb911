/*
 * Maps each filter or switch option to its facet in a search's facets. Both whens are expressions
 * over enums, so they must cover every constant; a new constant stops compilation until it is
 * mapped here.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum

/**
 * The facet of a list of facets that a filter or a switch reads.
 */
object FacetItemFinder {
    /**
     * A null facet in the given facets passes straight through as the result.
     */
    fun findFilterItem(filterEnum: FilterEnum, facets: ShopexFacets): ShopexFacetItem? = when (filterEnum) {
        FilterEnum.BRAND -> facets.brands
        FilterEnum.SUPPLIER -> facets.suppliers
        FilterEnum.CONTAINER_TYPE -> facets.containers
        FilterEnum.ALCOHOL_PERCENTAGE -> facets.abv
        FilterEnum.COUNTRY_OF_ORIGIN -> facets.countriesOfOrigin
        FilterEnum.PRODUCT_CATEGORY -> facets.productCategory
        FilterEnum.PRODUCT_STYLE -> facets.productStyle
        FilterEnum.PACKAGES -> facets.packageNames
        FilterEnum.CONTAINER_DESCRIPTIONS -> facets.fullContainerDescriptions
        FilterEnum.VENDOR_DISPLAY_NAME -> facets.vendorDisplayName
    }

    /**
     * The same lookup for the three switches, each read from its own facet.
     */
    fun findSwitchItem(switchEnum: SwitchEnum, facets: ShopexFacets): ShopexFacetItem? = when (switchEnum) {
        SwitchEnum.PROMOTIONS -> facets.hasPromotion
        SwitchEnum.IN_STOCK -> facets.inStock
        SwitchEnum.IS_REGULAR -> facets.regular
    }
}
