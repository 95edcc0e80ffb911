/*
 * Builds the list of sub-client choices for checkout and writes the chosen one back into the
 * shared OrderInfo. fetchLists loads the account and queues optional not-assign and your-store
 * entries in baseItems. A second coroutine then loads sub clients, adds them and copies baseItems
 * into accumulatedItems, which the UI reads as displayItems. Selection is tracked by index, and
 * setting it also updates the button state; buildOrderInfo reads the item at that index and
 * updates OrderInfo in place before returning it.
 */
package com.dranero.android.checkout.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.beesdatasource.datasource.checkout.model.SubClient
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.subClient.SubClientItem
import com.dranero.android.checkout.entity.subClient.SubClientItemType
import com.dranero.android.checkout.entity.subClient.SubClientParams
import com.dranero.android.checkout.entity.subClient.SubClientSource
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.CheckoutResult
import unnamed.SubClientUseCase

internal class SubClientViewModel(
    private val subClientUseCase: SubClientUseCase,
    private val orderInfo: OrderInfo
) : ViewModel() {

    /**
     * Staging list filled by the add methods and fetchSubClientList; the UI sees it only after
     * appendBaseItems copies it.
     */
    var baseItems: MutableList<SubClientItem> = mutableStateListOf()
        private set

    private var accumulatedItems: MutableList<SubClientItem> = mutableStateListOf()

    val displayItems: List<SubClientItem>
        get() = accumulatedItems

    private val buttonState = mutableStateOf(State.DISABLED)

    private val selectedIndex = mutableStateOf(-1)

    private fun readButtonState() = buttonState.value
    private fun readSelectedIndex() = selectedIndex.value

    fun getButtonState() = readButtonState()
    fun getSelectedIndex() = readSelectedIndex()

    private fun writeButtonState(value: State) {
        buttonState.value = value
    }

    private fun writeSelectedIndex(value: Int) {
        selectedIndex.value = value
    }

    /**
     * A negative index, such as the initial -1, means nothing is selected and keeps the button
     * DISABLED; any index of 0 or more sets it to DEFAULT.
     */
    fun setSelectedIndex(index: Int) {
        writeSelectedIndex(index)
        updateButtonState(index)
    }

    private fun updateButtonState(index: Int) {
        writeButtonState(if (index < 0) State.DISABLED else State.DEFAULT)
    }

    /**
     * False when OrderInfo has no earlier selection, so new entries start unselected.
     */
    fun isSelectedItemOfType(subClientItemType: SubClientItemType): Boolean =
        orderInfo.subClientItemSelected?.itemType == subClientItemType

    fun disableItemsForSelf(
        subClientList: List<SubClientItem>,
        source: SubClientSource
    ) {
        if (source == SubClientSource.SELF) {
            subClientList.forEach {
                it.enabled = false
            }
        }
    }

    /**
     * Compares each subClientId with the earlier selection's id and marks only the first match.
     */
    fun markSelectedItem(subClientList: List<SubClientItem>) {
        subClientList.firstOrNull {
            it.subClientId == orderInfo.subClientItemSelected?.subClientId
        }?.selected = true
    }

    private fun processSubClientList(
        subClientList: List<SubClientItem>,
        source: SubClientSource
    ) {
        disableItemsForSelf(subClientList, source)
        markSelectedItem(subClientList)
    }

    /**
     * Appends a snapshot of baseItems to the end of accumulatedItems; each call appends the full
     * list again.
     */
    fun appendBaseItems() = accumulatedItems.addAll(ArrayList(baseItems))

    /**
     * For example "abc" gives ['abc'] and an empty id gives []; the not-assign and your-store
     * entries have empty ids, so they yield [].
     */
    fun buildSubClientFilter(subClientId: String) =
        if (subClientId.isEmpty()) "[]" else "['$subClientId']"

    /**
     * Needs a non-negative selected index, because getSelectedItem indexes displayItems directly
     * and -1 would throw; the filter is null only when the item's subClientId is null.
     */
    fun buildOrderInfo(): OrderInfo {
        val subClientItemSelected = getSelectedItem()
        val subClientTypeSelected = subClientTypeToString(subClientItemSelected.itemType)
        val subClientFilter = subClientItemSelected.subClientId?.let {
            buildSubClientFilter(it)
        }

        orderInfo.subClient = SubClient(
            type = subClientTypeSelected,
            filter = subClientFilter
        )

        orderInfo.subClientItemSelected = subClientItemSelected

        return orderInfo
    }

    fun getSelectedItem() = displayItems[getSelectedIndex()]

    /**
     * Display order is not-assign if offered, then your-store, then the fetched sub clients; for
     * example, required false with two sub clients gives four items with not-assign at index 0,
     * while null rules add no not-assign entry and default the source to SELF.
     */
    fun fetchLists(subClientParams: SubClientParams) {
        viewModelScope.launch {
            when (val response = subClientUseCase()) {
                is CheckoutResult.Failure -> accumulatedItems.addAll(emptyList())
                is CheckoutResult.Success -> {
                    // The not-assigned option is only offered when rules exist and don't require a sub client
                    if (subClientParams.rules?.required == false) {
                        addNotAssignItem()
                    }
                    addYourStoreItem(response.value)
                    fetchSubClientList(response.value.accountId, subClientParams.rules?.source ?: SubClientSource.SELF)
                }
            }
        }
    }

    /**
     * Runs as its own coroutine, so displayItems fills only after this second request returns; a
     * Failure or an empty list still publishes the entries already queued by fetchLists.
     */
    fun fetchSubClientList(accountId: String, source: SubClientSource) = viewModelScope.launch {
        val response = subClientUseCase.getSubClient(accountId)
        when (response) {
            is CheckoutResult.Failure -> {
                baseItems.addAll(emptyList())
                appendBaseItems()
            }
            is CheckoutResult.Success -> {
                val subClientList = response.value ?: emptyList()
                if (subClientList.isNotEmpty()) {
                    processSubClientList(subClientList, source)
                    baseItems.addAll(subClientList)
                }
                appendBaseItems()
            }
        }
    }

    fun addNotAssignItem() {
        baseItems.add(
            SubClientItem(
                itemType = SubClientItemType.NOT_ASSIGN,
                selected = isSelectedItemOfType(SubClientItemType.NOT_ASSIGN),
                enabled = true,
                subClientId = "",
                title = "",
                description = ""
            )
        )
    }

    fun addYourStoreItem(account: CheckoutAccount) {
        baseItems.add(
            SubClientItem(
                itemType = SubClientItemType.YOUR_STORE,
                subClientId = "",
                title = account.accountName,
                description = account.taxId,
                enabled = true,
                selected = isSelectedItemOfType(SubClientItemType.YOUR_STORE)
            )
        )
    }

    /**
     * Maps YOUR_STORE to "true" and every other type, including NOT_ASSIGN, to "false" for
     * SubClient.type.
     */
    fun subClientTypeToString(subClientItemType: SubClientItemType) =
        if (subClientItemType == SubClientItemType.YOUR_STORE) "true" else "false"

    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }
}
