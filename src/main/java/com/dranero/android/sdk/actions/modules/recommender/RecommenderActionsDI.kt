/*
 * Collects the recommender's Koin definitions into one list: a listener, a view provider, the
 * actions delegate and navigator, the deeplink router, then RecommenderDI.module. Every definition
 * except the router is a factory, so each lookup builds a new object, while the router is created
 * once per container. Callers load the combined list through getModules.
 */
package com.dranero.android.sdk.actions.modules.recommender

import com.dranero.android.beerrecommender.core.RecommenderDeeplinkRouter
import com.dranero.android.beerrecommender.core.di.RecommenderDI
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.ui.providers.RecommenderViewProvider
import com.dranero.android.beerrecommender.ui.providers.RecommenderViewProviderImp
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.ModuleDeepLinkHandler
import unnamed.RecommenderActions
import unnamed.RecommendationActionsHandler
import unnamed.RecommendationNavigator
import unnamed.RecommenderViewDelegate

object RecommenderActionsDI {

    private val listenersModule = module {
        // The listener binding here and the navigator binding below each build their own
        // RecommendationActionsHandler, so the two never share an instance or its state.
        factory<ActionsRecommenderListener> {
            RecommendationActionsHandler(
                get(),
                get()
            )
        }
    }

    private val providersModule = module {
        factory<RecommenderViewProvider> {
            RecommenderViewProviderImp()
        }
    }

    private val actionsModule = module {
        factory<RecommenderActions> { RecommenderViewDelegate(get(), get()) }
        factory<RecommendationNavigator> { RecommendationActionsHandler(get(), get()) }
        // The recommender's module deeplink router (moved here from DeeplinkDI, so that it is bound
        // with the recommender). The bind registers this single as a ModuleDeepLinkHandler, so the
        // getAll() in DeeplinkDI's RequestExecutor definition includes it.
        single {
            RecommenderDeeplinkRouter(get())
        } bind ModuleDeepLinkHandler::class
    }

    /**
     * Built once when the object is first accessed; getModules returns this same list on every
     * call.
     */
    private val modules = listenersModule +
        providersModule +
        actionsModule +
        RecommenderDI.module

    fun getModules(): List<Module> {
        return modules
    }
}
