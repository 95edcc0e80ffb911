/*
 * Gathers the sign-in gate's Koin modules into one list for the app to load. Two of them are
 * defined elsewhere. The third builds the account-invitation use case, the SSO login actions and
 * the register's two view models.
 */
package com.dranero.android.accessmanagement.iam.core

import com.dranero.android.sdk.actions.modules.accessmanagement.IAMActionsDI
import com.dranero.android.sdk.actions.modules.accessmanagement.accountinvite.AccountInviteActionDI
import com.dranero.android.accessmanagement.iam.business.account.AccountInvitationLoggedUserUseCase
import com.dranero.android.accessmanagement.iam.ui.nbr.viewmodel.NBRMapViewModel
import com.dranero.android.accessmanagement.iam.ui.nbr.viewmodel.NBRStepsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.SsoLoginActions
import unnamed.SsoLoginActionsImpl

/**
 * The access-management (sign-in gate) modules: the IAM actions, the account invitation and the
 * new-business-register's view models.
 */
object AccessManagementDI {
    val module: List<Module> = listOf(
        IAMActionsDI.module,
        AccountInviteActionDI.module,
        module {
            // factory gives a new use case on each request; its three get() calls are filled by
            // type with the Context, user repository and logger its constructor takes.
            factory { AccountInvitationLoggedUserUseCase(get(), get(), get()) }
            factory<SsoLoginActions> { SsoLoginActionsImpl() }
            // The new-business-register's steps and its map.
            viewModel { NBRStepsViewModel() }
            // The map view model's one get() resolves its SDKAnalyticsDI; screens obtain both view
            // models through by viewModel(), which keeps one per screen.
            viewModel { NBRMapViewModel(get()) }
        }
    )
}
