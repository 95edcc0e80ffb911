/*
 * Builds the Koin module list for account selection. It takes the modules that AccountSelectionDI
 * supplies and adds one module that binds ChangePocNavigator as a single
 * AccountSelectionNavigator, whose three arguments Koin resolves by type.
 */
package com.dranero.android.sdk.actions.modules.accountselection

import com.dranero.account_selection.di.AccountSelectionDI
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AccountSelectionNavigator
import unnamed.ChangePocNavigator

object AccountSelectionActionsDI {
    val module: List<Module> =
        AccountSelectionDI.getAccountSelectionModule() + module {
            single<ChangePocNavigator> {
                AccountSelectionNavigator(
                    get(),
                    get(),
                    get()
                )
            }
        }
}
