/*
 * Base view model that loads recommendations for the use case a subclass names and publishes them
 * through the status and data LiveData. The init block watches store changes and a cart or
 * algo-selling flow, and each emission calls getRecommendations. That method skips the call while
 * status is LOADING; otherwise startRequest fetches from the repository on the dispatcher. Then
 * handleResponse or handleServiceError publishes the outcome, sends timing events and decrements
 * the shared idling resource that startRequest incremented. Subclasses supply params,
 * recommendationType and vendorIds.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.test.espresso.idling.CountingIdlingResource

import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.core.PerformanceTrace
import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.RequestStatus
import com.dranero.android.beerrecommender.extensions.getPostOffPrice
import com.dranero.android.beerrecommender.extensions.convertToCustomEvent
import com.dranero.android.beerrecommender.manager.RecommenderManager
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.newrelic.agent.android.NewRelic

import java.util.Date

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

import unnamed.DispatcherProvider
import unnamed.FlowOperators

abstract class RecommenderViewModel(
    internal val repositoryLayer: RecommenderRepository,
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher
) : ViewModel() {

    internal val recommenderManager: RecommenderManager by KoinJavaComponent.inject(
        RecommenderManager::class.java
    )

    /**
     * Only sent as New Relic event attributes in startRequest; the repository request uses the
     * params argument passed to getRecommendations instead.
     */
    abstract val params: Map<String, String>?
    abstract val recommendationType: ASUseCaseEnum
    abstract val vendorIds: List<String>?

    private val cartRepository by KoinJavaComponent.inject<CartRepository>(
        CartRepository::class.java
    )

    private val sdkAnalyticsDI by KoinJavaComponent.inject<SDKAnalyticsDI>(
        SDKAnalyticsDI::class.java
    )

    private val storeRepository by KoinJavaComponent.inject<StoreRepository>(
        StoreRepository::class.java
    )

    private val multiContractFirebaseRepository by KoinJavaComponent.inject<MultiContractFirebaseRepository>(
        MultiContractFirebaseRepository::class.java
    )
    private val logger by KoinJavaComponent.inject<RecommenderLogger>(RecommenderLogger::class.java)

    val productCellControlUseCase by KoinJavaComponent.inject<ProductCellControlUseCase>(ProductCellControlUseCase::class.java)

    /**
     * Reading this before it is assigned throws. startRequest sets it before launching the
     * request, and only that coroutine runs the handlers that read it.
     */
    private var startTimeOfRequest: Long by Delegates.notNull()

    /**
     * Returns milliseconds from startTime to endTime, which defaults to now; for example,
     * startTime 1000 and now 1250 give 250.
     */
    private fun getEventTime(startTime: Long, endTime: Long = Date().time): Long = endTime - startTime

    var analyticsHandler: AnalyticsHandler = AnalyticsHandler(sdkAnalyticsDI)

    val status = MutableLiveData<RequestStatus>()
    val data by lazy { MutableLiveData<ASRecommendationModel?>() }

    /**
     * observeStoreChanges starts its own coroutine, so it does not block the code below. The
     * collect that follows suspends for the life of the scope, so each emission triggers a silent
     * refresh (blinkLoad false) that leaves current content on screen.
     */
    init {
        viewModelScope.launch {
            observeStoreChanges()

            if (multiContractFirebaseRepository.isMultiContractEnabled()) {
                cartRepository.fetchTotalQuantity().collect {
                    getRecommendations(blinkLoad = false)
                    recommenderManager.fetchAlgoSellingProducts()
                }
            } else {
                // If the algo-selling flow fails, the error is only logged and this coroutine
                // stops, so later product changes no longer refresh recommendations.
                runCatching {
                    FlowOperators.adaptFlow(
                        recommenderManager.cartAlgoSellingService.fetchAlgoSellingProducts()
                    ).collect {
                        getRecommendations(blinkLoad = false)
                    }
                }.onFailure {
                    logger.error(TAG, it.message, it)
                }
            }
        }
    }

    private fun handleResponse(itemsResponse: ASRecommendationModel) {
        val endTimeOfEvent = Date().time
        logger.debug(TAG, "$recommendationType handleResponse")

        // eventTimeElapsed is measured from endTimeOfEvent, taken on entry, so it covers this
        // handler's own time; totalTimeElapsed covers the whole time since the request started.
        PerformanceTrace.sendCustomEvent(
            "AlgoSelling",
            recommendationType.convertToCustomEvent("DataLoadSuccess"),
            mapOf(
                "eventTimeElapsed" to getEventTime(endTimeOfEvent),
                "totalTimeElapsed" to getEventTime(startTimeOfRequest)
            )
        )
        // postValue applies the value later on the main thread. Until status.postValue(LOADED)
        // takes effect, status stays LOADING and getRecommendations ignores new calls.
        data.postValue(itemsResponse)
        logger.debug(TAG, "itemsResponse(${data.value?.items}) ")

        PerformanceTrace.sendCustomEvent(
            "AlgoSelling",
            recommendationType.convertToCustomEvent("DataLoadComplete")
        )

        status.postValue(RequestStatus.LOADED)

        if (itemsResponse.useCase == ASUseCaseEnum.QUICK_ORDER) {
            val accountId = itemsResponse.accountId
            // Null when the response has no items.
            val deliveryCenterId = itemsResponse.items.firstOrNull()?.storeId

            analyticsHandler.trackQuickOrderModuleLoad(
                SegmentTracking.logQuickOrderModuleLoad(
                    accountId, deliveryCenterId
                )
            )
        }
        // Balances the increment in startRequest, so the shared counter returns to idle once this
        // request finishes.
        countingIdlingResource.decrement()
    }

    private fun handleServiceError(it: Throwable) {
        val endTimeOfEvent = Date().time
        logger.debug(TAG, "$recommendationType handleServiceError", it)

        // Set synchronously, while data is posted. This coroutine runs in viewModelScope on the
        // main thread, which setValue requires.
        status.value = RequestStatus.ERROR
        data.postValue(null)
        PerformanceTrace.sendCustomEvent(
            "AlgoSelling",
            recommendationType.convertToCustomEvent("DataLoadError"),
            mapOf(
                "eventTimeElapsed" to getEventTime(endTimeOfEvent),
                "totalTimeElapsed" to getEventTime(startTimeOfRequest)
            )
        )
        countingIdlingResource.decrement()
    }

    private fun observeStoreChanges() {
        viewModelScope.launch {
            // On each store change, cached data is cleared unless nothing has loaded yet or the
            // loaded module is cross-sell/up-sell. The reload then uses blinkLoad true, so LOADING
            // shows when data was cleared.
            storeRepository.storeChanged.asFlow().collect {
                // only clear if not cross sell and if another module was already loaded.
                if (data.value?.useCase != ASUseCaseEnum.CROSS_SELL_UP_SELL &&
                    data.value?.useCase != null
                ) {
                    clearCache()
                }
                getRecommendations()
            }
        }
    }

    /**
     * Each call increments the idling counter once, and exactly one of the two handlers later
     * decrements it.
     */
    private fun startRequest(params: Map<String, String>?, blinkLoad: Boolean = true) {
        logger.debug(TAG, "$recommendationType startRequest")

        NewRelic.recordCustomEvent("pathParams", this.params)

        startTimeOfRequest = Date().time

        countingIdlingResource.increment()

        // LOADING is shown only when nothing is displayed and blinkLoad is true. A silent refresh
        // leaves status unchanged, so the guard in getRecommendations does not block overlapping
        // silent refreshes.
        if (data.value == null && blinkLoad) {
            status.value = RequestStatus.LOADING
        }
        viewModelScope.launch {
            runCatching {
                // The repository call runs on the injected dispatcher (the computation dispatcher
                // by default), and the result returns to viewModelScope for the handlers, which
                // update LiveData.
                withContext(dispatcher) {
                    repositoryLayer.getRecommendation(
                        recommendationType, vendorIds, sortFilterParams = params
                    )
                }
            }.onSuccess {
                handleResponse(it)
            }.onFailure {
                handleServiceError(it)
            }
        }
    }

    val getManager: RecommenderManager
        get() = recommenderManager

    /**
     * Passes the whole list to the manager in one call.
     */
    fun addAllItemsToTruck(products: List<AlgoSellingProduct>) {
        recommenderManager.insertOrUpdateAllItems(products)
    }

    /**
     * Uses setValue, so it must run on the main thread. Resetting status to null lets the next
     * getRecommendations call pass the LOADING guard.
     */
    fun clearCache() {
        data.value = null
        status.value = null
        logger.debug(TAG, "$recommendationType clearCache")
    }

    /**
     * Method called to get recommendations. Only load the method from the cloud when status is different than  LOADING.
     */
    fun getRecommendations(params: Map<String, String>? = null, blinkLoad: Boolean = true) {
        logger.debug(TAG, "getRecommendations($params)")

        PerformanceTrace.sendCustomEvent(
            "AlgoSelling",
            recommendationType.convertToCustomEvent("DataLoadStart")
        )

        // Only LOADING blocks a request; ERROR, LOADED and null all let it start.
        if (status.value != RequestStatus.LOADING) {
            startRequest(params, blinkLoad)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the published data and status when the view model is destroyed.
        clearCache()
        logger.debug(TAG, "onCleared: $recommendationType onCleared")
    }

    fun trackCardViewed(index: Int, cardLocation: CardLocation) {
        // getOrNull means an out-of-range index, missing items or null data tracks nothing.
        data.value?.items?.getOrNull(index)?.let {
            analyticsHandler.trackCardViewed(
                SegmentTracking.logCardViewedEvent(
                    item = it,
                    useCase = recommendationType,
                    cardLocation = cardLocation,
                    price = it.getPostOffPrice(),
                    numberOfItems = null
                )
            )
        }
    }

    companion object {
        const val TAG = "RecommenderViewModel"
        /**
         * Held in the companion object, so every instance shares one counter. It stays busy while
         * any request in any subclass is still pending, which Espresso tests can wait on.
         */
        val countingIdlingResource = CountingIdlingResource(TAG)

        const val MIN_VALUE_DEFAULT = 0
        const val MAX_VALUE_DEFAULT = 9999
    }
}
