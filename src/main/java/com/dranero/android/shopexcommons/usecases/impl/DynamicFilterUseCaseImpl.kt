/*
 * Turns search input into facet requests and edits the filter selections held in ShopexFacets.
 * getFacets puts the term, category, applied filters and store-scope flag into request parameters,
 * then returns only the facets from the repository's reply. addFilter and removeFilter branch on
 * an Either. A Left FilterEnum edits the option list of one multi-choice facet, and a Right
 * SwitchEnum sets or clears one toggle facet. Both change the facets they are given before
 * returning facets.copy(), so the caller's argument also carries the change.
 */
package com.dranero.android.shopexcommons.usecases.impl

import com.dranero.android.beesdatasource.datasource.dynamicFilters.domain.models.facets.request.DynamicFiltersRequestParameters
import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.dynamicFilters.repository.DynamicFiltersRepository
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum
import unnamed.DynamicFilterUseCase
import unnamed.Either

class DynamicFilterUseCaseImpl(
    private val repository: DynamicFiltersRepository
) : DynamicFilterUseCase {

    override suspend fun getFacets(
        term: String?,
        categoryId: String?,
        filtersApplied: ShopexFilters?,
        screenType: DynamicFiltersEnum?,
        shouldShowFiltersFromAllStores: Boolean
    ): ShopexFacets {
        // The constructor is called by position, and its order (term, filters, category, flag)
        // differs from this method's parameters, so any reordering must follow the constructor's
        // declaration.
        val parameters = DynamicFiltersRequestParameters(
            term,
            filtersApplied,
            categoryId,
            shouldShowFiltersFromAllStores
        )

        // screenType is passed beside the parameters rather than inside them, and the rest of the
        // repository reply is dropped.
        return repository.getDynamicFilters(parameters, screenType).facets
    }

    override fun isEnabled() = repository.isEnabled()

    override fun addFilter(
        facets: ShopexFacets,
        filterEnum: Either<FilterEnum, SwitchEnum>,
        option: String
    ): ShopexFacets {
        // The safe cast yields null for a Right value, so switch filters fall through to the else
        // branch; for example, Either.Right(SwitchEnum.IN_STOCK) reaches the inner when and sets
        // inStock.
        when ((filterEnum as? Either.Left)?.left) {
            FilterEnum.BRAND -> facets.brands = addOption(facets.brands, option)
            FilterEnum.VENDOR_DISPLAY_NAME -> facets.vendorDisplayName =
                addOption(facets.vendorDisplayName, option)
            FilterEnum.SUPPLIER -> facets.suppliers = addOption(facets.suppliers, option)
            FilterEnum.CONTAINER_TYPE -> facets.containers = addOption(facets.containers, option)
            FilterEnum.ALCOHOL_PERCENTAGE -> facets.abv = addOption(facets.abv, option)
            FilterEnum.COUNTRY_OF_ORIGIN -> facets.countriesOfOrigin =
                addOption(facets.countriesOfOrigin, option)
            FilterEnum.PRODUCT_STYLE -> facets.productStyle = addOption(facets.productStyle, option)
            FilterEnum.PRODUCT_CATEGORY -> facets.productCategory =
                addOption(facets.productCategory, option)
            FilterEnum.PACKAGES -> facets.packageNames = addOption(facets.packageNames, option)
            FilterEnum.CONTAINER_DESCRIPTIONS -> facets.fullContainerDescriptions =
                addOption(facets.fullContainerDescriptions, option)
            else -> {
                // An unmatched or null value hits the inner else, which leaves facets unchanged;
                // the null it yields is discarded.
                when ((filterEnum as? Either.Right)?.right) {
                    // Toggle facets carry no option list; being non-null with option true marks
                    // them active.
                    SwitchEnum.IN_STOCK -> facets.inStock =
                        createActiveItem()
                    SwitchEnum.PROMOTIONS -> facets.hasPromotion =
                        createActiveItem()
                    SwitchEnum.IS_REGULAR -> facets.regular =
                        createActiveItem()
                    else -> null
                }
            }
        }
        // The edit above has already been written into the argument, so the return value and the
        // passed facets hold the same selections.
        return facets.copy()
    }

    override fun removeFilter(
        facets: ShopexFacets,
        filterEnum: Either<FilterEnum, SwitchEnum>,
        option: String
    ): ShopexFacets {
        when ((filterEnum as? Either.Left)?.left) {
            FilterEnum.BRAND -> facets.brands = removeOption(facets.brands, option)
            FilterEnum.VENDOR_DISPLAY_NAME -> facets.vendorDisplayName =
                removeOption(facets.vendorDisplayName, option)
            FilterEnum.SUPPLIER -> facets.suppliers = removeOption(facets.suppliers, option)
            FilterEnum.CONTAINER_TYPE -> facets.containers = removeOption(facets.containers, option)
            FilterEnum.ALCOHOL_PERCENTAGE -> facets.abv = removeOption(facets.abv, option)
            FilterEnum.COUNTRY_OF_ORIGIN -> facets.countriesOfOrigin =
                removeOption(facets.countriesOfOrigin, option)
            FilterEnum.PRODUCT_STYLE -> facets.productStyle =
                removeOption(facets.productStyle, option)
            FilterEnum.PRODUCT_CATEGORY -> facets.productCategory =
                removeOption(facets.productCategory, option)
            FilterEnum.PACKAGES -> facets.packageNames = removeOption(facets.packageNames, option)
            FilterEnum.CONTAINER_DESCRIPTIONS -> facets.fullContainerDescriptions =
                removeOption(facets.fullContainerDescriptions, option)
            else -> {
                when ((filterEnum as? Either.Right)?.right) {
                    // Clearing a toggle sets it to null rather than to an item with option false,
                    // which matches how addFilter marks it active.
                    SwitchEnum.IN_STOCK -> facets.inStock = null
                    SwitchEnum.PROMOTIONS -> facets.hasPromotion = null
                    SwitchEnum.IS_REGULAR -> facets.regular = null
                    else -> null
                }
            }
        }
        return facets.copy()
    }

    /**
     * A null item or null options list starts from empty, and duplicates are not checked, so
     * adding "A" to ["A"] gives ["A", "A"].
     */
    private fun addOption(facetItem: ShopexFacetItem?, option: String): ShopexFacetItem =
        ShopexFacetItem(
            facetItem?.options.orEmpty().plus(option)
        )

    // Returns null when no option is left after removal
    private fun removeOption(facetItem: ShopexFacetItem?, option: String): ShopexFacetItem? {
        val item = ShopexFacetItem(
            ArrayList<String>().apply {
                addAll(facetItem?.options ?: emptyList())
                // removeIf drops every equal entry, so removing "A" from ["A", "A", "B"] leaves
                // ["B"], which undoes repeated adds in one call.
                removeIf { it == option }
            }
        )
        return if (item.options?.isNotEmpty() == true) item else null
    }

    /**
     * removeFilter undoes this by setting the field to null.
     */
    private fun createActiveItem(): ShopexFacetItem = ShopexFacetItem(option = true)
}
