package com.dranero.android.orderhistory.ui.edit.deliverydate

/**
 * The delivery-date edit's screen: loading the dates, the dates loaded (the calendar shows them), or
 * a failed load.
 */
sealed interface DeliveryEditState {
    object Loading : DeliveryEditState
    object Error : DeliveryEditState
    data class Success(val deliveryEditState: DeliveryDateEditModel) : DeliveryEditState
}

/**
 * An order's delivery date now and the dates it may be moved to, each the start of its day in
 * millis (the calendar's days).
 */
data class DeliveryDateEditModel(
    val currentDeliveryDate: Long?,
    val availableDates: List<Long>
)
