/*
 * Adapts a toolbar account choice to the view model: the chosen account is paired with the
 * BACK_TO_BEES screen constant, and the callback is passed through unchanged to changeAccount.
 */
package com.dranero.android.tapwiser.ui

import com.dranero.account_selection.core.Constants.ChangePocScreen
import unnamed.AccountChangeCallback
import unnamed.NormalizedAccountModel

class AddToolbarAccountLambda(private val activity: MainActivity) : Function2<NormalizedAccountModel, AccountChangeCallback, Unit> {
    override fun invoke(account: NormalizedAccountModel, callback: AccountChangeCallback) {
        activity.mainActivityViewModel.changeAccount(Pair(account, ChangePocScreen.BACK_TO_BEES), callback)
    }
}
