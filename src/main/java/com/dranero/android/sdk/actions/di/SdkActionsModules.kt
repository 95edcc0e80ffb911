package com.dranero.android.sdk.actions.di

import com.dranero.android.sdk.actions.modules.checkout.CheckoutActionsDI
import com.dranero.android.sdk.actions.modules.deals.DealsActionsDI
import com.dranero.android.sdk.actions.modules.cart.CartActionsDI
import com.dranero.android.orderhistory.di.OrderHistoryListDI
import com.dranero.android.rewards.di.RewardsDataModule
import com.dranero.android.rewards.di.RewardsModule
import com.dranero.android.sdk.actions.modules.rewards.RewardsActionsDI
import com.dranero.android.sdk.actions.modules.shoppinglist.ShoppingListActionsDI
import com.dranero.android.sdk.actions.modules.rio.RioActionsDI
import com.dranero.android.sdk.actions.modules.recommender.RecommenderActionsDI
import com.dranero.android.sdk.actions.core.BeesConfigurationDI
import com.dranero.android.sdk.actions.core.SDKAnalyticsActionsDI
import com.dranero.android.sdk.actions.core.SDKCommonsActionsDI
import com.dranero.android.sdk.actions.deeplink.BrowseDeeplinkListenerDI
import com.dranero.android.sdk.actions.modules.accessmanagement.tutorial.TutorialActionDI
import com.dranero.android.sdk.actions.modules.accountselection.AccountSelectionActionsDI
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActionsDI
import com.dranero.android.sdk.actions.modules.home.HomeActionsDI
import com.dranero.android.sdk.actions.modules.samplemodule.SampleModuleActionsDI
import com.dranero.android.sdk.actions.modules.sampleapp.SampleAppActionsDI
import com.dranero.android.sdk.actions.modules.insights.InsightsActionsDI
import com.dranero.android.sdk.actions.modules.reports.ReportsWebViewDI
import com.dranero.android.sdk.actions.modules.search.SearchActionsDI
import com.dranero.android.sdk.actions.modules.browse.BrowseActionsDI
import com.dranero.android.browse.di.BrowseActionsDI as BrowseNavigationDI
import com.dranero.android.sdk.actions.modules.browsecommons.BrowseCommonsActionsDI
import com.dranero.android.sdk.actions.modules.wallet.WalletActionsDI
import com.dranero.android.sdk.actions.modules.customersupport.CustomerSupportActionsDI
import com.dranero.android.sdk.actions.modules.myaccount.AccountModuleDI
import org.koin.core.module.Module

/**
 * The Koin modules of the SDK's actions (the sdk/actions packages), loaded with the SDK's modules at start.
 * Each actions module is listed here as it comes into the build.
 */
object SdkActionsModules {
    val modules: List<Module> = listOf(
        BeesConfigurationDI.modules,
        DeeplinkDI.module,
        BrowseActionsDI.module,
        // The category navigator (the browse actions' delegate) that the home and its sections take.
        BrowseNavigationDI.module,
        BrowseCommonsActionsDI.module,
        WalletActionsDI.module,
        SDKCommonsActionsDI.module,
        SDKAnalyticsActionsDI.module,
        InsightsActionsDI.module,
        ReportsWebViewDI.module,
        SearchActionsDI.module,
        SampleAppActionsDI.module,
    ) + SampleModuleActionsDI.modules + TutorialActionDI.modules + AccountSelectionActionsDI.module +
        BaseAppActionsDI.module + HomeActionsDI.module + BrowseDeeplinkListenerDI.module +
        // The recommender's actions (its view provider, navigator and screens' listener, deeplink
        // router) with the recommender (data, use cases, view models, managers and tracking).
        RecommenderActionsDI.getModules() +
        // The cart modules with the cart's actions.
        CartActionsDI.modules +
        // The checkout (its providers, use cases, view models, navigation, mappers and analytics)
        // with the payment selection's modules and the payment's navigation actions.
        CheckoutActionsDI.getModules() +
        // The deals' actions (the deals' listener, the top deals, the product actions) with every deals module (AppModules).
        DealsActionsDI.getModules() +
        // The rewards data (program, hub, challenges, redeemables) and the rewards entry.
        RewardsDataModule.module + RewardsModule.module + RewardsActionsDI.modules +
        // The order history's list by tab (open and completed orders).
        OrderHistoryListDI.module +
        // The shopping list's actions (its navigation, the home's entry slot) with its view models,
        // domain and data modules.
        ShoppingListActionsDI.modules +
        // The PAR list's actions (its navigation, the home's PAR tile, the product page's add
        // buttons) with its view models, tracking, use cases and data modules.
        RioActionsDI.modules +
        // The support actions (a ticket's rating, the help-and-support entry) with the support
        // feature's modules (CustomerSupportModules: its network, repositories and use cases).
        CustomerSupportActionsDI.getModules() +
        // The account hub's external actions with the account orchestrator's modules.
        AccountModuleDI.modules
}
