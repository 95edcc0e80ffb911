/*
 * Fetches CROSS_SELL_UP_SELL recommendations when the cart or store changes or the cart is opened,
 * and exposes them as Compose state for a popup. A successful fetch goes into the shared CSUSCache
 * object rather than straight into state. The fetch time is saved per account and vendor, and the
 * listener is then asked to open the popup. The UI calls reload to copy the cache into
 * recommendations, title and isDTaaS. onItemUpdated and trackCardViewed work on that copied list,
 * and onCleared empties the cache.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum.CROSS_SELL_UP_SELL
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.CSUSTrigger
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getPopupItems
import com.dranero.android.beerrecommender.extensions.postOffPrice
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.model.CSUSOpened
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.UIItemModel
import com.dranero.android.beerrecommender.model.toUIModel
import com.dranero.android.beerrecommender.prefs.CSUSOpenedPrefs
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.csus.CSUSCache
import com.dranero.android.beerrecommender.usecases.csus.FetchCSUSRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import unnamed.combineDates
import java.util.Date

class CSUSViewModel(
    private val storeRepository: StoreRepository,
    private val multiContractFirebaseRepository: MultiContractFirebaseRepository,
    private val cartRepository: CartRepository,
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val fetchCSUSRecommendationUseCase: FetchCSUSRecommendationUseCase,
    private val productCellControlUseCase: ProductCellControlUseCase,
    private val getRecommenderCellPropsUseCase: GetRecommenderCellPropsUseCase,
    private val actionsRecommenderListener: ActionsRecommenderListener,
    private val csusOpenedPrefs: CSUSOpenedPrefs,
    private val analyticsHandler: AnalyticsHandler,
    private val recommenderRepository: RecommenderRepository
) : ViewModel() {

    /**
     * Stays null until reload first runs, then holds the result of CSUSCache.hasData() from the
     * latest reload.
     */
    var hasData: Boolean? = null
        private set

    val productCellController get() = productCellControlUseCase
    val recommendations = mutableStateOf(listOf<UIItemModel>())
    val title = mutableStateOf<ASTitleInfoModel?>(null)
    val isDTaaS = mutableStateOf(false)
    /**
     * Both sizes are passed unchanged to every fetch.
     */
    private val defaultPageSize = 1
    private val limitPageSize = 100

    /**
     * Only writes the shared cache and leaves the Compose state alone, so new data reaches the UI
     * only through reload.
     */
    private fun cache(model: ASRecommendationModel) {
        CSUSCache.title = model.titleInfo
        CSUSCache.isDTaaS = model.isDtaas
        CSUSCache.recommendations = model.items
    }

    /**
     * A null result from the use case skips all three steps. Caching comes first so the data is
     * already in CSUSCache when openContextualPopup is called, and the timestamp is saved before
     * the popup opens.
     */
    suspend fun fetchAndLoad(lastDate: Date, trigger: CSUSTrigger) {
        fetchCSUSRecommendationUseCase(lastDate, trigger, defaultPageSize, limitPageSize)?.also { model ->
            cache(model)
            saveCSUSLoaded()
            actionsRecommenderListener.openContextualPopup()
        }
    }

    /**
     * The saved record is keyed by account id and vendor id, and its date becomes lastDate for the
     * next fetch.
     */
    suspend fun getCSUSOpened(): CSUSOpened {
        val account = recommenderRepository.getAccount()
        return csusOpenedPrefs.load(account.accountId, account.vendorId)
    }

    private suspend fun saveCSUSLoaded() {
        val now = combineDates(Date(), Date(System.currentTimeMillis()))
        val account = recommenderRepository.getAccount()
        // Stores the time in epoch milliseconds, which getCSUSOpened later turns back into a Date.
        csusOpenedPrefs.save(CSUSOpened(account.accountId, account.vendorId, now.time))
    }

    /**
     * Keeping the job lets a repeated observeCart call stop the earlier collector, so only one
     * observation stays active.
     */
    private var fetchRecommendationJob: Job? = null

    fun observeCart() {
        // Without this cancel, each call would add another collector, and every cart change would
        // fetch once per collector.
        fetchRecommendationJob?.cancel()
        fetchRecommendationJob = viewModelScope.launch {
            // combine waits until both flows have emitted once, then runs the fetch on each later
            // emission from either flow. The cart flow is debounced, so three quantity changes
            // within 700 ms cause one fetch, but store changes are not debounced.
            combine(
                storeRepository.storeChanged.asFlow(),
                if (multiContractFirebaseRepository.isMultiContractEnabled()) {
                    cartRepository.fetchTotalQuantity().debounce(DEBOUNCE_DELAY)
                } else {
                    cartAlgoSellingService.fetchAlgoSellingProducts().debounce(DEBOUNCE_DELAY)
                }
            ) { _, _ ->
                val csusOpened = getCSUSOpened()
                fetchAndLoad(
                    lastDate = Date(csusOpened.date),
                    trigger = CSUSTrigger.PRODUCT_ADDED
                )
            }.collect()
        }
    }

    /**
     * Fires a single fetch tagged CART_VIEWED, with no cancellation of earlier launches.
     */
    fun onCartOpened() {
        viewModelScope.launch {
            val csusOpened = getCSUSOpened()
            fetchAndLoad(lastDate = Date(csusOpened.date), trigger = CSUSTrigger.CART_VIEWED)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // CSUSCache lives outside this view model, so it is emptied here or stale items would show
        // up for the next instance.
        CSUSCache.clear()
    }

    fun onItemUpdated(
        item: ASItemModel,
        recommenderCellStrings: RecommenderCellStrings
    ) {
        // Matches by item id, and if no item matches, the state is left untouched. The props are
        // rebuilt from the stored UI item rather than the passed item, using the current isDTaaS
        // value.
        recommendations.value.find { it.item.id == item.id }?.let { uiItemModel ->
            uiItemModel.copy(
                props = getRecommenderCellPropsUseCase(
                    item = uiItemModel.item,
                    CardLocation.LIST,
                    useCase = CROSS_SELL_UP_SELL,
                    isDTaaS = isDTaaS.value,
                    recommenderCellString = recommenderCellStrings
                )
            )
        }?.also { uiItemModel ->
            recommendations.value = recommendations.value.map {
                if (uiItemModel.item.id == it.item.id) uiItemModel else it
            }
        }
    }

    fun reload(recommenderCellStrings: RecommenderCellStrings) {
        hasData = CSUSCache.hasData()
        // When the cache is empty, the previous recommendations, title and flag stay as they were.
        if (hasData == true) {
            isDTaaS.value = CSUSCache.isDTaaS
            title.value = CSUSCache.title
            recommendations.value = CSUSCache.recommendations
                .getPopupItems(recommenderRepository.getConfigs().maxItemInPopup ?: 0)
                .map { model ->
                    model.toUIModel {
                        getRecommenderCellPropsUseCase(
                            item = model,
                            cardLocation = CardLocation.LIST,
                            useCase = CROSS_SELL_UP_SELL,
                            isDTaaS = CSUSCache.isDTaaS,
                            recommenderCellString = recommenderCellStrings
                        )
                    }
                }
        }
    }

    fun trackCardViewed(index: Int, cardLocation: CardLocation) {
        // An index outside the list gives null, and then no event is sent.
        val item = recommendations.value.elementAtOrNull(index)
        item?.also {
            analyticsHandler.trackCardViewed(
                SegmentTracking.logCardViewedEvent(
                    item = it.item,
                    useCase = CROSS_SELL_UP_SELL,
                    cardLocation = cardLocation,
                    price = it.item.postOffPrice,
                    null,
                )
            )
        }
    }

    companion object {
        /**
         * Debounce window in milliseconds for the cart flow in observeCart.
         */
        private const val DEBOUNCE_DELAY = 700L
    }
}
