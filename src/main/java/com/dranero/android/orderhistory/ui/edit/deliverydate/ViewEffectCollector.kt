/*
 * Handles one-off effects from the view model. A successful submit navigates to the success
 * destination with the order number. A submit error re-enables the confirm button and shows the
 * submit error message.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

import androidx.navigation.fragment.findNavController
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import kotlinx.coroutines.flow.FlowCollector
import com.dranero.android.crs.common.extensions.show

internal class ViewEffectCollector(private val fragment: DeliveryDateEditHexaFragment) :
    FlowCollector<DeliveryDateEditViewModel.ViewEffect> {

    override suspend fun emit(value: DeliveryDateEditViewModel.ViewEffect) {
        when (value) {
            is DeliveryDateEditViewModel.ViewEffect.NavigateToSuccess -> {
                fragment.findNavController().navigate(
                    DeliveryDateEditHexaFragmentDirections.actionToOrderDeliveryEditSuccess(value.orderNumber)
                )
            }
            DeliveryDateEditViewModel.ViewEffect.SubmitError -> {
                // Returning the button to DEFAULT lets it be pressed again.
                fragment.updateButtonState(State.DEFAULT)
                fragment.binding.deliveryDateEditSubmitError.show()
            }
        }
    }
}
