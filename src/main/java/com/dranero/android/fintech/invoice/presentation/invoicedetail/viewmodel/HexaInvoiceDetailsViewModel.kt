/*
 * Loads one invoice's details when created and exposes the screen as a state flow that moves from
 * LoadingState to either ErrorState or a Success holding mapped details. The invoice id and
 * pending flag come from the saved navigation arguments in init, so loading starts as soon as the
 * ViewModel is built and the screen needs no call to begin it. On success the raw invoice is kept
 * in invoiceDetail, the screen view is tracked, and the mapper combines the data with two
 * configuration flags. Later calls only rewrite the alert inside a Success state, and alert
 * buttons report taps by emitting on the actions shared flow.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceAlert
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceAlertAction
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceDetailsActions as InvoiceDetailAction
import com.dranero.android.fintech.invoice.presentation.invoicedetail.NavigationEvent
import com.dranero.android.fintech.invoice.presentation.invoicedetail.model.PresentationConstants
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DetailsResult
import unnamed.InvoiceDetailUseCase
import unnamed.InvoiceDetailsFragmentArgs
import unnamed.InvoiceDetailResource as Resource

class HexaInvoiceDetailsViewModel(
    state: SavedStateHandle,
    private val useCase: InvoiceDetailUseCase,
    private val tracker: InvoiceTracker,
    private val mapper: DetailsMapper,
    private val invoiceFirebaseRepository: InvoiceConfigurationRepository,
) : ViewModel() {

    /**
     * Starts as LoadingState, so until the first result arrives observers see LoadingState.
     */
    private val stateFlow = MutableStateFlow<DetailsResult>(DetailsResult.LoadingState)
    val stateView: StateFlow<DetailsResult> = stateFlow.asStateFlow()

    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the
     * action, and an action sent while nothing collects is dropped.
     */
    private val actionFlow = MutableSharedFlow<InvoiceDetailAction>()
    val actions: SharedFlow<InvoiceDetailAction> = actionFlow.asSharedFlow()

    private val invoiceId: String
    /**
     * Null until a successful load and assigned only there, so after a failure it stays null for
     * the life of the ViewModel.
     */
    var invoiceDetail: InvoiceDetail? = null
        private set

    init {
        // Reads the navigation arguments stored in the saved state; shouldShowInvoiceStatus is
        // passed on as the pending flag that the mapper later receives.
        val args = InvoiceDetailsFragmentArgs.fromSavedStateHandle(state).invoiceDetailsArguments
        invoiceId = args.invoiceId
        getInvoiceDetails(
            invoiceId = args.invoiceId,
            isPendingInvoice = args.shouldShowInvoiceStatus
        )
    }

    fun getInvoiceId(): String = invoiceId

    /**
     * Launches in viewModelScope so callers need not be in a coroutine, such as the alert onClick
     * lambdas below; a pending emit is cancelled with the ViewModel.
     */
    fun dispatchActions(action: InvoiceDetailAction) = viewModelScope.launch {
        actionFlow.emit(action)
    }

    private fun getInvoiceDetails(invoiceId: String, isPendingInvoice: Boolean) =
        viewModelScope.launch {
            stateFlow.update { oldValue ->
                when (val result = useCase.getInvoiceDetailInfo(invoiceId)) {
                    // The use case gives Loading for any failure, which the screen shows as its error.
                    is Resource.Loading -> DetailsResult.ErrorState
                    is Resource.Success -> {
                        val data = result.content
                        invoiceDetail = data
                        // Runs after invoiceDetail is set because the tracking reads dueDate,
                        // date, vendor id and status from that field; called one line earlier, all
                        // four would be sent as null.
                        trackInvoiceDetailsScreenInfoViewed(invoiceId)
                        // Besides the data, the mapper gets the pending flag from the arguments
                        // and the reorder and leaving-alert flags read from the configuration
                        // repository at this moment.
                        DetailsResult.Success(
                            mapper.map(
                                data,
                                isPendingInvoice,
                                invoiceFirebaseRepository.getConfigs().hasReorderEnabled,
                                invoiceFirebaseRepository.getConfigs().hasLeavingBeesAlertEnabled
                            )
                        )
                    }
                }
            }
        }

    /**
     * Removes any alert from a Success state while keeping the other details; in Loading or Error
     * there is no alert to clear, so the state is returned unchanged.
     */
    fun clearAlert() {
        stateFlow.update { oldValue ->
            when (oldValue) {
                DetailsResult.ErrorState,
                DetailsResult.LoadingState -> oldValue

                is DetailsResult.Success ->
                    DetailsResult.Success(
                        oldValue.details.copy(
                            alert = null
                        )
                    )
            }
        }
    }

    /**
     * Sends two events: the screen view under a fixed screen name, then the info view with fields
     * from invoiceDetail, each read null-safely so that a missing vendor gives a null vendorId.
     */
    private fun trackInvoiceDetailsScreenInfoViewed(invoiceId: String) {
        tracker.trackInvoiceDetailScreen(PresentationConstants.SEGMENT_SCREEN_NAME.value)
        tracker.trackInvoiceDetailsScreenInfoViewed(
            invoiceId = invoiceId,
            dueDate = invoiceDetail?.dueDate,
            invoiceIssueDate = invoiceDetail?.date,
            vendorId = invoiceDetail?.vendor?.id,
            invoiceStatus = invoiceDetail?.status
        )
    }

    /**
     * Replaces any current alert with an export error alert whose button emits onActionClick on
     * actions, carrying the button's own string id; while the state is Loading or Error nothing
     * changes.
     */
    fun shouldShowExportErrorMessage() {
        stateFlow.update { oldValue ->
            when (oldValue) {
                DetailsResult.ErrorState,
                DetailsResult.LoadingState -> oldValue

                is DetailsResult.Success -> DetailsResult.Success(
                    oldValue.details.copy(
                        alert = InvoiceAlert(
                            type = AlertType.ERROR,
                            textRes = R.string.export_error_message,
                            action = InvoiceAlertAction(
                                textRes = R.string.export_error_action,
                                onClick = {
                                    dispatchActions(
                                        InvoiceDetailAction.onActionClick(messageIds = R.string.export_error_action)
                                    )
                                }
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * A success shows a success alert whose button emits a Back navigation event, and a failure
     * shows an error alert with no button. Either one replaces any current alert, and nothing
     * happens while the state is Loading or Error.
     */
    fun showReorderMessage(isSuccess: Boolean) {
        stateFlow.update { oldValue ->
            when (oldValue) {
                DetailsResult.ErrorState,
                DetailsResult.LoadingState -> oldValue

                is DetailsResult.Success -> {
                    when {
                        isSuccess -> DetailsResult.Success(
                            oldValue.details.copy(
                                alert = InvoiceAlert(
                                    type = AlertType.SUCCESS,
                                    textRes = R.string.reorder_success_message,
                                    action = InvoiceAlertAction(
                                        textRes = R.string.reorder_success_action,
                                        onClick = {
                                            dispatchActions(
                                                InvoiceDetailAction.onNavigationEvent(
                                                    NavigationEvent.Back
                                                )
                                            )
                                        }
                                    )
                                )
                            )
                        )

                        else -> DetailsResult.Success(
                            oldValue.details.copy(
                                alert = InvoiceAlert(
                                    type = AlertType.ERROR,
                                    textRes = R.string.reorder_error_message
                                )
                            )
                        )
                    }
                }
            }
        }
    }

}
