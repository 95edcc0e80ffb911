/*
 * Decides whether a carousel shows an extra last card, reading the pagination flag from the
 * repository configs on every call.
 */
package com.dranero.android.beerrecommender.usecases.quickorder

import com.dranero.android.beerrecommender.data.repository.RecommenderRepository

class ShouldShowLastCardUseCase(
    private val recommenderRepository: RecommenderRepository,
) {

    operator fun invoke(
        totalItems: Int,
        maxItemsOnCarousel: Int,
        hasNextPage: Boolean,
    ): Boolean =
        if (recommenderRepository.getConfigs().paginationEnabled == true)
            /**
             * With pagination, for example, 10 items or any next page shows the card. A null flag
             * takes the else branch, where 5 items with a maximum of 4 also shows it.
             */
            totalItems > 9 || hasNextPage
        else
            totalItems > 0 && totalItems > maxItemsOnCarousel
}
