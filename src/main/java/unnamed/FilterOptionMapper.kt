package unnamed

import com.dranero.android.rewards.data.domain.model.FilterOption

/**
 * Produces one FilterOption per response, in the same order, with each item list filtered by
 * queryParam.
 */
fun List<MarkedItemsResponse>.toFilterOptions(queryParam: String): List<FilterOption> =
    map {
        FilterOption(
            it.marker,
            it.items.filterValue(queryParam)
        )
    }
