/*
 * Registers the recommender's use cases in a Koin module by binding each type to a definition
 * function that builds it on request. Most bindings are factories, so every lookup gets a new
 * instance. The two details-page card use cases and ProductCardUseCase are singles, so one
 * instance is built lazily and then shared by every consumer. As a Module-to-Unit function, it
 * fits wherever a Module.() -> Unit declaration is expected, such as Koin's module builder.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.FetchRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.GetCurrentAccountUseCase
import com.dranero.android.beerrecommender.usecases.GetOfferMessageUseCase
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.ShowOutOfStockLinkUseCase
import com.dranero.android.beerrecommender.usecases.addquantity.ASAddQuantityUseCase
import com.dranero.android.beerrecommender.usecases.addquantity.GetDropdownPropsUseCase
import com.dranero.android.beerrecommender.usecases.challengeaccepted.ChallengeAcceptedUseCase
import com.dranero.android.beerrecommender.usecases.csus.CheckCartQuantityReachedUseCase
import com.dranero.android.beerrecommender.usecases.csus.FetchCSUSRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.csus.GetTriggerQuantityUseCase
import com.dranero.android.beerrecommender.usecases.csus.VerifyBeforeTodayUseCase
import com.dranero.android.beerrecommender.usecases.discountcues.ASDiscountCuesUseCase
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import com.dranero.android.beerrecommender.usecases.forgottenitems.RemoveAddedToCartUseCase
import com.dranero.android.beerrecommender.usecases.oos.SkuLimitUseCase
import com.dranero.android.beerrecommender.usecases.outofstock.OutOfStockUseCase
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCase
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCaseV2
import com.dranero.android.beerrecommender.usecases.price.PriceComponentUseCase
import com.dranero.android.beerrecommender.usecases.price.PriceUseCase
import com.dranero.android.beerrecommender.usecases.productcard.ProductCardUseCase
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.MultipleDiscountsUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.PromotionMessageUseCase
import com.dranero.android.beerrecommender.usecases.quickorder.ShouldShowLastCardUseCase
import com.dranero.android.beerrecommender.usecases.showoffers.ShowOffersUseCase
import com.dranero.android.beerrecommender.usecases.soldby.SoldByUseCase
import org.koin.core.module.Module

// Registra os casos de uso do recomendador; os de detalhes (PDP) e o ProductCardUseCase são singles, os demais factories
internal object RecommenderUsecaseModule : Function1<Module, Unit> {
    /**
     * Each call only records a definition and constructs nothing here. Dependencies are looked up
     * when an instance is first requested, so the order of these lines does not decide the order
     * in which objects are resolved.
     */
    override fun invoke(module: Module) {
        module.factory<ASDiscountCuesUseCase>(definition = usecaseFactory1)
        module.factory<ShowOffersUseCase>(definition = usecaseFactory2)
        module.factory<ChallengeAcceptedUseCase>(definition = usecaseFactory3)
        module.factory<MultipleDiscountsUseCase>(definition = usecaseFactory4)
        module.factory<PriceUseCase>(definition = usecaseFactory5)
        module.factory<PriceComponentUseCase>(definition = usecaseFactory6)
        // A single keeps whatever it captured at first creation. Any state or listeners held by
        // these two details-page use cases are therefore shared across every consumer that injects
        // them, for as long as the Koin context lives.
        module.single<ClickAndOpenDetailsPageCardUseCase>(definition = usecaseFactory7)
        // This line and the next pass the factory objects declared in this package instead of a
        // numbered definition, so their constructor lookups are written out explicitly there.
        module.single<ClickAndOpenDetailsPageCardUseCaseV2>(definition = ClickAndOpenDetailsPageCardUseCaseV2Factory)
        // As a factory, each injection repeats the three lookups in ASAddQuantityUseCaseFactory
        // and receives its own ASAddQuantityUseCase.
        module.factory<ASAddQuantityUseCase>(definition = ASAddQuantityUseCaseFactory)
        module.factory<SkuLimitUseCase>(definition = usecaseFactory10)
        module.factory<SoldByUseCase>(definition = usecaseFactory11)
        module.factory<GetDropdownPropsUseCase>(definition = usecaseFactory12)
        module.factory<ProductCellControlUseCase>(definition = usecaseFactory13)
        module.factory<FetchRecommendationUseCase>(definition = usecaseFactory14)
        module.factory<RemoveAddedToCartUseCase>(definition = usecaseFactory15)
        // These four csus-package use cases are factories, so no instance of them is reused
        // between injections.
        module.factory<VerifyBeforeTodayUseCase>(definition = usecaseFactory16)
        module.factory<GetTriggerQuantityUseCase>(definition = usecaseFactory17)
        module.factory<CheckCartQuantityReachedUseCase>(definition = usecaseFactory18)
        module.factory<FetchCSUSRecommendationUseCase>(definition = usecaseFactory19)
        module.factory<ShouldShowLastCardUseCase>(definition = usecaseFactory20)
        module.factory<GetOfferMessageUseCase>(definition = usecaseFactory21)
        module.factory<ShowOutOfStockLinkUseCase>(definition = usecaseFactory22)
        module.factory<OutOfStockUseCase>(definition = usecaseFactory23)
        module.factory<AdvancedDatesUseCase>(definition = usecaseFactory24)
        module.factory<PromotionMessageUseCase>(definition = usecaseFactory25)
        module.factory<GetCurrentAccountUseCase>(definition = usecaseFactory26)
        module.factory<GetRecommenderCellPropsUseCase>(definition = usecaseFactory27)
        // Although it is declared last, this single, like the others, is built only on first
        // request, and one ProductCardUseCase then serves every injector.
        module.single<ProductCardUseCase>(definition = usecaseFactory28)
    }
}
