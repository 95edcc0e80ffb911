/*
 * Holds the edited copy of an order's lines and every sheet and alert flag in a single
 * EditViewState. Intents from the screen change that state through editProducts or updateState, or
 * ask for navigation through the effect flow. Each line change recomputes hasChanges by comparing
 * the whole list with the lines the screen opened with, so undoing an edit by hand clears the
 * flag. submitEdit sends the current lines plus each removed line at quantity "0", then either
 * emits the confirmation or raises the error alert.
 */
package com.dranero.android.orderhistory.ui.edit.products

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.ui.edit.products.models.ButtonsState
import com.dranero.android.orderhistory.usecase.account.GetAccountUseCase
import com.dranero.android.orderhistory.usecase.edit.OrderEditUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The products edit of a placed order (arguments "orderNumber" and "editModel", the order's lines):
 * the lines with their quantities as edited, which sheet to show, and the save; a save the order
 * service takes leads to the edit's confirmation, one it refuses shows the error alert.
 */
class ProductsEditViewModel(
    handle: SavedStateHandle,
    private val orderHistoryConfiguration: OrderHistoryConfiguration,
    private val getAccountUseCase: GetAccountUseCase,
    private val orderEditUseCase: OrderEditUseCase,
) : ViewModel() {

    /**
     * A missing argument gives an empty number.
     */
    private val orderNumber: String = handle.get<String>(ARG_ORDER_NUMBER).orEmpty()
    /**
     * The lines as the screen opened them. They are never changed and serve as the baseline for
     * hasChanges, for discarding and for finding removed lines. A missing argument gives an empty
     * list.
     */
    private val originalProducts: List<ProductsEditUiModel> = handle.get<ProductsToEdit>(ARG_EDIT_MODEL)?.list.orEmpty()

    /**
     * Starts directly in the edit state with the original lines and hasChanges unset; there is no
     * loading state.
     */
    private val _editUiModel = MutableStateFlow<ProductsEditState>(ProductsEditState.EditViewState(products = originalProducts))
    val editUiModel: StateFlow<ProductsEditState> = _editUiModel.asStateFlow()

    /**
     * Has no replay and no buffer, so an effect emitted while the fragment is below STARTED is
     * dropped.
     */
    private val _viewEffect = MutableSharedFlow<ViewEffect>()
    val viewEffect: SharedFlow<ViewEffect> = _viewEffect.asSharedFlow()

    /**
     * Entry point for every screen event: each branch either rewrites the state or emits a single
     * effect.
     */
    fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is ViewIntent.UpdateItemQuantity -> editProducts { products ->
                products.map { if (it.itemKey == intent.itemKey) it.copy(itemQuantity = intent.quantity.toString()) else it }
            }
            is ViewIntent.DeleteItem -> editProducts { products -> products.filterNot { it.itemKey == intent.itemKey } }
            // Restores the opening list, which editProducts then finds equal to the original,
            // clearing hasChanges.
            ViewIntent.DiscardChanges -> editProducts { originalProducts }
            // Intents only raise sheet flags; SetDefaultSheetState is the only way to clear them,
            // and it clears all three at once.
            ViewIntent.ShowDiscardSheet -> updateState { it.copy(shouldShowDiscardSheet = true) }
            ViewIntent.ShowAddItemsSheet -> updateState { it.copy(shouldShowAddItemsSheet = true) }
            ViewIntent.DiscardChangesAndNavigateBack -> {
                // Back with unsaved edits shows the discard sheet instead of leaving. For example,
                // after a quantity goes from 2 to 3, hasChanges is true and the sheet opens; once
                // the list compares equal to the original again, back leaves at once.
                if (currentState()?.buttonsState?.hasChanges == true) {
                    updateState { it.copy(shouldShowDiscardAndNavigateBackSheet = true) }
                } else {
                    emit(ViewEffect.NavigateBack)
                }
            }
            ViewIntent.SetDefaultSheetState -> updateState {
                it.copy(shouldShowDiscardSheet = false, shouldShowAddItemsSheet = false, shouldShowDiscardAndNavigateBackSheet = false)
            }
            // Clears only the error flag and keeps the edited lines, so the save can be tried
            // again.
            ViewIntent.DismissAlert -> updateState { it.copy(errorAlert = false) }
            ViewIntent.NavigateBack -> emit(ViewEffect.NavigateBack)
            ViewIntent.NavigateToBrowse -> emit(ViewEffect.NavigateToBrowse)
            ViewIntent.SubmitEdit -> submitEdit()
            // The edit keeps no tracker: the sheets' discard and discard-cancel events go nowhere.
            ViewIntent.SendDiscardEvent, ViewIntent.SendDiscardCancelEvent -> Unit
        }
    }

    private fun submitEdit() {
        // Returns without sending only when products is null. An empty list is still sent,
        // together with the removed lines.
        val products = currentState()?.products ?: return
        // A removed line goes to the order service with no quantity left.
        val removed = originalProducts.filter { line -> products.none { it.itemKey == line.itemKey } }.map { it.copy(itemQuantity = "0") }
        // Current lines come first, then the removals. For example, opening with A, B and C and
        // deleting B sends A and C as edited, then B with quantity "0".
        viewModelScope.launch {
            orderEditUseCase(orderNumber, getAccountUseCase(), products + removed)
                .onSuccess { _viewEffect.emit(ViewEffect.NavigateToSuccess(orderNumber)) }
                .onFailure { updateState { it.copy(errorAlert = true) } }
        }
    }

    /**
     * Applies a list change and recomputes hasChanges against the original by data-class equality,
     * so the order of the lines and every field of each line count.
     */
    private fun editProducts(edit: (List<ProductsEditUiModel>) -> List<ProductsEditUiModel>) = updateState { state ->
        val products = edit(state.products.orEmpty())
        state.copy(products = products, buttonsState = state.buttonsState.copy(hasChanges = products != originalProducts))
    }

    /**
     * Returns null when the state is not EditViewState; since that is the only subtype shown, it
     * returns the current state.
     */
    private fun currentState() = _editUiModel.value as? ProductsEditState.EditViewState

    /**
     * Applies the change atomically through update; a state of any other type passes through
     * untouched.
     */
    private fun updateState(change: (ProductsEditState.EditViewState) -> ProductsEditState.EditViewState) =
        _editUiModel.update { if (it is ProductsEditState.EditViewState) change(it) else it }

    /**
     * Launches a coroutine so that intents, which are handled without suspending, can still emit
     * effects.
     */
    private fun emit(effect: ViewEffect) {
        viewModelScope.launch { _viewEffect.emit(effect) }
    }

    sealed interface ProductsEditState {
        data class EditViewState(
            val products: List<ProductsEditUiModel>?,
            val buttonsState: ButtonsState = ButtonsState(),
            val shouldShowDiscardSheet: Boolean = false,
            val shouldShowAddItemsSheet: Boolean = false,
            val shouldShowDiscardAndNavigateBackSheet: Boolean = false,
            val addItemsDescriptionAlert: Boolean = false,
            val errorAlert: Boolean = false,
        ) : ProductsEditState
    }

    /**
     * The events the screen sends; DeleteItem's removeType is not read here.
     */
    sealed interface ViewIntent {
        data class UpdateItemQuantity(val quantity: Int, val itemKey: String) : ViewIntent
        data class DeleteItem(val itemKey: String, val removeType: String) : ViewIntent
        object DiscardChanges : ViewIntent
        object DiscardChangesAndNavigateBack : ViewIntent
        object ShowDiscardSheet : ViewIntent
        object ShowAddItemsSheet : ViewIntent
        object SetDefaultSheetState : ViewIntent
        object DismissAlert : ViewIntent
        object NavigateBack : ViewIntent
        object NavigateToBrowse : ViewIntent
        object SubmitEdit : ViewIntent
        object SendDiscardEvent : ViewIntent
        object SendDiscardCancelEvent : ViewIntent
    }

    sealed interface ViewEffect {
        data class NavigateToSuccess(val orderNumber: String) : ViewEffect
        object NavigateBack : ViewEffect
        object NavigateToBrowse : ViewEffect
    }

    /**
     * The keys the fragment's arguments must use; the value under editModel must be a
     * ProductsToEdit.
     */
    companion object {
        const val ARG_ORDER_NUMBER = "orderNumber"
        const val ARG_EDIT_MODEL = "editModel"
    }
}
