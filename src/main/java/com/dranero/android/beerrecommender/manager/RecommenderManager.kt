/*
 * Declares the contract for a component that keeps suggested cart products in sync through
 * CartAlgoSellingService, gives access to the current user, and passes popup trigger checks and
 * data clearing on to DataManager. The three services are exposed as properties, so callers can
 * reach them directly as well as through the methods.
 */
package com.dranero.android.beerrecommender.manager

import android.content.Context
import com.dranero.android.beerrecommender.core.DataManager
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository

interface RecommenderManager {

    val cartAlgoSellingService: CartAlgoSellingService

    val userRepository: UserRepository

    val dataManager: DataManager

    fun fetchAlgoSellingProducts()

    fun insertOrUpdateAllItems(products: List<AlgoSellingProduct>)

    fun sendItemToCart(algoSellingProduct: AlgoSellingProduct)

    fun clearData(useCaseEnum: ASUseCaseEnum)

    /**
     * All three parameters default to null, so callers can pass only what they have; the
     * implementation fills in a fallback for a missing context and event.
     */
    fun checkTriggersForContextualPopup(
        context: Context? = null,
        event: String? = null,
        recommendationModel: ASRecommendationModel? = null
    )

    fun getCurrentUser(): User?
}
