package com.dranero.android.sdk.actions.modules.wallet

import unnamed.WalletActions
import unnamed.WalletNavigation

/** The wallet as the account hub opens it: its web view. */
class WalletActionsImpl(private val walletNavigation: WalletNavigation) : WalletActions {
    override fun openWallet() {
        walletNavigation.navigateToWebview()
    }
}
