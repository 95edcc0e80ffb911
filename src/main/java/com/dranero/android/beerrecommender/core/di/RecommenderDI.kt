/*
 * Declares the recommender feature's Koin dependency bindings and gathers them into one module
 * list. Each private module groups one concern. `single` bindings share one instance per Koin
 * context, and `factory` bindings build a new instance on every injection. Constructor arguments
 * come from `get()`, which Koin resolves by the expected parameter type from any module loaded
 * with this list.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.RecommenderHelper
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.core.DataManager
import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.core.logs.RecommenderLoggerImpl
import com.dranero.android.beerrecommender.data.di.RecommenderDataDI
import com.dranero.android.beerrecommender.listeners.CardViewListener
import com.dranero.android.beerrecommender.listeners.CardViewListenerImpl
import com.dranero.android.beerrecommender.manager.RecommenderManager
import com.dranero.android.beerrecommender.manager.RecommenderManagerImpl
import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.prefs.RecommenderPrefsHelper
import com.dranero.android.beerrecommender.ui.components.PriceViewComponent
import com.dranero.android.beerrecommender.utils.SharedPreferencesUtil
import com.dranero.android.shopexcommons.di.ShopexCommonsDI
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.DispatcherProvider

object RecommenderDI {

    private val viewModel = module {
        viewModelDeclaration()
    }

    private val usecase = module {
        usecaseDeclaration()
    }

    private val tracking = module {
        trackingDeclaration()
    }

    /**
     * Being a factory, every class that injects RecommenderLogger receives its own
     * RecommenderLoggerImpl.
     */
    private val logger = module {
        factory<RecommenderLogger> {
            RecommenderLoggerImpl(get())
        }
    }

    private val manager = module {
        // Only one DataManager exists per Koin context. Its four `get()` calls are resolved by
        // position against the constructor's parameter types, so reordering those parameters
        // changes what each call must find.
        single<DataManager> {
            DataManager(
                get(),
                get(),
                get(),
                get()
            )
        }
        // Declared as a single, so one RecommenderManagerImpl is shared, and
        // DispatcherProvider.defaultStore is read only once, when it is first resolved.
        single<RecommenderManager> {
            RecommenderManagerImpl(
                get(),
                get(),
                get(),
                get(),
                get(),
                DispatcherProvider.defaultStore
            )
        }
    }

    private val prefs = module {
        single {
            // `androidContext()` fails at resolution time unless Koin was started with an Android
            // context, and the same applies to RecommenderPrefsHelper below.
            SharedPreferencesUtil(androidContext())
        }
        factory {
            RecommenderPrefsHelper(androidContext())
        }
        factory {
            CardClickedPrefs(get())
        }
        // Passes a prepared definition instead of an inline lambda, and it still yields a new
        // instance on each resolution.
        factory(definition = CSUSOpenedPrefsDefinition)
    }

    private val analytics = module {
        factory { AnalyticsHandler(get()) }
    }

    private val helpers = module {
        factory { RecommenderHelper(get()) }
    }

    private val components = module {
        factory { PriceViewComponent(get()) }
        factory<CardViewListener> { CardViewListenerImpl() }
    }

    /**
     * This property must stay declared after the private modules, because object properties
     * initialize top to bottom, and moving it earlier would make the list read them before they
     * are assigned.
     */
    val module: List<Module> =
        RecommenderDataDI.module + ShopexCommonsDI.getAllModules() + viewModel + usecase + tracking +
                logger + manager + prefs + analytics + helpers + components
}
