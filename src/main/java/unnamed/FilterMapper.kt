/*
 * Converts remote filter and sorting payloads into domain Filters. Each FilterRemote becomes a
 * Filter: its label becomes the title, and its options are converted with the filter's queryParam
 * passed along. Sorting entries become SortingItems with the same id and label, and a null sorting
 * list stays null.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.Filter
import com.dranero.android.rewards.data.domain.model.Filters
import com.dranero.android.rewards.data.domain.model.SortingItem

fun List<FilterRemote>.toFilters() = map { filterRemote ->
    Filter(
        type = filterRemote.type,
        queryParam = filterRemote.queryParam,
        title = filterRemote.label,
        options = filterRemote.options.toFilterOptions(filterRemote.queryParam)
    )
}

/** The filters and the sort options of a list. */
fun FiltersRemote.toFilters() = Filters(
    filterList = filters.toFilters(),
    sortingList = sorting?.map { SortingItem(id = it.id, label = it.label) }
)
