package com.dranero.android.sdk.actions.modules.home

import com.dranero.android.beeshome.actions.HomeActions
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.qualifier.named
import unnamed.BackToBeesNavigator
import unnamed.BackToBeesNavigatorImpl
import unnamed.MyAccountHomeActions
import org.koin.dsl.module

object HomeActionsDI {

    val module = module {
        /**
         * For sending an event Home Screen needs to be scrolled to zero
         */
        single(named("scrollHomeToZeroFlow")) { MutableSharedFlow<Unit>() }

        // Each HomeActions is new per injection, but scrollFlow is resolved by the same qualifier
        // as the single above. All of them therefore emit into one shared flow instance rather
        // than separate ones.
        factory<HomeActions> {
            MyAccountHomeActions(
                navController = get(),
                baseAppActions = get(),
                scrollFlow = get(
                    qualifier = named("scrollHomeToZeroFlow")
                ),
                myAccountRepository = get(),
                helpAndSupportActions = get(),
            )
        }

        factory<BackToBeesNavigator> {
            BackToBeesNavigatorImpl(
                partnerStoreUseCase = get()
            )
        }
    }
}
