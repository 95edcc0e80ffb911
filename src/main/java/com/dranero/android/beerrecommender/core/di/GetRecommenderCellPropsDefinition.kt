/*
 * Wires the cell-props use case from twelve collaborators resolved by type from the Koin scope.
 * They cover discount cues, multiple discounts, price, price component, SKU limit, sold-by,
 * out-of-stock, advanced dates, promotion message, offer message, out-of-stock link and offers.
 * Nine of them have definitions in this package, and three of those (price, price component and
 * offers) resolve RecommenderRepository in turn.
 */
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
 * The object holds no state, so each resolution runs all twelve nested gets again. Whether the
 * collaborators are shared or rebuilt each time depends only on how each type is registered.
 */
internal object GetRecommenderCellPropsDefinition :
    Function2<Scope, ParametersHolder, GetRecommenderCellPropsUseCase> {
    /**
     * Arguments resolve in the listed order, and one failed get stops construction entirely. The
     * parametersHolder is ignored, so per-cell values cannot come through injection parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetRecommenderCellPropsUseCase(
        discountCuesUseCase = scope.get<ASDiscountCuesUseCase>(),
        multipleDiscountsUseCase = scope.get<MultipleDiscountsUseCase>(),
        priceUseCase = scope.get<PriceUseCase>(),
        priceComponentUseCase = scope.get<PriceComponentUseCase>(),
        skuLimitUseCase = scope.get<SkuLimitUseCase>(),
        soldByUseCase = scope.get<SoldByUseCase>(),
        outOfStockUseCase = scope.get<OutOfStockUseCase>(),
        advancedDatesUseCase = scope.get<AdvancedDatesUseCase>(),
        promotionMessageUseCase = scope.get<PromotionMessageUseCase>(),
        getOfferMessageUseCase = scope.get<GetOfferMessageUseCase>(),
        showOutOfStockLinkUseCase = scope.get<ShowOutOfStockLinkUseCase>(),
        showOffersUseCase = scope.get<ShowOffersUseCase>()
    )
}
