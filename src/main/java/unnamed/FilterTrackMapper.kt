package unnamed

import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.Filters
import com.segment.generated.FilterCategoriesAppliedItem2
import com.segment.generated.FilterCategoriesAvailableItem

/**
 * The filter categories a list's filter event reports: every item its filters offer (available) and
 * the items of the last [update] that are checked (applied), each with its filter's title as type.
 */
class FilterTrackMapper(
    private val filtersFromViewModel: Filters,
    private val eventBuilderFactory: SegmentEventFactory
) {
    private var selected: List<FilterItem> = emptyList()

    fun update(filter: List<FilterItem>?) {
        selected = filter.orEmpty().filter { it.isChecked }
    }

    fun filterCategoriesApplied(): List<FilterCategoriesAppliedItem2> = selected.map {
        eventBuilderFactory.newFilterCategoriesAppliedItem2().filterName(it.title).filterType(typeOf(it)).build()
    }

    fun filterCategoriesAvailable(): List<FilterCategoriesAvailableItem> = filtersFromViewModel.filterList.flatMap { filter ->
        filter.options.flatMap { it.filterItems }.map {
            eventBuilderFactory.newFilterCategoriesAvailableItem().filterName(it.title).filterType(filter.title).build()
        }
    }

    private fun typeOf(item: FilterItem): String? = filtersFromViewModel.filterList.firstOrNull { filter ->
        filter.options.any { option -> option.filterItems.any { it.id == item.id } }
    }?.title
}
