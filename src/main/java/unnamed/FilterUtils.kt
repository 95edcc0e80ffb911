/*
 * Helpers over Filters that count all filter items across categories and groups and turn the
 * sorting list into SortOption entries.
 */
package unnamed

import com.dranero.android.rewards.base.custom_views.sort.SortOption
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.Filters

fun Filters.countFilterOptions(): Int =
    filterList.fold(0) { acc, filterCategory ->
        acc + filterCategory.options.fold(0) { subAcc, group ->
            subAcc + group.filterItems.size
        }
    }

/**
 * Returns null when sortingList is null; each entry's id serves as both fieldName and id.
 */
fun Filters.toSortOptions() = sortingList?.map {
    SortOption(
        fieldName = it.id,
        label = UiText.Literal(it.label),
        id = it.id,
    )
}

/** The checked items. */
fun List<FilterItem>.countSelected(): Int = count { it.isChecked }
