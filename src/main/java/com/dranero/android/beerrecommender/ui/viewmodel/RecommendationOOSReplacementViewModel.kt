/*
 * Drives a screen that steps through out-of-stock items from a quick-order recommendation and
 * shows replacement suggestions for the item in view. setupBundleData sets the current id. It then
 * either reuses the cached quick-order model or loads it through getRecommendations, and both
 * paths reach updateItems, which picks the header item and fetches its out-of-stock replacement
 * list into currentRecommendation. oosIdList is built on the first valid load and backs
 * next/previous navigation and the page counter, so those have nothing to work with until then.
 * Adding to the cart and refreshing an item's props act on items already shown.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.AlertDetails
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.extensions.getItemToAddToCart
import com.dranero.android.beerrecommender.extensions.getPostOffPrice
import com.dranero.android.beerrecommender.extensions.getValidItems
import com.dranero.android.beerrecommender.extensions.isValidRecommendation
import com.dranero.android.beerrecommender.extensions.oosIdList
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.UIRecommendationModel
import com.dranero.android.beerrecommender.model.toUIModel
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DispatcherProvider

class RecommendationOOSReplacementViewModel(
    private val repositoryLayer: RecommenderRepository,
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher,
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val logger: RecommenderLogger,
    val actionsRecommenderListener: ActionsRecommenderListener,
    val analyticsHandler: AnalyticsHandler,
    val productCellControlUseCase: ProductCellControlUseCase,
    private val getRecommenderCellPropsUseCase: GetRecommenderCellPropsUseCase
) : ViewModel() {

    /**
     * Cached quick-order result. It stays null until a valid, non-empty result loads, and while it
     * is null getCurrentRecommendation fetches again instead of reusing it. logAlertDisplayed also
     * searches it for the alert's item.
     */
    private var asRecommendationModel: ASRecommendationModel? = null
    /**
     * Item from the cached model whose id equals the current itemId, or null if none matches.
     * hexaHeader mirrors it as Compose state so composables recompose when it changes.
     */
    var header: ASItemModel? = null
    val hexaHeader = mutableStateOf<ASItemModel?>(null)

    /**
     * Replacement list for the header. It is set to null at the start of every fetch, so a null
     * value also covers the loading window.
     */
    private val _currentRecommendation = MutableStateFlow<UIRecommendationModel?>(null)
    val currentRecommendation = _currentRecommendation.asStateFlow()

    /**
     * Id of the out-of-stock item in view. setupBundleData and updateItemId set it synchronously
     * through LiveData.setValue, so they must run on the main thread.
     */
    private val _itemId = MutableLiveData<String>()
    var itemId: LiveData<String> = _itemId

    /**
     * Becomes true after an empty or failed load of either the quick-order list or the replacement
     * list, and false once replacements arrive.
     */
    private val _isEmpty = MutableLiveData<Boolean>()
    var isEmpty: LiveData<Boolean> = _isEmpty

    /**
     * Only ever posted false, when the quick-order result has items but fails
     * isValidRecommendation.
     */
    private val _isRecommendationValid = MutableLiveData<Boolean>()
    var isRecommendationValid: LiveData<Boolean> = _isRecommendationValid

    /**
     * Ids of the valid items of the cached model, in order; this is the index space for navigation
     * and the page counter.
     */
    private var oosIdList: List<String> = listOf()

    /**
     * Sent as the page argument, so each request asks for page 1 holding up to limitPageSize (100)
     * items.
     */
    private val defaultPageSize = 1
    private val limitPageSize = 100

    private fun clearCurrentRecommendation() {
        _currentRecommendation.update { _ ->
            null
        }
    }

    private fun fetchCurrentRecommendationItems(
        vendorItemId: String,
        recommendationId: String?,
        recommenderCellStrings: RecommenderCellStrings
    ) {
        // Runs on viewModelScope, so the request is cancelled with the ViewModel. Only the
        // repository call moves to dispatcher; the state updates run in the launching context.
        viewModelScope.launch {
            runCatching {
                // Cleared inside runCatching before the request, so the previous item's
                // replacements are not left on screen while the new ones load.
                clearCurrentRecommendation()
                withContext(dispatcher) {
                    repositoryLayer.getRecommendation(
                        ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT,
                        vendorItemId = vendorItemId,
                        page = defaultPageSize,
                        pageSize = limitPageSize
                    )
                }
            }.onSuccess { oosReplacementRecommendation ->
                if (oosReplacementRecommendation.items.isEmpty()) {
                    // An empty replacement list and a thrown error both end the same way: isEmpty
                    // becomes true and an alert event is sent, but logAlertDisplayed only sends it
                    // if recommendationId matches an item in the cached quick-order model.
                    _isEmpty.postValue(true)
                    // Log only the AlertDisplay when there is no similar OOS products
                    logAlertDisplayed(recommendationId)
                } else {
                    // Each domain item is mapped with props built for a list card in the
                    // out-of-stock use case, carrying the response's isDtaas flag.
                    _currentRecommendation.update { _ ->
                        oosReplacementRecommendation.toUIModel {
                            getRecommenderCellPropsUseCase(
                                it,
                                CardLocation.LIST,
                                ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT,
                                oosReplacementRecommendation.isDtaas,
                                recommenderCellStrings
                            )
                        }
                    }
                    _isEmpty.postValue(false)

                    // Sent once per successful non-empty load, with all returned items.
                    SegmentTracking.logRecommendationProductListViewed(
                        analyticsHandler,
                        oosReplacementRecommendation.items,
                        ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT,
                        CardLocation.LIST,
                        null
                    )
                }
            }.onFailure {
                _isEmpty.postValue(true)
                // Log only the AlertDisplay when there is no similar OOS products
                logAlertDisplayed(recommendationId)
            }
        }
    }

    private fun getRecommendations(recommenderCellStrings: RecommenderCellStrings) {
        viewModelScope.launch {
            runCatching {
                withContext(dispatcher) {
                    repositoryLayer.getRecommendation(
                        ASUseCaseEnum.QUICK_ORDER,
                        sortFilterParams = null,
                        page = defaultPageSize,
                        pageSize = limitPageSize
                    )
                }
            }.onSuccess { recommendation ->
                when {
                    // Branch order matters: an empty list is reported as empty before validity is
                    // checked, and only a valid result is cached. An empty or invalid result
                    // therefore triggers a new fetch on the next getCurrentRecommendation.
                    recommendation.items.isEmpty() -> {
                        _isEmpty.postValue(true)
                    }

                    !recommendation.isValidRecommendation() -> {
                        _isRecommendationValid.postValue(false)
                    }

                    else -> {
                        asRecommendationModel = recommendation
                        // Built before updateItems runs, so navigation has its index list as soon
                        // as the header is chosen.
                        oosIdList = recommendation.getValidItems().oosIdList()
                        updateItems(asRecommendationModel, recommenderCellStrings)
                    }
                }
            }.onFailure {
                _isEmpty.postValue(true)
            }
        }
    }

    private fun logAlertDisplayed(oosId: String?) {
        // Looks the id up among the cached quick-order items, not the replacements. With no cached
        // model or no match, nothing is tracked. A missing vendorItemId falls back to an empty
        // string.
        val currentItem = asRecommendationModel?.items?.find { it.id == oosId }
        currentItem?.let {
            analyticsHandler.trackAlertDisplayed(
                SegmentTracking.logAlertDisplayed(
                    accountId = Configuration.instance.accountID,
                    vendorItemId = it.itemInfo?.vendorItemId ?: "",
                    useCase = ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT,
                    vendorId = it.vendorId,
                    alertDetails = AlertDetails.NO_SIMILAR_PRODUCTS
                )
            )
        }
    }

    private fun updateItemId(index: Int, recommenderCellStrings: RecommenderCellStrings) {
        // Out-of-range indexes are ignored, so stepping past either end leaves the current id and
        // content unchanged.
        if (index >= 0 && index < oosIdList.size) {
            _itemId.value = oosIdList[index]
            getCurrentRecommendation(recommenderCellStrings)
        }
    }

    private fun updateItems(
        asRecommendationModel: ASRecommendationModel?,
        recommenderCellStrings: RecommenderCellStrings
    ) {
        // The header is matched on the current itemId, and postValue then re-sends that same id
        // asynchronously. If nothing matches, header becomes null, the fetch below gets an empty
        // vendor item id, and itemId.value is still passed as the id for alert logging.
        header = asRecommendationModel?.items?.find { it.id == itemId.value }?.apply {
            _itemId.postValue(id)
        }

        hexaHeader.value = header

        fetchCurrentRecommendationItems(header?.itemInfo?.vendorItemId ?: "", itemId.value, recommenderCellStrings)
    }

    /**
     * Works on a copy so getItemToAddToCart's adjustment does not touch the caller's item.
     * Analytics still reports the original item, with the copy's post-off price.
     */
    fun addItemToTruck(item: ASItemModel) {
        viewModelScope.launch {
            val itemCopy = item.copy()
            runCatching {
                val adjustedItem = itemCopy.getItemToAddToCart()
                // A quantity of zero or less removes the product by id; any positive quantity
                // inserts or updates it. The value either call returns is the success value, and
                // it becomes cartId only when it is a String, otherwise null.
                if (adjustedItem.quantity <= 0) {
                    val statusMessage = cartAlgoSellingService.removeAlgoSellingProducts(adjustedItem.id)
                    statusMessage
                } else {
                    val statusMessage =
                        cartAlgoSellingService.insertOrUpdateAlgoSellingProducts(adjustedItem)
                    statusMessage
                }
            }.onSuccess {
                SegmentTracking.logRecommendationAddItem(
                    analyticsHandler = analyticsHandler,
                    cardData = Triple(item, ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT, null),
                    cardLocation = CardLocation.LIST,
                    method = MethodType.PRODUCT_ADD_BUTTON,
                    price = itemCopy.getPostOffPrice(),
                    cartId = it as? String
                )
            }.onFailure {
                // Failures are only logged. No LiveData or flow changes, so the UI gets no error
                // state.
                logger.error(
                    TAG,
                    it.message,
                    it
                )
            }
        }
    }

    /**
     * Returns -1 when the id is not in oosIdList, as List.indexOf does.
     */
    fun getIndexOfRecommendationId(currentId: String) = oosIdList.indexOf(currentId)

    /**
     * returns index of last elem in list
     */
    fun getLastIndex() = oosIdList.size - 1

    /**
     * Pair format : (Current id index + 1, list size)
     */
    fun getOosPageCounterPair() = oosIdList.indexOf(_itemId.value) + 1 to oosIdList.size

    /**
     * Rebuilds props for the shown entry whose item id equals item.id, computing them from the
     * stored item. The argument contributes only its id. When currentRecommendation is null, it
     * stays null.
     */
    fun onItemUpdated(item: ASItemModel, recommenderCellStrings: RecommenderCellStrings) {
        val updatedItem = currentRecommendation.value?.items?.find { it.item.id == item.id }?.let {
            it.copy(
                props = getRecommenderCellPropsUseCase(
                    item = it.item,
                    cardLocation = CardLocation.LIST,
                    useCase = ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT,
                    isDTaaS = currentRecommendation.value?.isDtaaS ?: false,
                    recommenderCellString = recommenderCellStrings
                )
            )
        }

        // Maps the list into a new copy of the model so the StateFlow emits a new value; entries
        // with other ids are kept as they are.
        _currentRecommendation.value = currentRecommendation.value?.let { uiRecommendationModel ->
            val newItems = currentRecommendation.value?.items?.map { uiItemModel ->
                if (uiItemModel.item.id == updatedItem?.item?.id) {
                    updatedItem
                } else {
                    uiItemModel
                }
            } ?: listOf()

            uiRecommendationModel.copy(items = newItems)
        }
    }

    /**
     * indexOf gives -1 when the current id is not in the list, so "next" lands on index 0. For
     * example, from index 2 of 5 it moves to 3, while from index 4 the target index 5 is rejected
     * by updateItemId.
     */
    fun setNextId(recommenderCellStrings: RecommenderCellStrings) =
        updateItemId(oosIdList.indexOf(_itemId.value) + 1, recommenderCellStrings)

    /**
     * From index 0 this asks for -1, which updateItemId ignores. With an unknown current id it
     * asks for -2, which is also ignored.
     */
    fun setPreviousId(recommenderCellStrings: RecommenderCellStrings) =
        updateItemId(oosIdList.indexOf(_itemId.value) - 1, recommenderCellStrings)

    /**
     * Updates the id of the item being viewed and loads its recommendation
     */
    fun setupBundleData(itemId: String, recommenderCellStrings: RecommenderCellStrings) {
        // Sets the id first because updateItems reads itemId.value to pick the header.
        _itemId.value = itemId
        getCurrentRecommendation(recommenderCellStrings)
    }

    private fun getCurrentRecommendation(recommenderCellStrings: RecommenderCellStrings) {
        // The quick-order model is fetched only until one is cached. After that, every call,
        // including navigation, goes straight to updateItems.
        asRecommendationModel?.let {
            updateItems(it, recommenderCellStrings)
        } ?: run {
            getRecommendations(recommenderCellStrings)
        }
    }

    companion object {
        const val TAG = "RecommendationOOSReplacementViewModel"
    }
}
