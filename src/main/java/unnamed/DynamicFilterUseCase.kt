/*
 * Declares how a product list's filters are fetched and changed. getFacets asks the backend for
 * the facets of a search term or category, given the filters already applied. addFilter and
 * removeFilter return facets with one option of a filter or switch chosen or cleared.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum

/**
 * The filters a product list offers (asked from the backend) and the choice of options among them.
 */
interface DynamicFilterUseCase {
    suspend fun getFacets(
        term: String?,
        categoryId: String?,
        filtersApplied: ShopexFilters?,
        screenType: DynamicFiltersEnum?,
        shouldShowFiltersFromAllStores: Boolean
    ): ShopexFacets

    fun isEnabled(): Boolean

    /**
     * filterEnum is either a list filter or a switch, and option is the value picked within it.
     */
    fun addFilter(facets: ShopexFacets, filterEnum: Either<FilterEnum, SwitchEnum>, option: String): ShopexFacets

    fun removeFilter(facets: ShopexFacets, filterEnum: Either<FilterEnum, SwitchEnum>, option: String): ShopexFacets
}
