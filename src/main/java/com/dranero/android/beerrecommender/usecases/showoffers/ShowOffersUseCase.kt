/*
 * Returns a label with the offers message only for the featured-offers and quick-order use cases,
 * and only when the repository configs enable the minimum amount; otherwise it returns null.
 */
package com.dranero.android.beerrecommender.usecases.showoffers

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import unnamed.LabelProps

class ShowOffersUseCase(
    private val recommenderRepository: RecommenderRepository
) {

    operator fun invoke(
        useCase: ASUseCaseEnum,
        showOffersMessage: () -> String,
    ): LabelProps? {
        val isOfferCarouselUseCase: Boolean =
            useCase == ASUseCaseEnum.FEATURED_OFFERS || useCase == ASUseCaseEnum.QUICK_ORDER
        return if (recommenderRepository.getConfigs().isMinimumAmountEnabled == true && isOfferCarouselUseCase)
            // The message lambda runs only on this branch, so no text is built when null is
            // returned.
            LabelProps(text = showOffersMessage())
        else null
    }
}
