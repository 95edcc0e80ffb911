/*
 * Builds the account-info Koin module list from AccountInfoModuleDI, with one more module added
 * through withModule.
 */
package com.dranero.account.orchestrator.di

import com.dranero.account_info.di.AccountInfoModuleDI
import org.koin.core.module.Module
import org.koin.dsl.module

object AccountInfoDI {
    val module: List<Module> = AccountInfoModuleDI
        .modules()
        .withModule(module(override = true) {

        })
}
