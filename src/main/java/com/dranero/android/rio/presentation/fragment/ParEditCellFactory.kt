/*
 * Builds an edit cell view on each call and wires its quantity-edit callback to the shared view
 * model through a new ParEditTrackQuantityReference.
 */
package com.dranero.android.rio.presentation.fragment

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.rio.presentation.component.ParEditCellComponent
import com.dranero.android.rio.presentation.viewmodel.ParEditListViewModel

internal class ParEditCellFactory(
    private val viewModel: ParEditListViewModel
) :
    (Context, AttributeSet?, Int) -> ParEditCellComponent {

    override fun invoke(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): ParEditCellComponent {
        // attrs and defStyleAttr are ignored, so only the context reaches the component.
        return ParEditCellComponent(
            context,
            trackQuantity = ParEditTrackQuantityReference(viewModel)
        )
    }
}
