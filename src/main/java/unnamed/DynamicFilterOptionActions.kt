/*
 * Groups the callbacks for dynamic filter option actions; onOptionSelected receives a FilterEnum,
 * an Int and a Boolean.
 */
package unnamed

import com.dranero.android.shopexcommons.ui.fragments.FilterEnum

data class DynamicFilterOptionActions(
    val onClickClose: () -> Unit,
    val onClickApply: () -> Unit,
    val onClickBack: () -> Unit,
    val navigateBack: () -> Unit,
    val onBackendError: () -> Unit,
    val onOptionSelected: (FilterEnum, Int, Boolean) -> Unit,
    val onHideError: () -> Unit
)
