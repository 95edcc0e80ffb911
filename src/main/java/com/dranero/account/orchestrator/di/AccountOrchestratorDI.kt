package com.dranero.account.orchestrator.di

import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmSettingsToggleUseCase
import com.dranero.account.orchestrator.core.usecase.GetMyAccountHubEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetMyAccountHubSettingsEnabledUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The account hub's (orchestrator's) Koin modules: its use cases.
 */
object AccountOrchestratorDI {
    val module: List<Module> = listOf(
        module {
            factory { GetMyAccountHubEnabledUseCase(get()) }
            factory { GetMyAccountHubSettingsEnabledUseCase(get()) }
            factory { GetMembershipHexaDsmSettingsToggleUseCase(get()) }
        }
    )
}
