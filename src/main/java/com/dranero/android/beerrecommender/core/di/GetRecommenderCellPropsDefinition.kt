package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.GetOfferMessageUseCase
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.ShowOutOfStockLinkUseCase
import com.dranero.android.beerrecommender.usecases.discountcues.ASDiscountCuesUseCase
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import com.dranero.android.beerrecommender.usecases.oos.SkuLimitUseCase
import com.dranero.android.beerrecommender.usecases.outofstock.OutOfStockUseCase
import com.dranero.android.beerrecommender.usecases.price.PriceComponentUseCase
import com.dranero.android.beerrecommender.usecases.price.PriceUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.MultipleDiscountsUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.PromotionMessageUseCase
import com.dranero.android.beerrecommender.usecases.showoffers.ShowOffersUseCase
import com.dranero.android.beerrecommender.usecases.soldby.SoldByUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Aggregates twelve use cases, so every one of their definitions, such as ShowOffersDefinition and
 * PriceDefinition, must be registered first.
 */
internal object GetRecommenderCellPropsDefinition :
    Function2<Scope, ParametersHolder, GetRecommenderCellPropsUseCase> {
    /**
     * Arguments resolve in the listed order, and one failed get stops construction entirely. p2 is
     * ignored, so per-cell values cannot come through injection parameters.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetRecommenderCellPropsUseCase(
        discountCuesUseCase = p1.get<ASDiscountCuesUseCase>(),
        multipleDiscountsUseCase = p1.get<MultipleDiscountsUseCase>(),
        priceUseCase = p1.get<PriceUseCase>(),
        priceComponentUseCase = p1.get<PriceComponentUseCase>(),
        skuLimitUseCase = p1.get<SkuLimitUseCase>(),
        soldByUseCase = p1.get<SoldByUseCase>(),
        outOfStockUseCase = p1.get<OutOfStockUseCase>(),
        advancedDatesUseCase = p1.get<AdvancedDatesUseCase>(),
        promotionMessageUseCase = p1.get<PromotionMessageUseCase>(),
        getOfferMessageUseCase = p1.get<GetOfferMessageUseCase>(),
        showOutOfStockLinkUseCase = p1.get<ShowOutOfStockLinkUseCase>(),
        showOffersUseCase = p1.get<ShowOffersUseCase>()
    )
}
