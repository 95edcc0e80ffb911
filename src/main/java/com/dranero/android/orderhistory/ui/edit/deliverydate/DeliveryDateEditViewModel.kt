/*
 * Loads an order's offered delivery dates once, when the view model is created, and turns them
 * into the calendar's model. The fragment reports each picked day through updateSelectedDate, and
 * submit sends the last one to the order service. Dates arrive and leave as ISO strings but live
 * in the screen as start-of-day millis in the device zone. stateView holds the load's outcome, and
 * viewEffect carries one-shot navigation or a submit error.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.usecase.account.GetAccountUseCase
import com.dranero.android.orderhistory.usecase.edit.OrderEditUseCase
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The delivery-date edit of a placed order (argument "orderNumber"): the dates the order service
 * offers it, the one picked, and the change; a change the service takes leads to the edit's
 * confirmation, one it refuses reports a submit error.
 */
class DeliveryDateEditViewModel(
    handle: SavedStateHandle,
    private val getAccountUseCase: GetAccountUseCase,
    private val orderEditUseCase: OrderEditUseCase,
    private val orderHistoryConfiguration: OrderHistoryConfiguration,
) : ViewModel() {

    /**
     * A missing argument becomes an empty number, which is still sent to the service.
     */
    private val orderNumber: String = handle.get<String>(ARG_ORDER_NUMBER).orEmpty()

    /**
     * Starts in Loading, so the screen shows progress before the request in init returns.
     */
    private val _stateView = MutableStateFlow<DeliveryEditState>(DeliveryEditState.Loading)
    val stateView: StateFlow<DeliveryEditState> = _stateView.asStateFlow()

    /**
     * Has no replay and no buffer, so an effect emitted while nothing collects is dropped.
     */
    private val _viewEffect = MutableSharedFlow<ViewEffect>()
    val viewEffect: SharedFlow<ViewEffect> = _viewEffect.asSharedFlow()

    /**
     * Stays null until the fragment reports a day, and submit does nothing until then.
     */
    private var selectedDate: Long? = null

    init {
        viewModelScope.launch {
            _stateView.value = DeliveryEditState.Loading
            // A failed request becomes Error. On success, an absent current date stays null and
            // absent offered dates become an empty list.
            orderEditUseCase.getDeliveryDates(orderNumber, getAccountUseCase())
                .onSuccess { dates ->
                    _stateView.value = DeliveryEditState.Success(
                        DeliveryDateEditModel(
                            currentDeliveryDate = dates.deliveryDate?.let(::toMillis),
                            availableDates = dates.deliveryDates.orEmpty().map(::toMillis)
                        )
                    )
                }
                .onFailure { _stateView.value = DeliveryEditState.Error }
        }
    }

    fun updateSelectedDate(date: Long) {
        selectedDate = date
    }

    /** Moves the order to the date picked (nothing while none is). */
    fun submit() {
        val date = selectedDate ?: return
        viewModelScope.launch {
            // The picked millis are sent back as a plain ISO date in the device zone, so the day
            // the calendar showed is the day sent.
            orderEditUseCase.editDeliveryDate(orderNumber, getAccountUseCase(), toIsoDate(date))
                .onSuccess { _viewEffect.emit(ViewEffect.NavigateToSuccess(orderNumber)) }
                .onFailure { _viewEffect.emit(ViewEffect.SubmitError) }
        }
    }

    /**
     * Keeps only the first 10 characters (the yyyy-MM-dd part), so a value that also has a time
     * part still parses to that day's local midnight.
     */
    private fun toMillis(isoDate: String): Long =
        LocalDate.parse(isoDate.take(ISO_DATE_LENGTH)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Reverses toMillis for a start-of-day value: the millis are read back in the same system
     * zone, so the local date survives the round trip.
     */
    private fun toIsoDate(millis: Long): String =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString()

    /**
     * One-shot results of submit, which the fragment turns into navigation or an error report.
     */
    sealed interface ViewEffect {
        data class NavigateToSuccess(val orderNumber: String) : ViewEffect
        object SubmitError : ViewEffect
    }

    companion object {
        const val ARG_ORDER_NUMBER = "orderNumber"
        private const val ISO_DATE_LENGTH = 10
    }
}
