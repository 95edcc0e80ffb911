/*
 * Renders the invoice details screen from the state held by HexaInvoiceDetailsViewModel.
 * InvoiceDetailsRoute collects that state and passes it to InvoiceDetails, which shows an error
 * view, a loader or the full content depending on the state's subtype. The full content sits
 * inside a modal bottom sheet layout. Tapping the external invoice link either shows the sheet or
 * dispatches OpenExternalUrl directly, depending on a flag in the summary. InvoiceDetailsCompose
 * creates the sheet state and a coroutine scope once and shares them with the leave-app sheet, so
 * both can show or hide the same sheet.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.ActionParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.fintech.invoice.R
import com.dranero.android.fintech.invoice.presentation.invoice.fragment.component.LeaveAppModal
import unnamed.LeaveAppModel
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceAlert
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceDetailsActions
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceDetailsActions.OpenExternalUrl
import unnamed.DetailsResult
import unnamed.DetailsResult.ErrorState
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceDetailsUi
import unnamed.DetailsResult.LoadingState
import unnamed.DetailsResult.Success
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.HexaInvoiceDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows an InvoiceAlert as a fixed, dismissible banner padded at the top and sides. Literal text
 * takes priority over the resource id, and if both are null the text is empty. The same rule
 * applies to the action's label.
 */
@Composable
fun InvoiceDetailAlert(
    modifier: Modifier,
    alert: InvoiceAlert,
    onAlertDismiss: () -> Unit,
) {
    Box(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.padding))
            .padding(top = dimensionResource(id = R.dimen.padding))
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Alert(
            parameters = Parameters(
                type = alert.type,
                alertTime = AlertTime.Fixed,
                text = alert.text ?: alert.textRes?.let { stringResource(it) } ?: "",
                dismissible = true,
                primaryAction = alert.action?.let { action ->
                    ActionParameters(
                        text = action.text ?: action.textRes?.let { stringResource(it) } ?: "",
                        onClick = {
                            action.onClick()
                            onAlertDismiss()
                        }
                    )
                },
                onCloseClick = onAlertDismiss,
                showCloseButton = true,
            )
        )
    }
}

/**
 * Only Success carries details. The error and loading views receive just the modifier, and the two
 * callbacks are passed on only for Success.
 */
@Composable
fun InvoiceDetails(
    state: DetailsResult,
    modifier: Modifier = Modifier,
    actionDispatcher: (InvoiceDetailsActions) -> Unit,
    onAlertDismiss: () -> Unit
) {
    when (state) {
        is ErrorState -> InvoiceDetailsError(modifier)
        is LoadingState -> InvoiceDetailsLoader(modifier)
        is Success -> InvoiceDetailsCompose(
            modifier,
            state.details,
            actionDispatcher,
            onAlertDismiss,
        )
    }
}

/**
 * Lays out the optional alert, summary, product list and totals, in that order, in one vertically
 * scrolling column. The leave-app modal is the sheet content, and the sheet starts hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InvoiceDetailsCompose(
    modifier: Modifier = Modifier,
    details: InvoiceDetailsUi,
    actionDispatcher: (InvoiceDetailsActions) -> Unit,
    onAlertDismiss: () -> Unit,
) {
    // The sheet is never allowed to settle in the fully expanded state.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.Expanded },
    )

    // show and hide on the sheet state are suspend functions, so they must run in this
    // composition-bound scope rather than directly in a click handler.
    val coroutineScope = rememberCoroutineScope()
    // When isLeaveAppModalEnabled is true, a tap only shows the sheet, and the URL opens from the
    // sheet's primary button. When it is false, the URL is dispatched straight away. Both branches
    // run inside the launched coroutine.
    val onExternalUrlClick: () -> Unit = {
        coroutineScope.launch {
            if (details.summary.isLeaveAppModalEnabled) {
                modalBottomSheetState.show()
            } else {
                actionDispatcher(
                    OpenExternalUrl(details.summary.externalInvoiceUrl)
                )
            }
        }
    }

    // While the sheet is visible, back hides the sheet instead of leaving the screen. Once the
    // sheet is hidden, the handler is disabled and back behaves normally.
    BackHandler(enabled = modalBottomSheetState.isVisible) {
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            InvoiceLeaveAppModal(
                actionDispatcher,
                details.summary.externalInvoiceUrl,
                modalBottomSheetState,
                coroutineScope
            )
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.padding),
            topEnd = dimensionResource(R.dimen.padding),
        ),
        content = {
            Column(
                modifier = modifier
                    .verticalScroll(
                        rememberScrollState()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The banner appears above the summary only when details.alert is non-null. When
                // this screen is reached through InvoiceDetailsRoute, dismissing the banner calls
                // clearAlert on the view model.
                details.alert?.let { alert ->
                    InvoiceDetailAlert(
                        modifier = modifier,
                        alert = alert,
                        onAlertDismiss = onAlertDismiss
                    )
                }
                // The summary receives both the dispatcher and onExternalUrlClick, so the
                // leave-app choice is made here rather than inside the summary.
                InvoiceSummary(
                    modifier = modifier,
                    summary = details.summary,
                    actionDispatcher = actionDispatcher,
                    onExternalUrlClick = onExternalUrlClick
                )
                InvoiceProductList(
                    items = details.products
                )
                InvoiceTotalSummary(details.total)
            }
        }
    )
}

/**
 * collectAsState recomposes the screen on each new state value. The method references route every
 * action to dispatchActions and every alert dismissal to clearAlert.
 */
@Composable
fun InvoiceDetailsRoute(
    modifier: Modifier = Modifier,
    viewModel: HexaInvoiceDetailsViewModel
) {
    val state by viewModel.stateView.collectAsState()

    InvoiceDetails(
        state,
        modifier,
        viewModel::dispatchActions,
        viewModel::clearAlert,
    )
}
/**
 * Builds the leave-app sheet from string resources on each composition. The primary click
 * dispatches OpenExternalUrl for the same URL that the summary link uses, and leaves the sheet's
 * visibility as it is. Only the secondary click hides the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun InvoiceLeaveAppModal(
    actionDispatcher: (InvoiceDetailsActions) -> Unit,
    externalInvoiceUrl: String,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    val leaveAppModel = LeaveAppModel(
        title = stringResource(R.string.leaveAppTitle),
        message = stringResource(R.string.leaveAppMessage),
        linkTitle = stringResource(R.string.leaveAppButton)
    )
    LeaveAppModal(
        leaveAppModel = leaveAppModel,
        primaryClick = {
            actionDispatcher(OpenExternalUrl(externalInvoiceUrl))
        },
        secondaryClick = {
            coroutineScope.launch {
                // The sheet is hidden whenever it is visible. From Hidden
                // this dismiss callback leaves the state unchanged.
                if (modalBottomSheetState.isVisible) {
                    modalBottomSheetState.hide()
                }
            }
        }
    )
}
