/*
 * Assembles the orchestrator's Koin module list: one inline module for the hub's use cases,
 * trackers and actions, then the hub and settings view-model module, then AccountInfoDI's modules.
 * Every definition in the inline module is a factory, so each injection builds a fresh instance
 * and nothing in it is shared between the hub, its cells and settings. The view models' bare get()
 * calls resolve against these definitions by type, so a definition removed here fails only when a
 * view model is first created. createWeakRef lets the graph give a cell a context reference that
 * does not keep the context alive.
 */
package com.dranero.account.orchestrator.di

import android.content.Context
import com.dranero.account.orchestrator.core.usecase.GetAccountsQuantityUseCase
import com.dranero.account.orchestrator.core.usecase.GetDisplayNameUseCase
import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmDeleteUserAccountToggleUseCase
import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmMultiLanguageToggleUseCase
import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmSettingsToggleUseCase
import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmTopNavigationToggleUseCase
import com.dranero.account.orchestrator.core.usecase.GetMultiContractEnableUseCase
import com.dranero.account.orchestrator.core.usecase.GetMyAccountHubEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.GetMyAccountHubUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementOnboardViewedUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.ShouldShowNewRequestAlertUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetAccessibilityStatementEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetDeleteAccountEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetMultiLanguageEnableUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetMyAccountHubSettingsEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetNotificationsEnabledUseCase
import com.dranero.account.orchestrator.navigation.RateReviewActions
import com.dranero.account.orchestrator.navigation.SettingsActions
import com.dranero.account.orchestrator.trackers.AccessManagementTracker
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.trackers.MyAccountTrackerImpl
import com.dranero.account.orchestrator.ui.settings.BuildVersionUtils
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import org.koin.core.module.Module
import org.koin.dsl.module
import java.lang.ref.WeakReference

/**
 * The account hub's (orchestrator's) Koin modules: its use cases, tracking and actions, and the
 * hub's and settings' view models (this file's neighbour holds them), with the account info modules.
 */
object AccountOrchestratorDI {
    /**
     * Built once, when the object is first accessed. The list is a val, so a caller adding a
     * module derives a new list, for example with withModule, rather than changing this one.
     */
    val module: List<Module> = listOf(
        module {
            // Each use case takes a single get(), resolved by its constructor parameter's type, so
            // that type must be defined in some loaded module.
            factory { GetMyAccountHubEnabledUseCase(get()) }
            factory { GetMyAccountHubSettingsEnabledUseCase(get()) }
            factory { GetMembershipHexaDsmSettingsToggleUseCase(get()) }
            factory { GetMembershipHexaDsmTopNavigationToggleUseCase(get()) }
            factory { GetMembershipHexaDsmMultiLanguageToggleUseCase(get()) }
            factory { GetMembershipHexaDsmDeleteUserAccountToggleUseCase(get()) }
            factory { GetMyAccountHubUseCase(get()) }
            factory { GetMultiContractEnableUseCase(get()) }
            factory { GetAccountsQuantityUseCase(get()) }
            factory { GetDisplayNameUseCase(get()) }
            factory { GetMultiLanguageEnableUseCase(get()) }
            factory { GetDeleteAccountEnabledUseCase(get()) }
            factory { GetAccessibilityStatementEnabledUseCase(get()) }
            factory { GetNotificationsEnabledUseCase(get()) }
            factory { GetAccessManagementOnboardViewedUseCase() }
            factory { ShouldShowNewRequestAlertUseCase() }
            factory { AccessManagementTracker() }
            // Bound to the interface, so requests for MyAccountTracker get MyAccountTrackerImpl,
            // whose AnalyticsLogger must in turn be resolvable by Koin.
            factory<MyAccountTracker> { MyAccountTrackerImpl(get()) }
            factory { RateReviewActions() }
            // SettingsActions is not built here. The request is answered with whatever
            // BaseAppActions resolves to, which compiles only because BaseAppActions is a subtype
            // of SettingsActions.
            factory<SettingsActions> { get<BaseAppActions>() }
            // Takes one dependency by type. It is injected into SettingsViewModel as
            // buildVersionUtils.
            factory { BuildVersionUtils(get()) }
        },
        accountHubViewModelModule
    ) + AccountInfoDI.module

    /** The context a cell keeps without holding on to it. */
    fun createWeakRef(context: Context): WeakReference<Context> = WeakReference(context)
}
