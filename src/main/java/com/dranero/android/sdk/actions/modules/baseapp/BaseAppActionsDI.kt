package com.dranero.android.sdk.actions.modules.baseapp

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each get() resolves by type, so every listed dependency needs a binding in a loaded module.
 * Otherwise resolution fails when BaseAppActions is first requested.
 */
object BaseAppActionsDI {
    val module: Module =
        module {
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
        }
}
