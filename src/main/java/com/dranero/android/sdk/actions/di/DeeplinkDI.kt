/*
 * Registers with Koin the objects that resolve deep links. A single SessionProvider is shared by
 * every consumer, and it resolves to the app's DeeplinkState. Every other definition is a factory,
 * so it is rebuilt with fresh dependencies on each lookup. DeepLinkProcessorImpl receives the
 * route list by its name. ModuleDeeplinkProcessorImpl receives, through getAll(), every handler
 * bound as ModuleDeepLinkHandler, which here includes the Rio handler. The lookups need another
 * module to provide DeeplinkState, a named "env" value and the unqualified types passed to get().
 */
package com.dranero.android.sdk.actions.di

import com.dranero.android.sdk.actions.deeplink.ModuleDeeplinkProcessorImpl
import com.dranero.android.sdk.actions.deeplink.route.SocialMediaDeeplinkRoute
import com.dranero.android.sdk.actions.deeplink.route.WebViewDeepLinkRoute
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.AccountSettingsDeeplinkRoute
import unnamed.BrowseDeeplinkHandler
import unnamed.CategoriesDeeplinkHandler
import unnamed.CheckoutCartDeeplinkHandler
import unnamed.ConfigProvider
import unnamed.DeeplinkHandler as ConfigProviderImpl
import unnamed.ContactUsDeeplinkRoute
import unnamed.DeeplinkState
import unnamed.CreditDeepLinkHandler
import unnamed.CustomerAccountDeeplink
import unnamed.DealsDeeplinkRoute
import unnamed.DeepLinkDiscountsHandler
import unnamed.DeepLinkProcessor
import unnamed.DeepLinkProcessorImpl
import unnamed.DeepLinkResult
import unnamed.HelpCenterDeeplinkRoute
import unnamed.InsightsDeeplinkHandler
import unnamed.InteractiveCombosDeeplinkHandler
import unnamed.InvoicesDeeplinkHandler
import unnamed.MixAndMatchDeepLinkHandler
import unnamed.ModuleDeepLinkHandler
import unnamed.NotificationPreferencesDeepLinkHandler
import unnamed.OrderHistoryDeeplink
import unnamed.ProductsDeeplinkRoute
import unnamed.PromotionsDeeplinkRoute
import unnamed.RegisterDeeplinkHandler
import unnamed.RequestExecutor
import unnamed.RewardsDeeplinkRoute
import unnamed.RioConfigurationRepository
import unnamed.RioDeepLinkHandler
import unnamed.SearchDeeplinkRoute
import unnamed.SessionProvider
import unnamed.StoreDeeplinkRoute
import unnamed.SupportHistoryDeeplinkHandler

object DeeplinkDI {
    val module: Module = module {
        factory<ConfigProvider> {
            // Koin resolves all five arguments by type only when a ConfigProvider is requested, so
            // a missing binding fails at that lookup and not when the module loads.
            ConfigProviderImpl(get(), get(), get(), get(), get())
        }
        // One instance is shared by every consumer for the life of the Koin application (the app's
        // DeeplinkState). ConfigProvider, by contrast, is rebuilt on each get().
        single<SessionProvider> {
            // No new object is made here; the DeeplinkState instance is cached and exposed under
            // the SessionProvider type.
            get<DeeplinkState>()
        }
        factory<DeepLinkProcessor> {
            // The qualifier is required because the route list is registered only under the name
            // "deeplinkRoutes", and an unqualified lookup for the list would not find it.
            DeepLinkProcessorImpl(get(named("deeplinkRoutes")), get())
        }
        // The rio router's remote configuration (the environment's rio_configuration); RioDataDI,
        // when loaded, replaces it with its own (override = true).
        factory { RioConfigurationRepository(Firebase.remoteConfig, get(named("env"))) }
        // Built on each get, so its repository reads the environment stored by then (a single made
        // before the configuration's start kept an empty one).
        factory {
            // The bind adds ModuleDeepLinkHandler as a secondary type, which lets getAll() below
            // collect this handler alongside the RioDeepLinkHandler type.
            RioDeepLinkHandler(get())
        } bind ModuleDeepLinkHandler::class
        factory<RequestExecutor> {
            // getAll() gathers every definition registered for the first parameter's element type,
            // including secondary types added with bind, so handlers declared in other loaded
            // modules join too.
            ModuleDeeplinkProcessorImpl(getAll(), get(), get(), get(), get())
        }
        // Route list injected by name into the deep link processor
        factory<List<DeepLinkResult>>(named("deeplinkRoutes")) {
            // The list keeps its written order, and every route is constructed again on each
            // resolution. CategoriesDeeplinkHandler needs androidContext(), which fails unless
            // Koin was started with an Android context.
            listOf(
                CustomerAccountDeeplink(get()),
                InvoicesDeeplinkHandler(get()),
                SupportHistoryDeeplinkHandler(get()),
                OrderHistoryDeeplink(get()),
                InteractiveCombosDeeplinkHandler(get()),
                MixAndMatchDeepLinkHandler(get()),
                DeepLinkDiscountsHandler(get()),
                PromotionsDeeplinkRoute(get()),
                RewardsDeeplinkRoute(get()),
                SearchDeeplinkRoute(get()),
                ProductsDeeplinkRoute(get()),
                DealsDeeplinkRoute(get()),
                BrowseDeeplinkHandler(get()),
                CategoriesDeeplinkHandler(get(), androidContext()),
                AccountSettingsDeeplinkRoute(get()),
                InsightsDeeplinkHandler(get()),
                CheckoutCartDeeplinkHandler(get()),
                HelpCenterDeeplinkRoute(get()),
                SocialMediaDeeplinkRoute(get(), get(), get()),
                ContactUsDeeplinkRoute(get()),
                NotificationPreferencesDeepLinkHandler(get(), get()),
                StoreDeeplinkRoute(get()),
                CreditDeepLinkHandler(get()),
                RegisterDeeplinkHandler(get()),
                WebViewDeepLinkRoute(get(), get(), get()),
            )
        }
    }
}
