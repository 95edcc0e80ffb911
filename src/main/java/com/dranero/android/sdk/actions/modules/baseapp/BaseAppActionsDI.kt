/*
 * Assembles the Koin modules for the base app actions. The list holds, in order, one module of
 * local bindings, then accountRelationshipsDataModule, then six ratings modules. The local module
 * binds BaseAppActions to one BaseAppActionsImpl with twenty constructor arguments. Koin resolves
 * these when the binding is first requested, so each of those types must be declared in some
 * loaded module. It also binds the home fragment provider, the multi-contract use case, and
 * factories for use cases and the recommender remote config provider.
 */
package com.dranero.android.sdk.actions.modules.baseapp

import com.dranero.android.beerrecommender.data.providers.RecommenderFirebaseRemoteConfigProvider
import com.dranero.android.beeshome.ui.fragments.HomeFragmentProviderImpl
import com.dranero.android.beeshome.usecases.MultiContractUseCaseImpl
import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsedata.accountrelationship.RelationshipsMapper
import com.dranero.android.browsedata.accountrelationship.accountRelationshipsDataModule
import com.dranero.android.ratings.di.analyticsTrackerModuleNextGen
import com.dranero.android.ratings.di.configModule
import com.dranero.android.ratings.di.dataModule
import com.dranero.android.ratings.di.networkModule
import com.dranero.android.ratings.di.useCaseModule
import com.dranero.android.ratings.di.viewModelModule
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.CoroutinesDispatcherProvider
import unnamed.HomeFragmentProvider
import unnamed.MultiContractUseCase

object BaseAppActionsDI {
    val module: List<Module> =
        module {
            // Named arguments tie each get() to its parameter. All resolve by type except
            // scrollHomeToZeroFlow, which needs the definition registered under the
            // "scrollHomeToZeroFlow" qualifier; an unqualified definition of that type would not
            // match.
            single<BaseAppActions> {
                BaseAppActionsImpl(
                    coroutineScope = get(),
                    iamActions = get(),
                    scrollHomeToZeroFlow = get(named("scrollHomeToZeroFlow")),
                    accountSelectionAction = get(),
                    browseFlags = get(),
                    browseDeepLinkListener = get(),
                    partnerStoreTrack = get(),
                    homeFragmentProvider = get(),
                    userRepository = get(),
                    myAccountHubRepository = get(),
                    partnerStoreUseCase = get(),
                    multiContractUseCase = get(),
                    getMyAccountHubEnabledUseCase = get(),
                    recommenderRemoteProvider = get(),
                    getMyAccountHubSettingsEnabledUseCase = get(),
                    getMembershipHexaDsmSettingsToggleUseCase = get(),
                    accountRelationshipsUseCase = get(),
                    ssoLoginActions = get(),
                    dispatcher = get(),
                    accountRepository = get()
                )
            }
            // Koin builds one HomeFragmentProviderImpl per container and hands that instance to
            // every requester.
            single<HomeFragmentProvider> { HomeFragmentProviderImpl(get(), get()) }
            // A factory: each request builds a new MultiContractUseCaseImpl, so no instance is
            // shared between requesters.
            factory<MultiContractUseCase> { MultiContractUseCaseImpl(get(), get(), get()) }

            // What the action hub and the home actions take from modules that are not in the build
            // yet (the recommender and
            // deals modules): bound here as those modules bind them,
            // until they come in (a later definition of the same type replaces these).
            factory { AccountUseCase(get()) }
            factory { RelationshipsMapper() }
            factory { AccountRelationshipsUseCase(get()) }
            factory { CoroutinesDispatcherProvider() }
            // Its three dependencies are resolved on each request, so a missing one fails when
            // ConfigUseCase is requested, not when the modules load.
            factory { ConfigUseCase(get(), get(), get()) }
            // Uses the remote config of the default Firebase app, the value bound under "env", and
            // androidApplication(), which fails unless Koin was started with an Android context.
            factory {
                RecommenderFirebaseRemoteConfigProvider(
                    firebaseRemoteConfig = Firebase.remoteConfig,
                    environment = get(named("env")),
                    context = androidApplication()
                )
            }
        } + accountRelationshipsDataModule +
            // The rating service that openHome starts.
            listOf(networkModule, dataModule, useCaseModule, configModule, viewModelModule, analyticsTrackerModuleNextGen)
}
