/*
 * Drives the screen where the user picks invoice items to exchange. Each item view reports changes
 * through a callback that keeps reviewList and selectedStates in step and toggles the confirm
 * button. validateSelections turns selectedStates into error, enabled or empty states, and
 * saveList hands the valid items to the review screen.
 */
package com.dranero.android.crs.features.productexchange.viewmodel

import android.content.Context
import com.dranero.android.crs.domain.usecase.productexchange.InvoiceServiceUseCase
import com.dranero.android.crs.BaseViewModel
import unnamed.CheckoutCache
import unnamed.ExchangeItemData
import unnamed.ExchangeItemView
import unnamed.InvoiceListHolder
import unnamed.InvoiceItemData as InvoiceItem
import unnamed.SupportAnalytics

class ProductExchangeViewModel(private val productExchangeUseCase: InvoiceServiceUseCase) :
    BaseViewModel<ProductExchangeViewState>() {

    /**
     * Valid exchange items, kept to one entry per sku by the item callback.
     */
    private var reviewList = arrayListOf<ExchangeItemData>()
    private var  invoiceListHolder: InvoiceListHolder = InvoiceListHolder()
    private val resourceProvider = CheckoutCache.userModel
    /**
     * Validity per item code; untouched items are absent, so an empty map means nothing was
     * selected.
     */
    private val selectedStates= mutableMapOf<String, Boolean>()

    fun createProductComponent(context: Context, index: Int, invoice: InvoiceItem?): ExchangeItemView? {
        if (invoice != null)
            // The lambda receives the item view after each change and first drops any entry with
            // the same sku, so an edited item is replaced, not duplicated.
            return ExchangeItemView(context, index, invoice, { itemValid ->
                val reviewItemData = reviewList.find { it.sku == itemValid.toExchangeItemData()?.sku }
                if (reviewItemData != null && reviewList.contains(reviewItemData) || !itemValid.isValid()) {
                    reviewItemData?.let { reviewList.remove(it) }
                }

                updateSelection(itemValid)

                if(itemValid.isValid()) {
                    // Relies on toExchangeItemData() being non-null for a valid item, since !!
                    // throws otherwise.
                    reviewList.add(itemValid.toExchangeItemData()!!)
                    trackAnalytics("entity_option_selected")
                    dispatchState(ProductExchangeViewState.ToggleButton(true))
                }
                // all() on an empty map is true, so this also runs when every touched item has
                // been cleared.
                if (selectedStates.values.all { it }){
                    itemValid.onSelectionsValid()
                    dispatchState(ProductExchangeViewState.ToggleButton(true))

            }
        })
return null
}

    private fun updateSelection(itemValid: ExchangeItemView) {
        itemValid.code?.let { code ->
            selectedStates[code]  = itemValid.isValid()

            // An item invalid only because it is untouched (quantity 0, no reason) is removed
            // rather than counted as an error; quantity 2 without a reason stays as false.
            if (!itemValid.isValid() && itemValid.quantity == 0 && !itemValid.exchangeReasonIsFill) {
                selectedStates.remove(code)
            }
        }
    }

    fun loadList() {
        loadInvoices()
        val wrappedList = CheckoutCache.listInvoiceData
        // NormalState and the list-viewed event are sent only when at least one invoice exists.
        if (wrappedList.isNotEmpty()){
            dispatchState(ProductExchangeViewState.NormalState(wrappedList.toMutableList()))
            trackAnalytics("entity_list_viewed")
        }
    }

    /**
     * Appends the cached invoices to the holder's list and stores the holder back in CheckoutCache
     * before loadList reads the list.
     */
    private fun loadInvoices() {
        invoiceListHolder.getInvoices().addAll(CheckoutCache.listInvoiceData)
        CheckoutCache.setInvoiceData(invoiceListHolder)
    }

    fun validateSelections() {
        var firstTime = true
        // Every false code gets its own FillScreenErrors and a disabled button; firstTime stays
        // true only if no code was false.
        selectedStates.forEach { (code, selection) ->
            if (!selection) {
                dispatchState(ProductExchangeViewState.FillScreenErrors(code))
                dispatchState(ProductExchangeViewState.ToggleButton(false))
                firstTime = false
            }
        }
        // For example, {A: true} gives EnabledState, {} gives EmptyState, and {A: true, B: false}
        // ends with a second ToggleButton(false).
        if (firstTime && selectedStates.isNotEmpty())
            dispatchState(ProductExchangeViewState.EnabledState)
         else if(selectedStates.isEmpty() && firstTime){
             dispatchState(ProductExchangeViewState.EmptyState)
        }else{
            dispatchState(ProductExchangeViewState.ToggleButton(false))
        }

    }

    /**
     * The review screen reads this list back through CheckoutCache.codeProductData.
     */
    fun saveList() {
        CheckoutCache.codeProductData = reviewList
    }

    /**
     * Unknown keys are ignored; errorCode and errorDesc are used only for connection_failed.
     */
    fun trackAnalytics(segmentType: String, errorCode: String = "", errorDesc: String = "") {
        when (segmentType) {
            "entity_list_viewed" -> {
                SupportAnalytics.trackOptionViewed(
                    screenName = "PRODUCT_EXCHANGE",
                    supportFeature = "PRODUCT_EXCHANGE")
            }

            "entity_option_selected" -> {
                SupportAnalytics.trackOptionClicked(
                    screenName = "PRODUCT_EXCHANGE",
                    supportFeature = "PRODUCT_EXCHANGE"
                )
            }

            "entity_confirmation_button_selected" -> {
                SupportAnalytics.trackTicketFormButtonClicked(
                    screenName = "PRODUCT_EXCHANGE",
                    supportFeature = "PRODUCT_EXCHANGE"
                )
            }

            "entity_list_exited" -> {
                SupportAnalytics.trackTicketFormActionClicked(
                    screenName = "PRODUCT_EXCHANGE",
                    supportFeature = "PRODUCT_EXCHANGE"
                )
            }

            "connection_failed" -> {
                SupportAnalytics.trackErrorOccurred(
                    errorCode = errorCode,
                    errorDescription = errorDesc,
                    screenName = "PRODUCT_EXCHANGE",
                    supportFeature = "PRODUCT_EXCHANGE"
                )
            }

            else -> {
            }
        }
    }

    /**
     * IdleState when the cache holds invoices, otherwise an ErrorState with reason ListEmpty.
     */
    fun updateEmptyState() {
        if (CheckoutCache.listInvoiceData.size > 0)
         dispatchState(ProductExchangeViewState.IdleState)
        else
        dispatchState(ProductExchangeViewState.ErrorState("ListEmpty"))
    }
}
