/*
 * Builds and submits a product exchange ticket from the items chosen earlier and the form answers
 * held in CheckoutCache. loadReviewList shows the cached items. submitTicket switches to loading,
 * then assembles a request from location, user ids, category ids, the description answer, vendor
 * id, form fields and the items as cart entries, and reports success or failure through the use
 * case callbacks. The builders read CheckoutCache when they are called, so the cache must already
 * hold the exchange items and fields.
 */
package com.dranero.android.crs.features.productexchange.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.domain.usecase.productexchange.ProductExchangeReviewUseCase
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import kotlinx.coroutines.launch
import unnamed.AccountProduct
import com.dranero.android.crs.BaseViewModel
import unnamed.CartItem
import unnamed.CheckoutCache
import unnamed.DynamicSegmentEvents
import unnamed.ExchangeItemData
import com.dranero.android.crs.domain.usecase.productexchange.ProductExchangeSubmitModel as ExchangeRequest
import unnamed.LocationData
import unnamed.ProductExchangeField
import unnamed.TicketEventTracker
import unnamed.toCartItem

class ProductExchangeReviewViewModel(
    private val dynamicSegmentEventsUseCase: TicketEventTracker,
    private val productExchangeReviewUseCase: ProductExchangeReviewUseCase
) : BaseViewModel<ProductExchangeReviewState>() {

    /**
     * Replaced from CheckoutCache.codeProductData on load and again each time the item list is
     * built.
     */
    private var reviewList = arrayListOf<ExchangeItemData>()
    /**
     * Read once when the view model is created, and supplies the location and user ids for the
     * request.
     */
    private val resourceProvider = CheckoutCache.userModel
    private var supportCategory = ""
    var errorMessage = ""
        private set

    fun loadReviewList() {
        reviewList = CheckoutCache.codeProductData
        dispatchState(ProductExchangeReviewState.NormalState(reviewList))
    }

    /**
     * A missing coordinate or address is sent as an empty string.
     */
    private fun buildLocation(): LocationData {
        return LocationData(
            resourceProvider.latitude ?: "",
            resourceProvider.longitude ?: "",
            resourceProvider.address ?: ""
        )
    }

    private fun buildItemList(): List<ProductExchangeField> {
        // Refreshed first because the three field getters below read its last item.
        reviewList = CheckoutCache.codeProductData
        val itemList = mutableListOf<ProductExchangeField>()
        // Only cached fields that have a value are sent.
        val list = CheckoutCache.listFieldsProductExchange.filter { it.value != null }
        itemList.addAll(list)

        val invoiceFieldSubmit = getSelectedItem()
        if (invoiceFieldSubmit != null) {
            // A cached field with the same id as the invoice field is dropped so that id is sent
            // once, with the invoice value; quantity and reason are appended without such a check.
            itemList.firstOrNull { it.id == invoiceFieldSubmit.id }
                ?.let { itemList.remove(it) }

            itemList.add(invoiceFieldSubmit)
        }

        val quantityFieldSubmit = getQuantityItem()
        if (quantityFieldSubmit != null) itemList.add(quantityFieldSubmit)

        val reasonItem = getNextItem()
        if (reasonItem != null) itemList.add(reasonItem)

        return itemList
    }

    private fun buildRequest(): ExchangeRequest {
        val caseType = CheckoutCache.getCategoryId()
        val subcase = CheckoutCache.getSubCategoryId()
        val defaultMessage = findDescription()
        val vendorId = CheckoutCache.cachedVendorId
        // Arguments run in order, so buildItemList refreshes reviewList before mapReviewItems
        // reads it.
        return ExchangeRequest(
            buildLocation(),
            getUserInfo(),
            caseType,
            subcase,
            defaultMessage,
            vendorId,
            buildItemList(),
            mapReviewItems(),
        )
    }

    private fun getUserInfo(): AccountProduct {
        val userId = resourceProvider.userId
        val accountId = resourceProvider.accountId
        return AccountProduct(userId, accountId)
    }

    /**
     * Finds the field mapped to the description placeholder, then the answered field whose id
     * matches it; a missing lookup or a null value yields an empty string.
     */
    private fun findDescription(): String {
        val fieldId = CheckoutCache.listFieldsToPopulateProductExchange
            .firstOrNull { it.placeholderMapping == "{{dc.ft_description}}" }

        // Find the product field whose api name matches the description field's id and return its value
        val product = CheckoutCache.listFieldsProductExchange
            .firstOrNull { it.id.toString() == fieldId?.id }

        val data = product?.value

        return data?.toString() ?: ""
    }

    fun submitTicket() {
        viewModelScope.launch {
            // The loading state is shown before the request is assembled.
            dispatchState(ProductExchangeReviewState.LoadingState2)
            val item = buildRequest()
            productExchangeReviewUseCase.submitTicket(
                item,
                {
                    dispatchState(ProductExchangeReviewState.SubmittedState)
                },
                {
                    // A null failure message becomes an ErrorState with an empty reason.
                    dispatchState(ProductExchangeReviewState.ErrorState(it ?: ""))
                }
            )
        }
    }

    /**
     * Produced only when CheckoutCache has the matching field, with its value taken from the last
     * review item alone; last() throws if reviewList is empty.
     */
    private fun getSelectedItem(): ProductExchangeField? =
        CheckoutCache.invoiceFieldSubmit?.let {
            ProductExchangeField(
                it.fieldId.toString(),
                reviewList.last().invoice
            )
        }

    private fun getQuantityItem(): ProductExchangeField? =
        CheckoutCache.getQuantityFieldSubmit()?.let {
            ProductExchangeField(
                it.fieldId.toString(),
                reviewList.last().quantity
            )
        }

    private fun getNextItem(): ProductExchangeField? =
        CheckoutCache.getReasonChangeFieldSubmit()?.let {
            ProductExchangeField(
                it.fieldId.toString(),
                reviewList.last().reason
            )
        }

    /**
     * One cart item per reviewed item, in list order.
     */
    private fun mapReviewItems(): List<CartItem> = reviewList.map { it.toCartItem() }


    /**
     * Reports the current state of the form to analytics
     *
     * @param sharedViewModel Shared ViewModel containing form data
     * @param errorString Optional error description
     */
    fun reportFormState(
        sharedViewModel: DynamicFormsNewTicketSharedViewModel,
        errorString: String = ""
    ) {
        // Missing category or subcategory segments leave those fields null, and null attachments
        // become an empty list.
        val ti = DynamicSegmentEvents(
            customFields = sharedViewModel.customFields,
            attachments = sharedViewModel.getAttachments()?.toList() ?: emptyList(),
            supportCategoryNative = sharedViewModel.selectedCategory.value?.segment?.supportCategoryNative,
            supportCategoryEnglish = sharedViewModel.selectedCategory.value?.segment?.supportCategoryEnglish,
            subCategoryNative = sharedViewModel.selectedSubCategory.value?.segment?.supportSubCategoryNative,
            subCategoryEnglish = sharedViewModel.selectedSubCategory.value?.segment?.supportSubCategoryEnglish
        )
        // The flags mark this submission as a product exchange only.
        dynamicSegmentEventsUseCase.trackTicketSubmission(
            ti,
            errorString,
            isAssetMaintenance = false,
            isProductExchange = true,
            isOrderSelection = false
        )
    }
}
