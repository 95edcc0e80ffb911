/*
 * Holds an editable shopping list for a Compose screen: products are loaded from the repository
 * into productsState, where the user can select some for removal and swap others' positions. A
 * ShoppingListEditState flow reports loading, errors, whether edits happened and whether saving
 * succeeded. Saving builds one form per unselected product, in on-screen order, and sends them
 * through the repository. Each swap is also reported to the segment tracker on the injected
 * dispatcher.
 */
package com.dranero.android.shoppinglist.ui.presentation.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.shoppinglist.data.models.network.ShoppingListProductForm
import com.dranero.android.shoppinglist.data.models.product.Product
import com.dranero.android.shoppinglist.data.models.tracking.DragAndDropParams
import com.dranero.android.shoppinglist.data.repository.ShoppingListRepository
import com.dranero.android.shoppinglist.data.tracking.ShoppingListSegmentTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.ShoppingListEditState

class ShoppingListEditViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val tracker: ShoppingListSegmentTracker,
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher
) : ViewModel() {

    /**
     * Current on-screen order; moveProduct replaces it with a swapped copy, and buildProductForms
     * reads it when saving.
     */
    val productsState = mutableStateOf<List<Product>>(emptyList())
    /**
     * Products marked for removal, matched by equality against entries of productsState.
     */
    private val selectedProducts = ArrayList<Product>()
    /**
     * Last payload built for saving; readable from outside, but only buildProductForms assigns it.
     */
    var productForms: List<ShoppingListProductForm> = emptyList()
        private set

    private val mutableEditState = MutableStateFlow(ShoppingListEditState())
    val editState: StateFlow<ShoppingListEditState> = mutableEditState.asStateFlow()

    fun setProductSelected(position: Int, isSelected: Boolean) {
        // Out-of-range positions are ignored, so stale indexes from the UI cannot throw.
        if (position < 0 || position >= productsState.value.size) return
        val product = productsState.value[position]

        if (isSelected) {
            // Selecting an already selected product changes nothing, so the list holds no
            // duplicates.
            if (!selectedProducts.contains(product)) {
                mutableEditState.update {
                    it.copy(didSelectionChange = true)
                }
                selectedProducts += product
            }
        } else {
            if (selectedProducts.contains(product)) {
                selectedProducts -= product
                mutableEditState.update {
                    // Deselecting keeps the change flag only while some other product is still
                    // selected.
                    it.copy(didSelectionChange = selectedProducts.isNotEmpty())
                }
            }
        }
    }

    val isLoading = mutableStateOf(false)

    /** Asks whether to leave without saving (the screen's confirmation dialog, shown while isLoading is set). */
    fun showResetDialog() {
        // This flag is separate from the isLoading field inside editState.
        isLoading.value = true
    }

    fun getProductList() {
        viewModelScope.launch {
            shoppingListRepository.getShoppingListProducts()
                .catch {
                    mutableEditState.update {
                        it.copy(isLoading = false, dataError = true)
                    }
                }.collect {
                    productsState.value = it.list
                    mutableEditState.update { it.copy(isLoading = false, dataLoaded = true) }
                }
        }
    }

    private fun buildProductForms() {
        // Selected products are left out, so they are dropped from the saved list; for example,
        // with A, B, C and B selected, only A and C become forms.
        val products = productsState.value.filterNot {
            selectedProducts.contains(it)
        }
        productForms = products.map {
            ShoppingListProductForm(
                platformId = it.platformId,
                type = it.type?.name,
            )
        }
    }

    fun onProductDraggedAndDropped(
        brand: String,
        itemId: String,
        productName: String,
        newPosition: Long,
        previousPosition: Long,
        sku: String,
        vendorId: String
    ) {
        // Tracking runs on the injected dispatcher rather than the scope's default one.
        viewModelScope.launch(dispatcher) {
            tracker.trackDragAndDrop(
                DragAndDropParams(
                    brand = brand,
                    itemId = itemId,
                    productName = productName,
                    newPosition = newPosition,
                    previousPosition = previousPosition,
                    screenName = "Shopping List",
                    sku = sku,
                    vendorId = vendorId
                )
            )
        }
    }

    fun performListEditing() {
        viewModelScope.launch {
            // Nothing is built or sent unless the state reports changes.
            if (mutableEditState.value.hasChanges()) {
                buildProductForms()
                shoppingListRepository.updateShoppingListProducts(productForms)
                    .catch {
                        mutableEditState.update {
                            // A failed save leaves the flag false, so observers see no success.
                            it.copy(didEditListUpdate = false)
                        }
                    }.collect {
                        mutableEditState.update { it.copy(didEditListUpdate = true) }
                    }
            }
        }
    }

    fun clearSelection() {
        selectedProducts.clear()
        // Arguments are positional, following the state's constructor order: the first is set to
        // true and the next four to false.
        mutableEditState.update { it.copy(true, false, false, false, false) }
    }

    fun moveProduct(from: Int, to: Int) {
        val list = productsState.value.toMutableList()
        if (from < 0 || from >= list.count()) return
        if (to < 0 || to >= list.count()) return
        // The state is flagged as changed even when from equals to.
        mutableEditState.update {
            it.copy(didSelectionChange = true)
        }

        val item = list[from]
        // The two entries are swapped, not shifted; for example, from 0 to 2 turns A, B, C into C,
        // B, A.
        list[from] = list[to]
        list[to] = item
        productsState.value = list
        // The tracked product is the one that started at from.
        onProductDraggedAndDropped(
            brand = item.brandName.toString(),
            itemId = item.platformId.toString(),
            productName = item.name.toString(),
            newPosition = to.toLong(),
            previousPosition = from.toLong(),
            sku = "",
            vendorId = item.vendorId.toString()
        )
    }

    fun clearEditFlags() {
        // Resets the save result so a later save can signal success again.
        mutableEditState.update { it.copy(didEditListUpdate = false) }
    }
}
