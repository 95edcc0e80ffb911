/*
 * Declares the Koin graph of the server-driven UI orchestrator. The repository, polling manager,
 * stack state manager and lifecycle holder are singles, so every page and view model shares their
 * state. The use cases, action handler and track action are factories, built anew on each request.
 * The two view models are scoped to their owners. Dependencies not declared here must be bound by
 * other modules, or creation fails.
 */
package com.dranero.serverdriven.orchestrator.di

import com.dranero.serverdriven.orchestrator.actions.ActionHandler
import com.dranero.serverdriven.orchestrator.actions.lifecycle.SharedLifecycleActionsStateHolder
import com.dranero.serverdriven.orchestrator.actions.trackevent.TrackEventAction
import com.dranero.serverdriven.orchestrator.commons.DataConsentCommon
import com.dranero.serverdriven.orchestrator.domain.usecase.CartUseCase
import com.dranero.serverdriven.orchestrator.domain.usecase.CartUseCaseImpl
import com.dranero.serverdriven.orchestrator.domain.usecase.DataUseCase
import com.dranero.serverdriven.orchestrator.domain.usecase.DataUseCaseImpl
import com.dranero.serverdriven.orchestrator.domain.usecase.InitializeConfigsUseCase
import com.dranero.serverdriven.orchestrator.domain.usecase.InitializeConfigsUseCaseImpl
import com.dranero.serverdriven.orchestrator.domain.usecase.OfflinePageAndSkeletonUseCase
import com.dranero.serverdriven.orchestrator.domain.usecase.RouteUseCase
import com.dranero.serverdriven.orchestrator.keeper.KeeperRepository
import com.dranero.serverdriven.orchestrator.keeper.KeeperRepositoryImpl
import com.dranero.serverdriven.orchestrator.navigation.StackStateManager
import com.dranero.serverdriven.orchestrator.polling.PollingManager
import com.dranero.serverdriven.orchestrator.ui.main.ServerDrivenUiMainViewModel
import com.dranero.serverdriven.orchestrator.ui.main.dialog.ServerDrivenUIDialogViewModel
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The server-driven UI orchestrator: its pages' data, routes, actions, pollings and screens. */
object ServerDrivenUIOrchestratorDI {
    val module = module {
        // A single instance means the configuration it keeps, and a clearCache from ActionHandler,
        // affect every page.
        single<KeeperRepository> {
            // Every Interceptor in the bound Set is added in the set's iteration order. The client
            // is built once, together with the single.
            KeeperRepositoryImpl(
                client = OkHttpClient.Builder().apply { get<Set<Interceptor>>().forEach { addInterceptor(it) } }.build(),
                ioDispatcher = Dispatchers.IO
            )
        }
        // getOrNull lets the consent helper be built when no consent SDK is bound, passing null
        // instead of failing.
        factory { DataConsentCommon(sdkFeatureFlagsDI = get(), dataConsentSDK = getOrNull()) }
        factory<DataUseCase> {
            // The package info lookup runs each time a DataUseCase is built. A null versionName
            // becomes an empty string.
            val context = androidContext()
            DataUseCaseImpl(
                repository = get(),
                userRepository = get(),
                beesConfigurationRepository = get(),
                sharedPreferencesProvider = get(),
                analyticsTracker = get(),
                appVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
                ioDispatcher = Dispatchers.IO,
                dataConsentCommon = get(),
                sdkFeatureFlagsDI = get()
            )
        }
        factory<CartUseCase> { CartUseCaseImpl(cartRepository = get(), sdkLogsDI = get()) }
        factory { RouteUseCase(get()) }
        factory { OfflinePageAndSkeletonUseCase(get()) }
        factory<InitializeConfigsUseCase> { InitializeConfigsUseCaseImpl(get()) }
        factory { TrackEventAction(get()) }
        // The positional get() calls resolve by constructor parameter type: repository, cart use
        // case, preferences provider and partial-update use case, in that order.
        factory { ActionHandler(get(), get(), get(), get()) }
        single { PollingManager(get(), Dispatchers.IO) }
        single { StackStateManager() }
        // Single so the activity's observer and every page share one holder. The last setActions
        // call decides which page receives the pause and resume actions.
        single { SharedLifecycleActionsStateHolder() }
        // Built through Koin's view model factory, so the instance lives as long as its owner's
        // view model store and its dependencies are resolved once, at creation.
        viewModel {
            ServerDrivenUiMainViewModel(
                actionHandler = get(),
                stackStateManager = get(),
                initializeConfigsUseCase = get(),
                routeUseCase = get(),
                offlinePageAndSkeletonUseCase = get(),
                dataUseCase = get(),
                composeComponentUseCase = get(),
                screenPartialUpdateUseCase = get(),
                sharedPreferencesProvider = get(),
                beesConfigurationRepository = get(),
                pollingManager = get(),
                sdkLogsDI = get(),
                trackEventAction = get(),
                sdkFeatureFlagsDI = get()
            )
        }
        viewModel { ServerDrivenUIDialogViewModel() }
    }
}
