package unnamed

import com.dranero.android.rewards.base.custom_views.filter.FilterTopBarLeftButtonStateEnum

/**
 * The filter sheet's top bar: its title, what it shows on the left, and whether back returns to a
 * page of the sheet (else it closes the sheet).
 */
data class FilterTopBarState(
    val title: String,
    val leftLabel: FilterTopBarLeftButtonStateEnum,
    val hasChanges: Boolean
)
