package unnamed

import com.dranero.android.rewards.data.domain.model.Filter

/**
 * Each filter's queryParam is also passed into its options mapping.
 */
fun List<FilterRemote>.toFilters() = map { filterRemote ->
    Filter(
        type = filterRemote.type,
        queryParam = filterRemote.queryParam,
        label = filterRemote.label,
        options = FilterOptionMapper.toFilterOptions(filterRemote.options, filterRemote.queryParam)
    )
}
