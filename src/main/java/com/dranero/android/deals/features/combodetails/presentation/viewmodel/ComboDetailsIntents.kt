package com.dranero.android.deals.features.combodetails.presentation.viewmodel

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.deals.features.combodetails.presentation.ui.ComboDetailsArgs

/**
 * What the combo details screen sends its view model: the screen's lifecycle (initialize with the
 * args, refresh, stop) and the combo cell's quantifier, whose value comes first as the cell's
 * actions give it.
 */
internal object ComboDetailsIntents {
    sealed class Event {
        data class Initialize(val args: ComboDetailsArgs) : Event()
        object Refresh : Event()
        object Stop : Event()
        data class ValueUp(val position: Int, val props: ProductCellProps<Deals>) : Event()
        data class ValueDown(val position: Int, val props: ProductCellProps<Deals>) : Event()
        data class ValueTyped(val position: Int, val props: ProductCellProps<Deals>) : Event()
        data class ValueChanged(val position: Int, val props: ProductCellProps<Deals>) : Event()
        data class ButtonClicked(val position: Int, val comboId: String, val props: ProductCellProps<Deals>) : Event()
    }
}
