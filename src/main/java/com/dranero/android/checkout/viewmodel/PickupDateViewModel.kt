/*
 * Drives a pickup date picker as an MVI view model, where every request enters through intent to
 * load dates, change the selection, finish, report analytics or cache pickup info. Loading stores
 * the config in the state, fetches dates for its account and vendor, groups them into months and
 * marks any preselected date. Selection changes rebuild the month list so only matching dates are
 * flagged, and the button state follows whether a match was found. Confirm returns the current
 * selection and location through a FinishWithResult side effect. Analytics calls read cartId and
 * vendorId from the stored config, so they get empty strings until FetchData has run.
 */
package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.entity.PickupDateConfig
import com.dranero.android.checkout.entity.PickupDateInfo
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.pickup.PickupMonth
import com.dranero.android.checkout.entity.pickup.PickupResource
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.PickupDateFetchingUseCase
import unnamed.PickupMonthMapper
import unnamed.CheckoutResult

internal data class PickupDateViewModel(
    private val pickupDateFetchingUseCase: PickupDateFetchingUseCase,
    private val configurationUseCase: FetchConfigurationUseCase,
    private val segmentUseCase: AnalyticsTracker
) : BaseMviViewModel<PickupDateViewModel.Intent, PickupDateViewModel.ViewState, PickupDateViewModel.SideEffect>() {

    override fun createInitialState() = ViewState()

    override fun intent(intent: Intent) {
        when (intent) {
            is Intent.FetchData -> {
                fetchData(intent.pickupDateConfig)
            }
            is Intent.UpdateSelectedPickupDate -> {
                updateSelectedDate(intent.pickupDate)
            }
            is Intent.Confirm -> {
                // Before FetchData there is no config, so both ids fall back to empty strings.
                val cartId = currentState.pickupDateConfig?.cartId.orEmpty()
                val vendorId = currentState.pickupDateConfig?.vendorId.orEmpty()
                segmentUseCase.trackFieldFocus(cartId, vendorId)
                // The effect carries whatever is in the state, so either field may be null if
                // nothing was selected or no location was loaded.
                setEffect {
                    SideEffect.FinishWithResult(
                        currentState.selectedPickupDate,
                        currentState.location
                    )
                }
            }
            is Intent.TrackPage -> {
                segmentUseCase.trackPaymentFailure(
                    errorSource = "checkout_page",
                    cartId = "checkout_page",
                    errorCode = "pickup_date",
                    errorMessage = "pickup_date"
                )
            }
            is Intent.SavePickupInfoInCache -> configurationUseCase.savePickupInfo(pickupInfo = intent.pickupInfo)
        }
    }

    private fun fetchData(pickupDateConfig: PickupDateConfig) = viewModelScope.launch {
        // The config is saved together with the Loading state so later intents can read cartId and
        // vendorId from it.
        reduceState { copy(pickupState = PickupResource.Loading, pickupDateConfig = pickupDateConfig) }

        val response = pickupDateFetchingUseCase.fetchPickupDates(pickupDateConfig.accountId, pickupDateConfig.vendorId)

        when (response) {
            is CheckoutResult.Success -> {
                segmentUseCase.trackAction(cartId = pickupDateConfig.cartId, vendorId = pickupDateConfig.vendorId)
                setupPickupDateList(response.value, pickupDateConfig.pickupDateSelected)
            }
            is CheckoutResult.Failure -> {
                // On failure only the resource flips to Error, and the config, list and selection
                // from before stay as they were.
                reduceState { copy(pickupState = PickupResource.Error) }
            }
        }
    }

    /**
     * Runs in its own coroutine, launched from inside fetchData's coroutine.
     */
    private fun setupPickupDateList(pickupDateInfo: PickupDateInfo, selectedPickupDate: PickupDate?) = viewModelScope.launch {
        var buttonIsEnable = false
        val pickupDateList = PickupMonthMapper.mapToMonths(pickupDateInfo.pickupDates)
        pickupDateList.forEach { pickupDate ->
            pickupDate.listOfDates.forEach {
                // The flag is set directly on the mapped objects, not on copies. A preselected
                // date that matches nothing returned leaves buttonIsEnable false.
                if (it.pickupDate == selectedPickupDate?.pickupDate) {
                    it.selected = true
                    buttonIsEnable = true
                }
            }
        }
        reduceState {
            copy(
                pickupState = PickupResource.Success,
                location = pickupDateInfo.location,
                pickupDateList = pickupDateList,
                selectedPickupDate = if (buttonIsEnable) {
                    selectedPickupDate
                } else {
                    null
                },
                buttonState = if (buttonIsEnable) {
                    State.DEFAULT
                } else {
                    State.DISABLED
                }
            )
        }
    }

    private fun trackPickupDate(selectedPickupDate: PickupDate?, pickupDate: PickupDate) = viewModelScope.launch {
        // Reports a change only when there was a previous selection with a different date.
        // Re-picking the same date reports nothing. With no previous selection, trackError is
        // called instead.
        selectedPickupDate?.let {
            if (it.pickupDate != pickupDate.pickupDate) {
                val cartId = currentState.pickupDateConfig?.cartId.orEmpty()
                val vendorId = currentState.pickupDateConfig?.vendorId.orEmpty()
                segmentUseCase.trackFieldChange(cartId, vendorId, it.pickupDate)
            }
        } ?: run {
            val cartId = currentState.pickupDateConfig?.cartId.orEmpty()
            val vendorId = currentState.pickupDateConfig?.vendorId.orEmpty()
            segmentUseCase.trackError(cartId = cartId, vendorId = vendorId)
        }
    }

    private fun updateSelectedDate(pickupDate: PickupDate) {
        var buttonIsEnable = false
        // Each month and date is copied rather than mutated, so exactly the dates equal to the new
        // pickup date end up selected and all others are cleared.
        val pickupDateList = currentState.pickupDateList.map { pickupDateMonth ->
            pickupDateMonth.copy(listOfDates = pickupDateMonth.listOfDates.map {
                if (it.pickupDate == pickupDate.pickupDate) {
                    buttonIsEnable = true
                    it.copy(selected = true)
                } else {
                    it.copy(selected = false)
                }
            }.toMutableList())
        }
        // The previous selection is passed in here, before reduceState replaces it below.
        trackPickupDate(currentState.selectedPickupDate, pickupDate)
        reduceState {
            copy(
                pickupDateList = pickupDateList,
                selectedPickupDate = pickupDate,
                buttonState = if (buttonIsEnable) {
                    State.DEFAULT
                } else {
                    State.DISABLED
                }
            )
        }
    }

    internal sealed class Intent {
        data class FetchData(val pickupDateConfig: PickupDateConfig) : Intent()
        data class UpdateSelectedPickupDate(val pickupDate: PickupDate) : Intent()
        object Confirm : Intent()
        object TrackPage : Intent()
        data class SavePickupInfoInCache(val pickupInfo: PickupInfo) : Intent()
    }

    sealed class SideEffect : BaseMviViewModel.MviEffect {
        data class FinishWithResult(
            val pickupDate: PickupDate?,
            val pickupLocation: Location?
        ) : SideEffect()
    }

    /**
     * The defaults show a loading screen with a disabled button until the first fetch completes.
     */
    data class ViewState(
        internal val pickupState: PickupResource = PickupResource.Loading,
        internal val location: Location? = null,
        internal val pickupDateList: List<PickupMonth> = emptyList(),
        internal val selectedPickupDate: PickupDate? = null,
        internal val buttonState: State = State.DISABLED,
        internal val pickupDateConfig: PickupDateConfig? = null
    ) : BaseMviViewModel.MviState
}
