package unnamed

import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.FilterOption

/**
 * Produces one FilterOption per response, in the same order, with each item list filtered by
 * queryParam.
 */
fun List<MarkedItemsResponse>.toFilterOptions(queryParam: String): List<FilterOption> =
    map {
        FilterOption(
            it.marker.orEmpty(),
            it.items.filterValue(queryParam)
        )
    }

/** The items of one filter group, each sent back under the filter's query parameter. */
fun List<MarkedItem>?.filterValue(queryParam: String): List<FilterItem> =
    orEmpty().map { FilterItem(id = it.id, title = it.label, queryParam = queryParam) }
