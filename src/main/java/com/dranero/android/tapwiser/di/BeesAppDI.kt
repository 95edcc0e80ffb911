/*
 * Registers, as one Koin module, how the app builds its coroutine helpers, update and
 * remote-config helpers, bottom menus, startup pieces, view models, API key provider and Firebase
 * messaging. Definitions marked single are created once and shared by every consumer: the context
 * provider, the application scope, the deeplink state, both account listeners, the key provider
 * and the messaging instance. Factories build a new object on each lookup, and viewModel entries
 * are held by the requesting screen's ViewModelStore. Nothing is built until first resolved, and
 * each get() looks up its dependency by type. So every type requested must be registered when it
 * is first resolved, and parameterised entries need parametersOf from the caller.
 */
package com.dranero.android.tapwiser.di

import android.content.Context
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementFeatureEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementPendingRequestsQuantityUseCase
import com.dranero.account.orchestrator.ui.accessmanagement.MyAccountAccessManagementBadgeListener
import com.dranero.account.orchestrator.ui.multilanguage.listener.MyAccountMultiLanguageListener
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.sdk.commons.core.RequestWrapperImpl
import com.dranero.android.tapwiser.core.integrations.firebase.FirebaseRemoteConfigFetcher
import com.dranero.android.tapwiser.core.update.BeesUpdate
import com.dranero.android.tapwiser.ui.main.menu.BeesBottomMenu
import com.dranero.android.tapwiser.ui.main.menu.DsmBeesBottomMenu
import com.dranero.android.tapwiser.viewmodel.MainActivityViewModelImpl
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.ApiKeyProvider
import unnamed.ApiKeyProviderImpl
import unnamed.ApiKeysDatasource
import com.dranero.android.tapwiser.BuildConfig
import unnamed.AppStartRepository
import unnamed.SplashViewModel
import unnamed.CountrySelectionViewModel
import unnamed.DeeplinkState
import unnamed.MainActivityViewModel
import unnamed.SessionDataSources
import unnamed.ViewModelParams
import unnamed.PlacesClientFactory
import unnamed.PlacesClientFactoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import unnamed.DsmLandingViewModel
import com.google.android.play.core.common.IntentSenderForResultStarter
import unnamed.ReleaseKeysProvider
import unnamed.RequestWrapper
import unnamed.StartupConfig
import unnamed.TitledItem
import unnamed.getAppVersionName

object BeesAppDI {

    val module = module {

        // The application scope below takes its main context from this same shared instance.
        single {
            CoroutineContextProvider()
        }

        // The application's scope: work started in it (an account invitation) outlives the screen
        // that started it, and one failure does not cancel the rest.
        single<CoroutineScope> { CoroutineScope(SupervisorJob() + get<CoroutineContextProvider>().getMainContext()) }

        // Bound to the RequestWrapper interface, so requests for the interface receive a fresh
        // RequestWrapperImpl each time.
        factory<RequestWrapper> {
            RequestWrapperImpl()
        }

        // Anyone asking for TitledItem receives a ReleaseKeysProvider.
        factory<TitledItem> {
            ReleaseKeysProvider(get())
        }

        // Built from the application context returned by androidContext(), not from the caller's
        // context.
        factory<AppUpdateManager> {
            AppUpdateManagerFactory.create(androidContext())
        }

        // A new instance is built on every resolution. Callers must supply the IntentSenderForResultStarter
        // through parametersOf because it is not registered in this module.
        factory { (starter: IntentSenderForResultStarter) ->

            BeesUpdate(
                androidContext().getAppVersionName(),
                get(),
                starter,
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // The fourth constructor parameter is left at its default value
        factory { (scope: CoroutineScope) ->
            FirebaseRemoteConfigFetcher(
                sdkLogs = get(),
                scope = scope,
                coroutine = get(),
                remoteConfigUpdateRepository = get()
            )
        }

        // The caller passes a Context through parametersOf, typically the hosting screen's. Click
        // handling is always created with enableCheckedClick set to true.
        factory { (context: Context) ->
            BeesBottomMenu(
                context,
                sdkFeatureFlags = get(),
                sdkAnalytics = get(),
                baseAppActions = get(),
                insightsHandler = get(),
                enableCheckedClick = true
            )
        }

        // Takes the same collaborators as BeesBottomMenu but needs no Context, so a plain get or
        // inject is enough.
        factory {
            DsmBeesBottomMenu(
                sdkFeatureFlags = get(),
                sdkAnalytics = get(),
                baseAppActions = get(),
                insightsHandler = get(),
                enableCheckedClick = true
            )
        }

        factory {
            StartupConfig()
        }

        // androidApplication() supplies the Application instance in the third position. It only
        // resolves if Koin was started with an Android context.
        factory {
            AppStartRepository(
                get(),
                get(),
                androidApplication(),
                get()
            )
        }

        // A viewModel definition is kept for the lifetime of the requesting ViewModelStoreOwner,
        // so it survives configuration changes.
        viewModel {
            SplashViewModel(get())
        }

        viewModel {
            CountrySelectionViewModel(get())
        }

        // Single, so a deeplink recorded by one component is visible to every other component that
        // reads this state.
        single { DeeplinkState() }

        // Callers depend on the interface, and each lookup builds a new implementation.
        factory<PlacesClientFactory> { PlacesClientFactoryImpl(get()) }

        viewModel {
            DsmLandingViewModel(get(), get())
        }

        factory { GetAccessManagementFeatureEnabledUseCase(get()) }

        factory { GetAccessManagementPendingRequestsQuantityUseCase(get()) }

        // Single, so the view model and any other holder observe the same listener instance.
        single { MyAccountAccessManagementBadgeListener() }

        single { MyAccountMultiLanguageListener() }

        // Bundles four resolved dependencies, with a new bundle on every lookup.
        factory { SessionDataSources(get(), get(), get(), get()) }

        factory { ViewModelParams(get(), get()) }

        // Bound to the MainActivityViewModel type that MainActivity asks for. The typed get calls
        // fix which use case and listener fill those positions.
        viewModel<MainActivityViewModel> {
            // Every plain get() throws at creation time if its type is not registered, while
            // getOrNull yields null instead.
            MainActivityViewModelImpl(
                get(),
                get(),
                get(),
                get(),
                // The analytics tracker is optional
                getOrNull(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get<GetAccessManagementFeatureEnabledUseCase>(),
                get<GetAccessManagementPendingRequestsQuantityUseCase>(),
                get<MyAccountAccessManagementBadgeListener>(),
                get<MyAccountMultiLanguageListener>(),
                get(),
            )
        }

        // ApiKeysDatasource is built inline rather than resolved from Koin, so only this provider
        // holds it. The build type from BuildConfig is passed along unchanged.
        single<ApiKeyProvider> { ApiKeyProviderImpl(get(), BuildConfig.BUILD_TYPE, ApiKeysDatasource(get())) }

        // Caches Firebase's default messaging instance, which requires Firebase to be initialised
        // before the first lookup.
        single { FirebaseMessaging.getInstance() }
    }
}
