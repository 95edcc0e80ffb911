/*
 * Declares the Koin definitions for the account hub screen and its settings screen, and hands them
 * to the orchestrator through accountHubViewModelModule. Each definition is a viewModel factory,
 * so Koin builds the view model when a screen first asks for it and keeps that instance for the
 * screen's ViewModelStoreOwner. Every constructor argument comes from get(), which resolves a
 * dependency by the parameter's type from the modules loaded with this one. The hub's section view
 * models are not definitions of their own; they are built inside the hub's factory.
 */
package com.dranero.account.orchestrator.di

import com.dranero.account.orchestrator.ui.MyAccountHubViewModel
import com.dranero.account.orchestrator.ui.accountsreceivable.AccountsReceivableItemViewModel
import com.dranero.account.orchestrator.ui.menu_items.BeesFintechViewModel
import com.dranero.account.orchestrator.ui.menu_items.CouponsViewModel
import com.dranero.account.orchestrator.ui.menu_items.CreditViewModel
import com.dranero.account.orchestrator.ui.menu_items.HelpAndSupportViewModel
import com.dranero.account.orchestrator.ui.menu_items.InvoicesViewModel
import com.dranero.account.orchestrator.ui.menu_items.MiNegocioViewModel
import com.dranero.account.orchestrator.ui.menu_items.OrderListViewModel
import com.dranero.account.orchestrator.ui.menu_items.PersonalInformationViewModel
import com.dranero.account.orchestrator.ui.menu_items.ReportsViewModel
import com.dranero.account.orchestrator.ui.menu_items.SocialMediaViewModel
import com.dranero.account.orchestrator.ui.quickactions.QuickActionsViewModel
import com.dranero.account.orchestrator.ui.salesrep.SalesTeamButtonViewModel
import com.dranero.account.orchestrator.ui.settings.SettingsViewModel
import com.dranero.account_info.ui.account_info_card.AccountInfoCardViewModel
import com.dranero.customer_services.ui.servicescard.ServicesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Callers reach this module only through the accountHubViewModelModule getter. Any type requested
 * by get() here must be declared in a loaded module. If one is missing, Koin throws when the view
 * model is first resolved, not when the module is loaded.
 */
private val viewModelesModule: Module = module {

    // The cell view models are constructed directly inside this lambda, so each hub instance gets
    // its own set and no other definition can inject them. Their arguments are positional, and
    // get() resolves each one from the type at that constructor position. Adding a parameter to
    // one of these constructors therefore needs a matching get() here. The list keeps the order in
    // which it is written.
    viewModel { params ->
        MyAccountHubViewModel(
            tracker = get(),
            featureFlagProvider = get(),
            cellViewModels = listOf(
                AccountInfoCardViewModel(get(), get(), get(), get()),
                SalesTeamButtonViewModel(get()),
                QuickActionsViewModel(get(), get(), get()),
                ServicesViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                ),
                AccountsReceivableItemViewModel(get(), get(), get(), get(), get()),
                OrderListViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                ),
                BeesFintechViewModel(get(), get(), get(), get(), get(), get(), AccountOrchestratorDI.createWeakRef(get())),
                InvoicesViewModel(
                    get(),
                    get(),
                ),
                ReportsViewModel(
                    get(),
                    get()
                ),
                CreditViewModel(
                    get(),
                    get()
                ),
                PersonalInformationViewModel(
                    get()
                ),
                HelpAndSupportViewModel(
                    get(), get(), get()
                ),
                MiNegocioViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                ),
                SocialMediaViewModel(
                    get(),
                    get(),
                    get(),
                    get()
                ),
                CouponsViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                ),
            ), analyticsLogger = get(),
            getAccessManagementFeatureEnabledUseCase = get(),
            getAccessManagementOnboardViewedUseCase = get(),
            getAccessManagementPendingRequestsQuantityUseCase = get(),
            accessManagementTracker = get(),
            shouldShowNewRequestAlertUseCase = get(),
            getMultiContractEnableUseCase = get(),
            getMyAccountHubUseCase = get(),
            getMembershipHexaDsmTopNavigationToggleUseCase = get(),
            rateReviewActions = get(),
            getMyAccountHubSettingsEnabledUseCase = get(),
            settingsActions = get(),
            getAccountsQuantityUseCase = get(),
            getDisplayNameUseCase = get()
        )
    }

    // Unlike the hub's cells, every argument here is passed by name, so reordering
    // SettingsViewModel's parameters needs no change in this block. settingsActions and
    // rateReviewActions are also injected into the hub, and each is resolved separately by its
    // type.
    viewModel { params ->
        SettingsViewModel(
            analyticsLogger = get(),
            getMultiLanguageEnableUseCase = get(),
            getDeleteAccountEnabledUseCase= get(),
            myAccountTracker = get(),
            getAccessibilityStatementEnabledUseCase = get(),
            getAccessManagementFeatureEnabledUseCase = get(),
            settingsActions = get(),
            getAccessManagementPendingRequestsQuantityUseCase = get(),
            getMembershipHexaDsmSettingsToggleUseCase = get(),
            getMembershipHexaDsmMultiLanguageToggleUseCase = get(),
            rateReviewActions = get(),
            getMembershipHexaDsmDeleteUserAccountToggleUseCase = get(),
            getNotificationsEnabledUseCase = get(),
            featureFlagProvider = get(),
            buildVersionUtils = get(),
        )
    }
}

/** The module above, as the orchestrator's modules list it. */
internal val accountHubViewModelModule: Module get() = viewModelesModule
