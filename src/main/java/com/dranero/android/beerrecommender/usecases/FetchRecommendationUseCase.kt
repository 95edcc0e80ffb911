/*
 * Produces a stream of recommendation results that is fetched again from the recommender
 * repository whenever the selected store or the cart changes. The cart signal comes from one of
 * two sources chosen by the multi-contract flag, and only the arrival of its values matters, not
 * their content. `invoke` first emits null, then joins store changes with debounced, de-duplicated
 * cart updates. A switch to a different store emits null before the new result, any error ends the
 * stream with a single null, and all work runs on the injected dispatcher.
 */
package com.dranero.android.beerrecommender.usecases

import androidx.lifecycle.asFlow
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import unnamed.DispatcherProvider
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher defaults to the computation dispatcher and is applied to the whole `invoke` flow
 * through `flowOn`.
 */
class FetchRecommendationUseCase(
    private val multiContractFirebaseRepository: MultiContractFirebaseRepository,
    private val storeRepository: StoreRepository,
    private val cartRepository: CartRepository,
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val recommenderRepository: RecommenderRepository,
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher,
) {
    companion object {
        /**
         * Cart updates arriving less than 700 ms apart collapse into one, so a burst of quantity
         * changes triggers a single fetch.
         */
        private const val DEBOUNCE_DELAY = 700L
    }

    /**
     * This is called inside the `flow` block, so the multi-contract flag is read each time the
     * flow is collected, not when the use case is built.
     */
    private fun cartFlow() = if (multiContractFirebaseRepository.isMultiContractEnabled()) {
        cartRepository.fetchTotalQuantity()
    } else {
        cartAlgoSellingService.fetchAlgoSellingProducts()
    }

    /**
     * Page and page size are only passed on when pagination is enabled in the repository configs.
     */
    internal suspend fun getRecommendation(
        useCase: ASUseCaseEnum,
        vendorIdList: List<String>? = null,
        sortFilterParams: Map<String, String>? = null,
        vendorId: String? = null,
        filterProductsByVendorId: Boolean? = null,
        page: Int? = null,
        pageSize: Int? = null
    ): ASRecommendationModel? =
        recommenderRepository.getRecommendation(
            useCase = useCase,
            vendorIds = vendorIdList,
            sortFilterParams = sortFilterParams,
            vendorId = vendorId,
            filterProductByVendorId = filterProductsByVendorId,
            page = page.takeIf { recommenderRepository.getConfigs().paginationEnabled == true },
            pageSize = pageSize.takeIf { recommenderRepository.getConfigs().paginationEnabled == true }
        )

    /**
     * Flow functoin that load the data from the API, this flow will be triggered whenever there is a change in the
     * store-id (from storeChanged) or cart value/state (from cartFlow).
     */
    @OptIn(FlowPreview::class)
    operator fun invoke(
        useCase: ASUseCaseEnum,
        vendorIdList: List<String>? = null,
        sortFilterParams: Map<String, String>? = null,
        vendorId: String? = null,
        filterProductsByVendorId: Boolean? = null,
        page: Int?,
        pageSize: Int?,
    ): Flow<ASRecommendationModel?> = flow {
        //CLear the results when fetch is called
        emit(null)
        // This is local to each collection and starts as null. A non-null first store therefore
        // emits a second null right after the initial one, while a null store emits none.
        var currentStore: String? = null
        // `combine` runs nothing until both sources have emitted at least once, then runs again on
        // every new value from either. An exception here or in the fetch cancels the stream, and
        // `catch` replaces it with a final null.
        combine(
            storeRepository.storeChanged.asFlow(),
            cartFlow().debounce(DEBOUNCE_DELAY).distinctUntilChanged()
        ) { store, _ ->
            if (currentStore != store) {
                // This is set before emitting, so later cart-driven emissions for the same store
                // do not clear the results again.
                currentStore = store
                //CLear the results when the store is changed
                emit(null)
            }
            // The fetch suspends inside the combine transform, and its result is emitted even when
            // it is null.
            emit(
                getRecommendation(
                    useCase,
                    vendorIdList,
                    sortFilterParams,
                    vendorId,
                    filterProductsByVendorId,
                    page,
                    pageSize
                )
            )
        }.collect()
    }.catch {
        //Empty the result for any error
        emit(null)
    }.flowOn(dispatcher)
}
