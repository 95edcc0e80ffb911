/*
 * Reacts to calendar selection changes on the delivery-date edit screen by recording the first
 * selected day in a shared Ref. The confirm button is enabled only when that day differs from the
 * first entry of currentDeliveryDate and is later than today, and only then is the date pushed to
 * the view model. Otherwise the button is disabled.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import java.util.Calendar
import java.util.HashSet
import kotlin.jvm.internal.Ref
import androidx.lifecycle.Observer

internal class CalendarDatesObserver(
    private val selectedDate: Ref.LongRef,
    private val currentDeliveryDate: HashSet<Long>,
    private val today: Long,
    private val fragment: DeliveryDateEditHexaFragment
) : Observer<MutableSet<Calendar>> {

    override fun onChanged(dates: MutableSet<Calendar>) {
        // -1 marks an empty selection
        selectedDate.element = dates.firstOrNull()?.timeInMillis ?: -1

        // An empty selection leaves the button state untouched.
        if (selectedDate.element == -1L) return

        val currentDeliveryDateTime = currentDeliveryDate.firstOrNull()

        if (currentDeliveryDateTime == null || selectedDate.element != currentDeliveryDateTime) {
            // The comparison is strict, so a selection equal to today's millis stays disabled.
            if (selectedDate.element > today) {
                fragment.updateButtonState(State.DEFAULT)
                fragment.viewModel.updateSelectedDate(selectedDate.element)
            } else {
                fragment.updateButtonState(State.DISABLED)
            }
        } else {
            fragment.updateButtonState(State.DISABLED)
        }
    }
}
