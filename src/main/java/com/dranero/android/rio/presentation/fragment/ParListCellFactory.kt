/*
 * Creates one list cell view and binds its three callbacks to the view model. The first item of
 * the loaded list decides whether the PAR-on or PAR-off component is used.
 */
package com.dranero.android.rio.presentation.fragment

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.rio.presentation.component.ParCellToggleOffComponent
import com.dranero.android.rio.presentation.component.ParCellToggleOnComponent
import com.dranero.android.rio.presentation.viewmodel.ParListViewModel
import unnamed.ComponentView
import unnamed.ListProps
import unnamed.ParCellProps
import unnamed.Result5

@Suppress("UNCHECKED_CAST")
class ParListCellFactory(
    private val state: Result5<ListProps<ParCellProps>>,
    private val viewModel: ParListViewModel
) : (Context, AttributeSet?, Int) -> ComponentView<ParCellProps, *, *> {

    override fun invoke(context: Context, attrs: AttributeSet?, defStyleAttr: Int): ComponentView<ParCellProps, *, *> {
        // The cast throws unless the state is Success, so this factory can only be used once data
        // has loaded.
        val data = (state as Result5.Success).data
        // Only the first item is checked, and first() throws on an empty list. The isParEnabled
        // flags of later items are not consulted.
        return if (data.items.first().isParEnabled) {
            ParCellToggleOnComponent(context).apply {
                setListeners(
                    updateTotal = ParToggleOnUpdateTotalReference(viewModel),
                    addItem = ParToggleOnAddItemReference(viewModel),
                    trackQuantity = ParToggleOnTrackQuantityReference(viewModel)
                )
            }
        } else {
            ParCellToggleOffComponent(context).apply {
                // Makes the same three view model calls as the on branch, through the toggle-off
                // reference classes.
                setListeners(
                    updateTotal = ParToggleOffUpdateTotalReference(viewModel),
                    addItem = ParToggleOffAddItemReference(viewModel),
                    trackQuantity = ParToggleOffTrackQuantityReference(viewModel)
                )
            }
        }
    }
}
