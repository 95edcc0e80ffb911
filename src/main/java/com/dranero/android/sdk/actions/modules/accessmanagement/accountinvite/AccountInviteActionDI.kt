/*
 * Binds AccountInviteAction as a Koin singleton, so every injection shares one
 * AccountInviteActionImpl.
 */
package com.dranero.android.sdk.actions.modules.accessmanagement.accountinvite

import org.koin.dsl.module
import unnamed.AccountInviteAction

object AccountInviteActionDI {
    val module = module {
        single<AccountInviteAction> {
            AccountInviteActionImpl(get(), get())
        }
    }
}
