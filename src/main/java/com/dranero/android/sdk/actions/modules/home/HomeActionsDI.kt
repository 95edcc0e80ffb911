/*
 * Declares the Koin module for home-screen actions: a scroll-to-top event stream, the HomeActions
 * implementation that receives it, two view models and the back-to-BEES navigator. The stream is a
 * named single, so whatever else asks for that qualifier shares the same flow as
 * MyAccountHomeActions.
 */
package com.dranero.android.sdk.actions.modules.home

import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.beeshome.ui.viewmodels.BackToBeesViewModel
import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.androidx.viewmodel.dsl.viewModel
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

        factory<HomeActions> {
            // The qualifier passed for scrollHomeToZeroFlow must match the name registered above,
            // or this flow would not resolve.
            MyAccountHomeActions(
                navController = get(),
                baseAppActions = get(),
                scrollHomeToZeroFlow = get(
                    qualifier = named("scrollHomeToZeroFlow")
                ),
                myAccountRepository = get(),
                helpAndSupportActions = get(),
            )
        }

        // The back-to-BEES bar that the navigator's fragment shows, and the change-store events it
        // follows.
        viewModel { BackToBeesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { ChangeStoreViewModel() }

        // Each request gets a new navigator, built from the injected partnerStoreUseCase.
        factory<BackToBeesNavigator> {
            BackToBeesNavigatorImpl(
                partnerStoreUseCase = get()
            )
        }
    }
}
