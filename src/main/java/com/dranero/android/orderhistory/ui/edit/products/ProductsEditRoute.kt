/*
 * Renders the product edit screen from a view model's state flow and sends every user action back
 * as a view intent. ProductsEditRoute collects the state and passes it, with the intent handler,
 * to ProductsEdit. ProductsEdit draws nothing unless the state is an EditViewState with a non-null
 * product list. One bottom sheet serves every confirmation: its content sits in a remembered state
 * holder that is swapped for a delete, discard or add-items model before the sheet expands. The
 * builder functions at the end make those models, and their callbacks send intents and then
 * collapse the sheet.
 */
package com.dranero.android.orderhistory.ui.edit.products

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.Trays
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.edit.products.compose.EditBottomSheet
import com.dranero.android.orderhistory.ui.edit.products.compose.EditItemsList
import com.dranero.android.orderhistory.ui.edit.products.compose.EditToolbar
import com.dranero.android.orderhistory.ui.edit.products.models.BottomSheetModel
import com.dokar.sheets.rememberBottomSheetState

import kotlinx.coroutines.launch

@Composable
fun ProductsEditRoute(modifier: Modifier = Modifier, viewModel: ProductsEditViewModel) {
    // Reading through the delegate means each new emission of editUiModel recomposes with the
    // latest value.
    val uiState by viewModel.editUiModel.collectAsState()
    // Because only the method reference is passed on, the composables below never hold the view
    // model and reach it only through ViewIntent values.
    ProductsEdit(modifier = modifier, uiState, viewModel::handleIntent)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ProductsEdit(
    modifier: Modifier,
    state: ProductsEditViewModel.ProductsEditState,
    sendIntent: (ProductsEditViewModel.ViewIntent) -> Unit,
) {
    // Any other state type, or a null product list, leaves the screen empty, and the sheet state
    // and scope below are remembered only while both checks pass.
    if (state is ProductsEditViewModel.ProductsEditState.EditViewState) {
        val products = state.products
        if (products != null) {
            val bottomSheetState = rememberBottomSheetState()
            // This scope is tied to the composition, so a pending expand or collapse is cancelled
            // when the screen leaves composition.
            val coroutineScope = rememberCoroutineScope()

            val collapseSheetAction = {
                coroutineScope.launch {
                    // collapse suspends, so it runs in a launched coroutine, and the intent on the
                    // next line is sent at once without waiting for the animation to finish.
                    bottomSheetState.collapse()
                }
                sendIntent(ProductsEditViewModel.ViewIntent.SetDefaultSheetState)
            }

            // Every flag branch below calls this from an effect keyed on the sheet flags, so a
            // recomposition with a flag still set does not reassign the content or launch
            // another expand.
            val expandSheetAction = {
                coroutineScope.launch {
                    bottomSheetState.expand()
                }
                sendIntent(ProductsEditViewModel.ViewIntent.SetDefaultSheetState)
            }

            // Remembered without keys, so the holder survives recomposition. It starts as the
            // delete model built without an onConfirmation argument, and that content stays until
            // a flag branch or a delete tap replaces it.
            val bottomSheetContentState = remember { mutableStateOf(getDeleteState(collapseSheetAction = collapseSheetAction)) }

            // Only one sheet is chosen per change of the flags, in this order: discard, then add
            // items, then discard and navigate back. If several flags are set, only the first one
            // applies.
            LaunchedEffect(state.shouldShowDiscardSheet, state.shouldShowAddItemsSheet, state.shouldShowDiscardAndNavigateBackSheet) {
                if (state.shouldShowDiscardSheet) {
                    bottomSheetContentState.value = getDiscardState(
                        collapseSheetAction = collapseSheetAction,
                        sendIntent = sendIntent,
                    )
                    expandSheetAction()
                } else if (state.shouldShowAddItemsSheet) {
                    bottomSheetContentState.value = getAddItemsState(
                        collapseSheetAction = collapseSheetAction,
                        sendIntent = sendIntent,
                    )
                    expandSheetAction()
                } else if (state.shouldShowDiscardAndNavigateBackSheet){
                    // This uses the same discard model as the first branch, but with
                    // discardAndNavigateBack set, so confirming navigates back instead of only
                    // discarding.
                    bottomSheetContentState.value = getDiscardState(
                        collapseSheetAction = collapseSheetAction,
                        sendIntent = sendIntent,
                        discardAndNavigateBack = true
                    )
                    expandSheetAction()
                }
            }

            // onClose does nothing here, so closing the tray that way sends no intent and leaves
            // the current content in the holder.
            Trays(
                state = bottomSheetState,
                traysParameters = TraysParameters(TrayTypes.STATIC),
                onClose = { },
                trayContent = {
                    EditBottomSheet(bottomSheetModel = bottomSheetContentState.value)
                },
            ) {

                Box {
                    Column {
                        EditToolbar(sendIntent)
                        // A delete tap copies the delete model with a confirmation that sends
                        // DeleteItem for that item key and remove type, then collapses the sheet.
                        // It expands the sheet directly and sends no SetDefaultSheetState, since
                        // no state flag is involved.
                        EditItemsList(
                            modifier = modifier.semantics { testTagsAsResourceId = true },
                            products = products,
                            sendIntent = sendIntent,
                            buttonsState = state.buttonsState,
                            deleteItemAction = { itemKey, removeType ->
                                bottomSheetContentState.value = getDeleteState(collapseSheetAction).copy(
                                    onConfirmation = {
                                        sendIntent(ProductsEditViewModel.ViewIntent.DeleteItem(itemKey, removeType))
                                        collapseSheetAction()
                                    },
                                )
                                coroutineScope.launch {
                                    bottomSheetState.expand()
                                }
                            },
                            addItemsDescriptionAlert = state.addItemsDescriptionAlert
                        )
                    }

                    // Box stacks its children, so the alert is drawn over the toolbar and list,
                    // offset from the top by the spacing dimension. It shows and hides only as the
                    // state's errorAlert flag changes.
                    AnimatedVisibility(
                        visible = state.errorAlert,
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.bz_space_14)),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Closing the alert sends DismissAlert, so hiding it depends on the view
                        // model clearing errorAlert in the state.
                        Alert(
                            modifier = modifier.semantics { testTagsAsResourceId = true }
                                .testTag(SUBMIT_EDIT_ERROR_ALERT),
                            parameters = Parameters(
                                type = AlertType.ERROR,
                                alertTime = AlertTime.Fixed,
                                text = stringResource(id = R.string.order_cancellation_submit_error),
                                dismissible = true,
                                onCloseClick = { sendIntent(ProductsEditViewModel.ViewIntent.DismissAlert) },
                                primaryAction = null,
                                showCloseButton = true,
                            ),
                            useAutomaticDismiss = true,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Confirming sends NavigateToBrowse and then collapses the sheet, while cancelling only collapses
 * it. No body text is set, and isAddItems marks this model for EditBottomSheet.
 */
private fun getAddItemsState(
    collapseSheetAction: () -> Unit,
    sendIntent: (ProductsEditViewModel.ViewIntent) -> Unit,
) = BottomSheetModel(
    titleRes = R.string.order_edit_add_new_products_modal_title,
    onConfirmation = {
        sendIntent(ProductsEditViewModel.ViewIntent.NavigateToBrowse)
        collapseSheetAction()
    },
    confirmationButtonLabelRes = R.string.order_edit_add_new_products_modal_button,
    confirmationButtonTestTag = "orderButtonGotItModalIdentifier",
    onCancel =  {
        collapseSheetAction()
    },
    isAddItems = true
)

/**
 * Internal and built without a confirmation, so callers such as the delete tap add one through
 * copy. Cancelling only collapses the sheet.
 */
internal fun getDeleteState(
    collapseSheetAction: () -> Unit,
) = BottomSheetModel(
    titleRes = R.string.order_edit_remove_item_title,
    bodyRes = R.string.order_edit_remove_item_body,
    confirmationButtonLabelRes = R.string.order_edit_remove_item_confirm,
    confirmationButtonTestTag = "orderButtonDeleteItemModalIdentifier",
    onCancel = {
        collapseSheetAction()
    },
)

/**
 * The confirmation button reuses the title string as its label. In both modes, cancelling sends
 * SendDiscardCancelEvent before collapsing the sheet.
 */
private fun getDiscardState(
    collapseSheetAction: () -> Unit,
    sendIntent: (ProductsEditViewModel.ViewIntent) -> Unit,
    discardAndNavigateBack: Boolean = false,
) = BottomSheetModel(
    titleRes = R.string.order_edit_add_items_discard_changes_title,
    bodyRes = R.string.order_edit_add_items_discard_changes_description,
    confirmationButtonLabelRes = R.string.order_edit_add_items_discard_changes_title,
    confirmationButtonTestTag = "orderButtonDiscardItemModalIdentifier",
    onConfirmation = {
        if (discardAndNavigateBack) {
            // In navigate-back mode the discard event is sent first and NavigateBack second, and
            // DiscardChanges is not sent.
            sendIntent(ProductsEditViewModel.ViewIntent.SendDiscardEvent)
            sendIntent(ProductsEditViewModel.ViewIntent.NavigateBack)
        } else {
            // In the default mode only DiscardChanges is sent, and the screen stays open.
            sendIntent(ProductsEditViewModel.ViewIntent.DiscardChanges)
        }
        collapseSheetAction()
    },
    onCancel = {
        sendIntent(ProductsEditViewModel.ViewIntent.SendDiscardCancelEvent)
        collapseSheetAction()
    },
)

/**
 * The tag is applied together with testTagsAsResourceId, so UI tests outside Compose can also find
 * the error alert by this identifier.
 */
private const val SUBMIT_EDIT_ERROR_ALERT = "orderSubmitErrorAlertIdentifier"
