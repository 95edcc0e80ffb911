package com.dranero.account_info.di

import com.dranero.account_info.core.usecase.GetCurrentAccountUseCase
import com.dranero.account_info.navigation.Navigator
import com.dranero.account_info.ui.personal_information.PersonalInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** The account info module's Koin modules: the personal information screen and its navigator,
 * and the current account with its sales representatives. */
object AccountInfoModuleDI {
    fun modules(): List<Module> = listOf(
        module {
            viewModel { PersonalInfoViewModel(get()) }
            factory { Navigator(get()) }
            factory { GetCurrentAccountUseCase(get(), get(), get()) }
        }
    )
}
