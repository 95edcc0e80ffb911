/*
 * Builds the filter and switch lists for a shop screen from backend facets and a remotely
 * configured list of option keys, and turns one facet into display props with labelled, ordered
 * option items. getFilterOptions maps configured keys to FilterEnum entries with localized names,
 * pairs each with its facet, then keeps the non-empty ones. The vendor filter also depends on the
 * user's account and on a stores flag. That flag is saved in a field that shouldShowSoldBy reads,
 * so it reflects the latest getFilterOptions call. getFilterOptionsForFacets does the same for
 * switches, keeping only those whose option is true.
 */
package com.dranero.android.shopexcommons.ui.impl

import android.content.res.Resources
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.shopexcommons.extensions.capitalizeAll
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.ShopexFilter
import unnamed.ShopexFilterProvider
import unnamed.OneOf
import unnamed.FacetItemFinder
import unnamed.FilterItemProps
import unnamed.FilterOptionItem
import com.dranero.android.shopexcommons.R

/**
 * Implementation of filter parametrization business logic.
 */
class FilterParametrizationUseCaseImpl(
    private val resources: Resources,
    private val userRepository: UserRepository
) : ShopexFilterProvider {

    /**
     * Written only by getFilterOptions and read only by shouldShowSoldBy; it holds the value
     * passed to the most recent getFilterOptions call.
     */
    private var showingProductsFromAllStores: Boolean = false

    override fun getFilterOptions(
        facets: ShopexFacets,
        filterFirebaseInfo: FilterOptionsItems?,
        showingProductsFromAllStores: Boolean
    ): List<ShopexFilter> {
        // Result order follows the configured options list; configured filters with no matching
        // facet yield null and are dropped by filterNotNull.
        val filtersList = collectFilterTriples(filterFirebaseInfo).map { (_, translatedName, filterEnum) ->
            FacetItemFinder.findFilterItem(filterEnum, facets)?.let { facetItem ->
                ShopexFilter(
                    facetItem = facetItem,
                    translatedName = translatedName,
                    filterEnum = OneOf.First(filterEnum)
                )
            }
        }.filterNotNull()

        // Must be assigned before filterVisibleItems runs, because the vendor check inside it
        // reads this field.
        this.showingProductsFromAllStores = showingProductsFromAllStores
        return filterVisibleItems(filtersList)
    }

    override fun createFilterProps(
        filterEnum: FilterEnum,
        facetItem: ShopexFacetItem?,
        selectedOptions: List<String>
    ): FilterItemProps? {
        val filter = facetItem ?: return null
        // Filters in this set are shown with a group title; every other filter renders as a button
        // list.
        val hasGroupTitle = filterEnum in listOf(
            FilterEnum.CONTAINER_TYPE,
            FilterEnum.ALCOHOL_PERCENTAGE,
            FilterEnum.PACKAGES,
            FilterEnum.CONTAINER_DESCRIPTIONS
        )
        // The display name is read from filters_string_array at filterEnum.position, so each
        // position must be a valid index into that array.
        return FilterItemProps(
            filter = ShopexFilter(
                facetItem = filter,
                translatedName = resources.getStringArray(R.array.filters_string_array)[filterEnum.position],
                filterEnum = OneOf.First(filterEnum)
            ),
            options = buildOptionItems(
                originalOptions = facetItem.options.orEmpty(),
                selectedOptions = selectedOptions,
                filterEnum = filterEnum,
                resources = resources
            ),
            isButtonList = !hasGroupTitle
        )
    }

    override fun hasFilters(facets: ShopexFacets): Boolean {
        return getFilterCount(facets) > 0
    }

    override fun getFilterCount(facets: ShopexFacets): Int {
        // Counts individual options, not filters: two facets with 3 and 2 options give 5.
        val filterCount = FilterEnum.entries.sumOf { enum ->
            FacetItemFinder.findFilterItem(enum, facets)?.options?.size ?: 0
        }
        // Each switch found with a non-null option adds exactly one, whether that option is true
        // or false.
        val switchCount = SwitchEnum.entries.mapNotNull { enum ->
            FacetItemFinder.findSwitchItem(enum, facets)?.option
        }.size

        return filterCount + switchCount
    }

    override fun getFilterOptionsForFacets(
        facets: ShopexFacets,
        filterFirebaseInfo: FilterOptionsItems?
    ): List<ShopexFilter> {
        // Switches are read from the same configured options list; entries that are not switch
        // keys are skipped by collectSwitchTriples.
        val switchList = collectSwitchTriples(filterFirebaseInfo).map { (_, translatedName, switchEnum) ->
            FacetItemFinder.findSwitchItem(switchEnum, facets)?.let { facetItem ->
                ShopexFilter(
                    facetItem = facetItem,
                    translatedName = translatedName,
                    filterEnum = OneOf.Second(switchEnum)
                )
            }
        }.filterNotNull()

        return filterEnabledSwitches(switchList)
    }

    /**
     * "0.0-0.0" becomes the no-alcohol string, any value starting with "40.0" becomes the "or
     * more" string with "40%", and "4.5-6.0" becomes "4.5% - 6.0%".
     */
    private fun formatPercentageOption(
        resources: Resources,
        value: String
    ): String = when (value) {
        "0.0-0.0" -> resources.getString(R.string.filter_abv_no_alcohol)
        else -> {
            if (value.startsWith("40.0")) {
                resources.getString(R.string.filter_abv_or_more, "40%")
            } else {
                "${value.replace("-", "% - ")}%"
            }
        }
    }

    private fun buildOptionItems(
        originalOptions: List<String>,
        selectedOptions: List<String>,
        filterEnum: FilterEnum,
        resources: Resources
    ): List<FilterOptionItem> {
        val isAlcoholPercentage = filterEnum == FilterEnum.ALCOHOL_PERCENTAGE
        // Only alcohol-percentage options are sorted; other filters keep the facet's order.
        val orderedOptions = if (isAlcoholPercentage) {
            originalOptions.sortedWith(RangeOptionComparator())
        } else {
            originalOptions
        }
        return orderedOptions.map { option ->
            val label = if (isAlcoholPercentage) {
                formatPercentageOption(resources, option)
            } else {
                option
            }
            // originalIndex is the first position of the raw option in the unsorted list, and
            // isSelected matches raw option strings, not formatted labels.
            FilterOptionItem(
                optionName = label.capitalizeAll(),
                isSelected = selectedOptions.contains(option),
                originalIndex = originalOptions.indexOf(option)
            )
        }
    }

    /**
     * Links the configured filter options with their [FilterEnum] constants and localized names.
     */
    private fun collectFilterTriples(
        filterFirebaseInfo: FilterOptionsItems?
    ): List<Triple<Int, String, FilterEnum>> {
        // Keys unknown to FilterEnum, or whose getText returns null, are dropped; callers ignore
        // the position stored first in each triple.
        return filterFirebaseInfo?.options.orEmpty().mapNotNull { option ->
            FilterEnum.fromFirebaseOption(option)?.let { filterEnum ->
                filterEnum.getText(resources)?.let { text ->
                    Triple(filterEnum.position, text, filterEnum)
                }
            }
        }
    }

    private fun collectSwitchTriples(
        filterFirebaseInfo: FilterOptionsItems?
    ): List<Triple<Int, String, SwitchEnum>> {
        return filterFirebaseInfo?.options.orEmpty().mapNotNull { option ->
            SwitchEnum.findByFirebaseOption(option)?.let { switchEnum ->
                val filterNamesArray = resources.getStringArray(R.array.second_filters_string_array)
                // Switches whose position lies past the end of the names array are dropped instead
                // of causing an index error.
                if (switchEnum.position <= filterNamesArray.lastIndex) {
                    Triple(switchEnum.position, filterNamesArray[switchEnum.position], switchEnum)
                } else {
                    null
                }
            }
        }
    }

    private fun filterVisibleItems(filterList: List<ShopexFilter>): List<ShopexFilter> {
        return filterList.filter { filterItem ->
            val filterEnum = (filterItem.filterEnum as OneOf.First<FilterEnum>).value

            // The vendor filter uses the account-based rule; every other filter is shown only when
            // it has at least one option.
            if (filterEnum == FilterEnum.VENDOR_DISPLAY_NAME) {
                shouldShowSoldBy(filterItem)
            } else {
                (filterItem.facetItem.options?.size ?: 0) > 0
            }
        }
    }

    private fun filterEnabledSwitches(filterList: List<ShopexFilter>): List<ShopexFilter> {
        return filterList.filter { it.facetItem.option == true }
    }

    /**
     * runBlocking blocks the calling thread until the account flow emits its first value; this
     * happens once for each vendor filter checked.
     */
    private fun shouldShowSoldBy(facetItem: ShopexFilter): Boolean = runBlocking {
        val userInfo = userRepository.getUnifiedAccountInfo().first()
        val options = facetItem.facetItem.options
        // When all stores are shown or the user is an ABI store, a single vendor is enough;
        // otherwise at least two vendors are needed, so one vendor hides the filter.
        return@runBlocking if (showingProductsFromAllStores) {
            options.isNullOrEmpty().not()
        } else if (userInfo?.isABIStore == true) {
            options.isNullOrEmpty().not()
        } else {
            (options?.size ?: 0) > 1
        }
    }

    /**
     * Sorts range-based filter options in ascending numeric order of their lower bound.
     * The value before "-" is used; options without "-" use the value after ">=".
     */
    private class RangeOptionComparator : Comparator<String> {
        override fun compare(
            a: String,
            b: String
        ): Int {
            // "4.5-6.0" yields 4.5; ">=40.0" has no "-", so the text after ">=" gives 40.0. Text
            // that is not numeric makes toFloat throw NumberFormatException.
            val valueA = a.substringBefore("-", a.substringAfter(">=")).toFloat()
            val valueB = b.substringBefore("-", b.substringAfter(">=")).toFloat()
            // Float comparison sorts options by ascending lower bound.
            return valueA.compareTo(valueB)
        }
    }
}
