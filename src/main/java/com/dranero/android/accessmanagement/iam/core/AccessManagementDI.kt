package com.dranero.android.accessmanagement.iam.core

import com.dranero.android.sdk.actions.modules.accessmanagement.IAMActionsDI
import com.dranero.android.sdk.actions.modules.accessmanagement.accountinvite.AccountInviteActionDI
import com.dranero.android.accessmanagement.iam.business.account.AccountInvitationLoggedUserUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.SsoLoginActions
import unnamed.SsoLoginActionsImpl

/**
 * The access-management (sign-in gate) modules: the IAM actions and the account invitation.
 */
object AccessManagementDI {
    val module: List<Module> = listOf(
        IAMActionsDI.module,
        AccountInviteActionDI.module,
        module {
            factory { AccountInvitationLoggedUserUseCase(get(), get(), get()) }
            factory<SsoLoginActions> { SsoLoginActionsImpl() }
        }
    )
}
