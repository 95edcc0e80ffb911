/*
 * Maps each screen state to which parts of the delivery-date edit layout are visible. On Success,
 * the calendar is first configured with the loaded data, and then the calendar, scroll view and
 * confirm button are revealed. Loading and Error both hide the content and show either the spinner
 * or the general error view.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

import kotlinx.coroutines.flow.FlowCollector
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

internal class DeliveryEditStateCollector(private val fragment: DeliveryDateEditHexaFragment) :
    FlowCollector<DeliveryEditState> {

    override suspend fun emit(value: DeliveryEditState) {
        when (value) {
            is DeliveryEditState.Success -> {
                // The calendar is set up before it is shown, so it never appears with stale data.
                fragment.setupCalendar(value.deliveryEditState)
                fragment.binding.apply {
                    deliveryDateEditGeneralError.hide()
                    deliveryDateEditLoading.hide()
                    deliveryDateEditCalendar.show()
                    deliveryDateEditScrollview.show()
                    deliveryDateEditConfirm.show()
                }
            }
            // Only the scroll view and confirm button are hidden here, and the calendar keeps its
            // previous visibility.
            DeliveryEditState.Loading -> {
                fragment.binding.apply {
                    deliveryDateEditGeneralError.hide()
                    deliveryDateEditLoading.show()
                    deliveryDateEditScrollview.hide()
                    deliveryDateEditConfirm.hide()
                }
            }
            // Like Loading, this leaves the calendar's own visibility untouched.
            DeliveryEditState.Error -> {
                fragment.binding.apply {
                    deliveryDateEditLoading.hide()
                    deliveryDateEditScrollview.hide()
                    deliveryDateEditConfirm.hide()
                    deliveryDateEditGeneralError.show()
                }
            }
        }
    }
}
