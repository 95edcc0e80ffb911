/*
 * Exposes a read-only UI state for a product page. One call asks the repository to add an item and
 * records success or failure in wasAdded; another checks whether an id is in the shopping list and
 * records isAdded. All work runs in viewModelScope on the injected dispatcher, so it is cancelled
 * when the view model is cleared.
 */
package com.dranero.android.shoppinglist.ui.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.shoppinglist.data.enum_.ProductType
import com.dranero.android.shoppinglist.data.models.tracking.ButtonClickedParams
import com.dranero.android.shoppinglist.data.repository.ShoppingListRepository
import com.dranero.android.shoppinglist.data.tracking.ShoppingListSegmentTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AddToShoppingListState
import unnamed.DispatcherProvider

class AddToShoppingListViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val tracker: ShoppingListSegmentTracker,
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.defaultDispatcher
) : ViewModel() {

    /**
     * State is only written through update on this private flow, and the UI observes the read-only
     * uiState view.
     */
    private val mutableUiState = MutableStateFlow(AddToShoppingListState())
    val uiState = mutableUiState.asStateFlow()


    fun addProductToShoppingList(shoppingListItemId: String) {
        viewModelScope.launch(dispatcher) {
            val flow =
                shoppingListRepository.updateShoppingListElement(shoppingListItemId, ProductType.ITEM.name)
            // If the repository flow throws, catch sets wasAdded to false and the flow ends
            // without emitting. Tracking and wasAdded = true happen once for each value that
            // reaches collect.
            flow.catch {
                mutableUiState.update {
                    it.copy(wasAdded = false)
                }
            }.collect {
                trackAddedToShoppingList()
                mutableUiState.update {
                    it.copy(wasAdded = true)
                }
            }
        }
    }

    fun checkIfProductIsAddedToShoppingList(shoppingListItemId: String) {
        viewModelScope.launch(dispatcher) {
            val flow = shoppingListRepository.getShoppingListProducts()
            flow.catch {
                mutableUiState.update {
                    it.copy(isAdded = false)
                }
            }.collect { shoppingList ->
                val isAdded =
                    shoppingList.list.any { shoppingListItem -> shoppingListItem.platformId == shoppingListItemId }

                // A product counts as added when any entry's platformId equals the given id. Each
                // list emission recomputes isAdded and overwrites the previous value.
                mutableUiState.update {
                    it.copy(isAdded = isAdded)
                }
            }
        }
    }

    /**
     * Launches its own coroutine, so the collect block that calls it does not wait for tracking.
     */
    fun trackAddedToShoppingList() {
        viewModelScope.launch(dispatcher) {
            tracker.trackButtonClicked(
                ButtonClickedParams(
                    "Add To Shopping List",
                    "addToShoppingListButton",
                    "Product Details Page",
                    "Product Details Page"
                )
            )
        }
    }
}
