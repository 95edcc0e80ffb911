/*
 * Gives each recommender use-case definition a numbered internal name with an explicit Koin
 * Definition type. A Definition is a lambda, run in a Koin scope with the request's parameters,
 * that returns the instance. Each val here is the same lambda object as the definition it names.
 * The declared type makes a definition that returns another type fail to compile here rather than
 * at injection, and the vals themselves create no use case.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.FetchRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.GetCurrentAccountUseCase
import com.dranero.android.beerrecommender.usecases.GetOfferMessageUseCase
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.ShowOutOfStockLinkUseCase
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
import com.dranero.android.beerrecommender.usecases.price.PriceComponentUseCase
import com.dranero.android.beerrecommender.usecases.price.PriceUseCase
import com.dranero.android.beerrecommender.usecases.productcard.ProductCardUseCase
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.MultipleDiscountsUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.PromotionMessageUseCase
import com.dranero.android.beerrecommender.usecases.quickorder.ShouldShowLastCardUseCase
import com.dranero.android.beerrecommender.usecases.showoffers.ShowOffersUseCase
import com.dranero.android.beerrecommender.usecases.soldby.SoldByUseCase
import org.koin.core.definition.Definition

// The use-case definitions that RecommenderUsecaseModule binds, by its numbering (8 and 9 are
// ClickAndOpenDetailsPageCardUseCaseV2Factory and ASAddQuantityUseCaseFactory, named there).

internal val usecaseFactory1: Definition<ASDiscountCuesUseCase> = ASDiscountCuesUseCaseDefinition

/**
 * The numbers follow their use in RecommenderUsecaseModule, so renaming or renumbering a val means
 * changing it there as well.
 */
internal val usecaseFactory2: Definition<ShowOffersUseCase> = ShowOffersDefinition

internal val usecaseFactory3: Definition<ChallengeAcceptedUseCase> = ChallengeAcceptedDefinition

internal val usecaseFactory4: Definition<MultipleDiscountsUseCase> = MultipleDiscountsDefinition

/**
 * The price use case and the price component use case are separate definitions, each bound to its
 * own type.
 */
internal val usecaseFactory5: Definition<PriceUseCase> = PriceDefinition

internal val usecaseFactory6: Definition<PriceComponentUseCase> = PriceComponentDefinition

internal val usecaseFactory7: Definition<ClickAndOpenDetailsPageCardUseCase> = ClickAndOpenDetailsPageCardDefinition

internal val usecaseFactory10: Definition<SkuLimitUseCase> = SkuLimitUseCaseDefinition

internal val usecaseFactory11: Definition<SoldByUseCase> = SoldByUseCaseDefinition

internal val usecaseFactory12: Definition<GetDropdownPropsUseCase> = GetDropdownPropsUseCaseDefinition

internal val usecaseFactory13: Definition<ProductCellControlUseCase> = ProductCellControlUseCaseDefinition

/**
 * This and FetchCSUSRecommendationUseCase at 19 are distinct types, so each resolves through its
 * own definition.
 */
internal val usecaseFactory14: Definition<FetchRecommendationUseCase> = FetchRecommendationUseCaseDefinition

internal val usecaseFactory15: Definition<RemoveAddedToCartUseCase> = RemoveAddedToCartUseCaseDefinition

/**
 * Numbers 16 to 19 all come from the csus package: the date check, the trigger quantity, the
 * cart-quantity check and the fetch of its recommendations.
 */
internal val usecaseFactory16: Definition<VerifyBeforeTodayUseCase> = VerifyBeforeTodayUseCaseDefinition

internal val usecaseFactory17: Definition<GetTriggerQuantityUseCase> = GetTriggerQuantityUseCaseDefinition

internal val usecaseFactory18: Definition<CheckCartQuantityReachedUseCase> = CheckCartQuantityReachedDefinition

internal val usecaseFactory19: Definition<FetchCSUSRecommendationUseCase> = FetchCSUSRecommendationDefinition

internal val usecaseFactory20: Definition<ShouldShowLastCardUseCase> = ShouldShowLastCardDefinition

internal val usecaseFactory21: Definition<GetOfferMessageUseCase> = GetOfferMessageDefinition

internal val usecaseFactory22: Definition<ShowOutOfStockLinkUseCase> = ShowOutOfStockLinkDefinition

/**
 * The outofstock and oos packages each supply one use case here: this one and SkuLimitUseCase at
 * 10.
 */
internal val usecaseFactory23: Definition<OutOfStockUseCase> = OutOfStockDefinition

internal val usecaseFactory24: Definition<AdvancedDatesUseCase> = AdvancedDatesDefinition

internal val usecaseFactory25: Definition<PromotionMessageUseCase> = PromotionMessageDefinition

/**
 * Like numbers 14, 21, 22 and 27, this use case sits in the base usecases package.
 */
internal val usecaseFactory26: Definition<GetCurrentAccountUseCase> = GetCurrentAccountDefinition

internal val usecaseFactory27: Definition<GetRecommenderCellPropsUseCase> = GetRecommenderCellPropsDefinition

/**
 * The last number in use is 28. A new use case takes the next free number, and it takes effect
 * only once RecommenderUsecaseModule binds it.
 */
internal val usecaseFactory28: Definition<ProductCardUseCase> = ProductCardDefinition
