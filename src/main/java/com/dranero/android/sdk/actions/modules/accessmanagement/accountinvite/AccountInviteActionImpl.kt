/*
 * Forwards an account invite deeplink template to the invitation use case and runs it on an
 * injected coroutine scope.
 */
package com.dranero.android.sdk.actions.modules.accessmanagement.accountinvite

import com.dranero.android.accessmanagement.iam.business.account.AccountInvitationLoggedUserUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AccountInviteAction

class AccountInviteActionImpl(
    private val coroutineScope: CoroutineScope,
    private val accountInvitationLoggedUserUseCase: AccountInvitationLoggedUserUseCase
) : AccountInviteAction {

    override fun openDeeplinkAccountInvite(template: String) {
        // Launching makes this return before the use case finishes, and its outcome is not
        // reported to the caller.
        coroutineScope.launch {
            accountInvitationLoggedUserUseCase.invoke(template)
        }
    }
}
