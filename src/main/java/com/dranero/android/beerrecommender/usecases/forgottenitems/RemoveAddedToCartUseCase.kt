/*
 * Removes items already added to the cart from a recommendation, filtering on the given dispatcher
 * and returning a copy that keeps only the remaining items, or null for a null recommendation.
 */
package com.dranero.android.beerrecommender.usecases.forgottenitems

import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider

/**
 * Defaults to DispatcherProvider's default dispatcher; callers may pass another.
 */
class RemoveAddedToCartUseCase(
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.defaultDispatcher
) {

    suspend operator fun invoke(
        recommendation: ASRecommendationModel?
    ): ASRecommendationModel? {
        recommendation?.let { recommendationFound ->
            return withContext(dispatcher) {
                val itemsNotAddedToCart = recommendationFound.items
                    .filter { !it.addedToCart }
                recommendationFound.copy(items = itemsNotAddedToCart)
            }
        }
        return null
    }
}
