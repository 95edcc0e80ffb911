/*
 * Implements RecommenderManager by starting each cart write as a coroutine on the injected
 * dispatcher and returning at once. Construction starts collecting the service's product flow, and
 * each emitted list size is stored in cartCount, which popup checks then read. getCurrentUser is
 * the only method that blocks its caller, waiting for the repository's first emitted user.
 */
package com.dranero.android.beerrecommender.manager

import android.app.Application
import android.content.Context
import com.dranero.android.beerrecommender.core.DataManager
import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers

internal class RecommenderManagerImpl(
    override val cartAlgoSellingService: CartAlgoSellingService,
    override val userRepository: UserRepository,
    override val dataManager: DataManager,
    private val context: Application,
    private val logger: RecommenderLogger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
): RecommenderManager {

    /**
     * Holds the size of the latest list emitted by fetchAlgoSellingProducts and stays 0 until the
     * first emission, so a popup check made before then passes 0.
     */
    private var cartCount: Int = 0

    /**
     * Parent job only for the collecting coroutine; the write coroutines are launched in separate
     * scopes without it.
     */
    private val job: CompletableJob = Job()


    /**
     * Catches only exceptions thrown while launching; launch returns at once, so failures inside
     * the launched coroutine do not reach this handler.
     */
    private fun execute(function: () -> Unit) {
        runCatching {
            function.invoke()
        }.onFailure {
            logger.error(TAG, it.message, it)
        }
    }

    /**
     * Runs after cartCount and job are initialised, because Kotlin runs initialisers in source
     * order; the collection in fetchAlgoSellingProducts needs job to be set.
     */
    init {
        fetchAlgoSellingProducts()
    }

    private fun insertOrUpdateItem(algoSellingProduct: AlgoSellingProduct) {
        CoroutineScope(dispatcher).launch {
            cartAlgoSellingService.insertOrUpdateAlgoSellingProducts(algoSellingProduct)
        }
    }

    private fun removeItem(algoSellingProduct: AlgoSellingProduct) {
        CoroutineScope(dispatcher).launch {
            cartAlgoSellingService.removeAlgoSellingProducts(algoSellingProduct.id)
        }
    }

    override fun checkTriggersForContextualPopup(
        context: Context?,
        event: String?,
        recommendationModel: ASRecommendationModel?
    ) {
        // A null context falls back to the Application, and a null event becomes "PRODUCT_ADDED".
        dataManager.shouldDisplayPopupForEvent(
            context ?: this.context,
            event ?: "PRODUCT_ADDED",
            cartCount,
            recommendationModel
        )
    }

    override fun clearData(useCaseEnum: ASUseCaseEnum) = dataManager.clearData(useCaseEnum)

    override fun fetchAlgoSellingProducts() {
        execute {
            CoroutineScope(dispatcher + job).launch {
                // The collection stays active, and cartCount is overwritten on every emission; for
                // example, emitting three items and then five leaves it at 5.
                cartAlgoSellingService.fetchAlgoSellingProducts().collect {
                    logger.debugMethodCall(TAG, "init", "Check Trigger CSUS cartItems size: ${it.size}")
                    cartCount = it.size
                }
            }
        }
    }

    override fun getCurrentUser(): User? {
        var user: User? = null
        // runBlocking holds the calling thread until the child job joins, and first() takes only
        // the first value the repository emits.
        runBlocking {
            launch {
                user = userRepository.getCurrentUser().first()
            }.join()
        }
        return user
    }

    override fun insertOrUpdateAllItems(products: List<AlgoSellingProduct>) {
        // Sends the whole list in one service call and returns before the write finishes.
        CoroutineScope(dispatcher).launch {
            cartAlgoSellingService.insertOrUpdateAlgoSellingProductsAll(products)
        }
    }

    override fun sendItemToCart(algoSellingProduct: AlgoSellingProduct) {
        // A quantity of zero or less removes the product by id; for example, 0 removes it, while 2
        // inserts or updates it.
        if (algoSellingProduct.quantity <= 0)
            removeItem(algoSellingProduct)
        else
            insertOrUpdateItem(algoSellingProduct)
    }

    private companion object {
        @Deprecated("Introduce RecommenderLogger, it will solve the problem.")
        private const val TAG = "RecommenderManagerImpl"
    }
}
