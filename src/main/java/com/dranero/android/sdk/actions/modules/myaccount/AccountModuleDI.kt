/*
 * Builds the account Koin modules: bindings for eligibility checking, the account's external
 * actions, an order-actions adapter and the IAM fragment callback, joined with the account
 * orchestrator's own module. The order adapter resolves the account actions and forwards its one
 * call to them, so order screens reach the Pix page through the account navigation. Every
 * dependency of the account actions is resolved from the container when a factory runs, so each
 * one must be bound in some loaded module.
 */
package com.dranero.android.sdk.actions.modules.myaccount

import com.dranero.account.orchestrator.di.AccountOrchestratorDI
import com.dranero.account.orchestrator.navigation.IamFragmentCallback
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.android.orderhistory.core.actions.OrderExternalActions
import org.koin.dsl.module
import unnamed.EligibilityChecker
import unnamed.EligibilityCheckerImpl
import unnamed.IamAccountInfoFragmentHolder

object AccountModuleDI {

    /**
     * The trailing plus joins this module with the orchestrator's, so modules is a list of modules
     * rather than one Module.
     */
    private val accountModules = module(
        override = false,
        createdAtStart = false
    ) {
        factory<EligibilityChecker> {
            EligibilityCheckerImpl(get())
        }

        factory<MyAccountExternalActions> {
            MyAccountExternalActionsImpl(
                navController = get(),
                identityAccessManagementInterface = get(),
                iamFragmentCallback = get(),
                myAccountRepository = get(),
                dataUsageConsentActions = get(),
                iAMActions = get(),
                browseActions = get(),
                insightsHandler = get(),
                baseAppActions = get(),
                walletActions = get(),
            )
        }

        // The order details' Pix payment opens the account's Pix page.
        factory<OrderExternalActions> {
            // Resolved when the adapter is built, and both bindings are factories, so each adapter
            // request creates a new account actions instance.
            val actions = get<MyAccountExternalActions>()
            object : OrderExternalActions {
                override fun openPixOnlinePage(orderId: String?, reference: String?, total: Double?) =
                    actions.goToPixOnlinePage(orderId, reference, total)
            }
        }

        // Declared as single, so every account actions instance built by the factory above
        // receives the same callback holder.
        single<IamFragmentCallback> {
            IamAccountInfoFragmentHolder()
        }
    } +  AccountOrchestratorDI.module

    val modules
        get() = accountModules
}
