/*
 * Declares the rewards feature's Koin graph. View models come through viewModel and everything
 * else through factory, so each get of a use case, tracker or mapper builds a fresh instance.
 * Several entries read the locale from ComboRepository at the moment they are created rather than
 * holding one. Navigation entries must be requested with a NavController parameter, and
 * RewardsActions forwards its own to the RewardsNavigator lookup so both act on the same
 * controller. Other view models take their start data as parameters: a challenge section, sort
 * data, filters or an optional item id.
 */
package com.dranero.android.rewards.di

import unnamed.RedeemListViewMapper
import unnamed.GetCombosUseCase
import unnamed.RedeemUseCases
import unnamed.RedeemFiltersUseCase
import com.dranero.android.rewards.view_models.RedeemViewModel
import androidx.navigation.NavController
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.analytics.TrackingEventImpl
import com.dranero.android.rewards.ui.base.RewardsActions
import com.dranero.android.rewards.ui.base.RewardsNavigationActions
import com.dranero.android.rewards.view_models.ClubBHubViewModel
import com.dranero.android.rewards.view_models.EnrollDynamicViewModel
import com.dranero.android.rewards.view_models.RewardsProgramViewModel
import com.dranero.android.rewards.view_models.TransactionHistoryViewModel
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.rewards.view_models.ChallengeDetailsViewModel
import com.dranero.android.rewards.view_models.ChallengeListViewModel
import com.dranero.android.rewards.view_models.CameraViewModel
import com.dranero.android.rewards.data.domain.interactor.GetChallengesFiltersUseCase
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import java.util.Locale
import com.dranero.android.rewards.base.custom_views.sort.SortLoadData
import com.dranero.android.rewards.base.custom_views.filter.FilterListViewModel
import com.dranero.android.rewards.data.domain.model.Filters
import unnamed.SortOptionViewModel
import unnamed.AcceptChallengeUseCase
import unnamed.AddItemsToCartUseCase
import unnamed.ChallengeCompleteUseCase
import unnamed.ChallengeUseCase
import unnamed.ChallengeUseCases
import unnamed.CreatePricePropsFromSkuUseCase
import unnamed.CreatePromotionTitleUseCase
import unnamed.CreateVariantSelectorPropsFromSkuUseCase
import unnamed.GetDropdownIncrementLimitUseCase
import unnamed.GetSkuTruckQuantityFromCartUseCase
import unnamed.PromotionStepResolver
import unnamed.PurchaseSingleAddItemsToCartUseCase
import unnamed.QuantitySelector
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import unnamed.AddComboToCartUseCase
import unnamed.ChangeVariantFromCombosVOUseCase
import unnamed.ClubBHubUseCases
import unnamed.ComboRepository
import unnamed.CreateVariantSelectorPropsUseCase
import unnamed.GetClubBHubUseCase
import unnamed.RedeemableCombosFinder
import unnamed.RewardsConfigs
import unnamed.SegmentEventBuilderFactory
import unnamed.DeepLinkHandler
import unnamed.GetEnrollUseCase
import unnamed.PostEnrollUseCase
import unnamed.GetTransactionsUseCase
import unnamed.GetRewardsUseCase
import unnamed.RewardsChallengeTracker
import unnamed.RewardsDeepLinkManager
import unnamed.RewardsLogger
import unnamed.RewardsPhotoChallengeTracker
import unnamed.RewardsNavigator
import unnamed.RewardsNavigatorImpl
import unnamed.PointsToBeEarnedUseCase
import com.dranero.android.rewards.view_models.PointsToBeEarnedViewModel

/**
 * The rewards entry: its view model, use case, link, logs and navigation; the screens' analytics; the
 * points history's view model; enrolment; the hub; the redeem list; a product page's points to be earned.
 */
object RewardsModule {

    val module = module {
        viewModel { RewardsProgramViewModel(get(), get(), get()) }
        // Each use case here gets its own new CoroutineContextProvider instance; no provider is
        // shared between entries unless a bundle below creates one for its members.
        factory { GetRewardsUseCase(get(), CoroutineContextProvider()) }
        // The points history.
        viewModel { TransactionHistoryViewModel(get<ComboRepository>().getLocale(), get(), get()) }
        factory { GetTransactionsUseCase(get(), CoroutineContextProvider()) }
        // Bound to the DeepLinkHandler type, so anyone asking for that interface gets a new
        // RewardsDeepLinkManager on each request.
        factory<DeepLinkHandler> { RewardsDeepLinkManager() }
        // bind adds RewardsLogger as a second type for this same definition, so a get of either
        // RewardsChallengeTracker or RewardsLogger builds a RewardsPhotoChallengeTracker. A new
        // RewardsConfigs is built around its resolved dependency every time.
        factory<RewardsChallengeTracker> { RewardsPhotoChallengeTracker(get(), RewardsConfigs(get())) } bind RewardsLogger::class
        // The locale the rewards screens format with (the base fragment's).
        factory<Locale> { get<ComboRepository>().getLocale() }
        // Must be requested with the NavController as its one parameter. The same controller goes
        // into the nested RewardsNavigator request through parametersOf, so the actions and the
        // navigator they hold drive the same back stack.
        factory<RewardsActions> { (navController: NavController) ->
            RewardsNavigationActions(navController, get(), get { parametersOf(navController) })
        }
        // Like the actions, built per request around the caller's NavController.
        factory<RewardsNavigator> { (navController: NavController) -> RewardsNavigatorImpl(navController, get()) }
        // The tracker takes the locale current at its creation, plus a new RewardsConfigs and a
        // new event builder factory on each get.
        factory<AnalyticsTracker> {
            TrackingEventImpl(get(), get<ComboRepository>().getLocale(), RewardsConfigs(get()), SegmentEventBuilderFactory())
        }
        // Enrolment.
        viewModel { EnrollDynamicViewModel(get(), get()) }
        factory { GetEnrollUseCase(get(), CoroutineContextProvider()) }
        factory { PostEnrollUseCase(get(), CoroutineContextProvider()) }
        // The hub.
        viewModel {
            // Locale is read once, when the view model is created, and passed as its last
            // argument.
            val locale = get<ComboRepository>().getLocale()
            ClubBHubViewModel(get(), get(), get(), get(), get(), get(), locale)
        }
        // Bundles the hub's three use cases. The two coroutine ones get separate
        // CoroutineContextProvider instances, unlike the challenge and redeem bundles below, which
        // each share one.
        factory {
            ClubBHubUseCases(
                GetClubBHubUseCase(get(), CoroutineContextProvider()),
                ChangeVariantFromCombosVOUseCase(),
                AddComboToCartUseCase(get(), CoroutineContextProvider())
            )
        }
        // A product page's points to be earned (the product's itemId).
        viewModel { params -> PointsToBeEarnedViewModel(get(), get<ComboRepository>().getLocale(), get(), params.getOrNull<String>()) }
        factory { PointsToBeEarnedUseCase(get(), CoroutineContextProvider(), get()) }
        // A challenge's details: take it, complete it, buy its SKUs.
        viewModel { ChallengeDetailsViewModel(get(), get(), get(), get(), get(), get<ComboRepository>().getLocale()) }
        // A photo challenge's camera: its photo to the repository.
        viewModel { CameraViewModel(get()) }
        factory {
            // One CoroutineContextProvider is created for this bundle and shared by all six
            // coroutine use cases in it.
            val context = CoroutineContextProvider()
            // Built fresh on each get. Four members are constructed with no arguments, and
            // QuantitySelector.Factory is passed as it stands rather than constructed.
            ChallengeUseCases(
                ChallengeCompleteUseCase(get(), context),
                AcceptChallengeUseCase(get(), context),
                ChallengeUseCase(get(), context),
                AddItemsToCartUseCase(get(), context),
                PurchaseSingleAddItemsToCartUseCase(get(), context),
                GetSkuTruckQuantityFromCartUseCase(get(), context),
                GetDropdownIncrementLimitUseCase(get()),
                PromotionStepResolver(),
                CreatePromotionTitleUseCase(),
                CreatePricePropsFromSkuUseCase(),
                CreateVariantSelectorPropsFromSkuUseCase(),
                QuantitySelector.Factory
            )
        }
        // A challenge list, by its section.
        viewModel { (section: ChallengeSectionEnum) ->
            ChallengeListViewModel(section, get(), get(), get(), CoroutineContextProvider())
        }
        factory { GetChallengesFiltersUseCase(get(), CoroutineContextProvider()) }
        // A list's sort sheet, over the options it was opened with.
        viewModel { (sortData: SortLoadData) -> SortOptionViewModel(sortData) }
        // A list's filter sheet, over the filters it was opened with (shared by the sheet's pages).
        viewModel { (filters: Filters) -> FilterListViewModel(filters) }
        // This finder and RedeemListViewMapper below take the same four inputs: the creation-time
        // locale, a new RewardsConfigs, a new CreateVariantSelectorPropsUseCase and one resolved
        // dependency.
        factory {
            RedeemableCombosFinder(get<ComboRepository>().getLocale(), RewardsConfigs(get()), CreateVariantSelectorPropsUseCase(), get())
        }
        // The redeem list: what the points buy, put in the truck.
        viewModel {
            val locale = get<ComboRepository>().getLocale()
            // RewardsConfigs is built inline while the other dependencies are resolved by type,
            // and locale is fixed at creation.
            RedeemViewModel(get(), get(), get(), RewardsConfigs(get()), get(), locale, get(), get())
        }
        factory { RedeemFiltersUseCase(get(), CoroutineContextProvider()) }
        factory {
            // As in the challenge bundle, one context instance serves both coroutine use cases
            // here. AddComboToCartUseCase is built anew rather than shared with the hub's bundle.
            val context = CoroutineContextProvider()
            RedeemUseCases(
                GetCombosUseCase(get(), context),
                AddComboToCartUseCase(get(), context),
                GetDropdownIncrementLimitUseCase(get()),
                CreateVariantSelectorPropsUseCase(),
                ChangeVariantFromCombosVOUseCase()
            )
        }
        factory {
            RedeemListViewMapper(get<ComboRepository>().getLocale(), RewardsConfigs(get()), CreateVariantSelectorPropsUseCase(), get())
        }
    }
}
