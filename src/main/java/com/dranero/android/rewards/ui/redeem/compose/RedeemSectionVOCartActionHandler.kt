package com.dranero.android.rewards.ui.redeem.compose

// Default no-op handler for cart actions
internal object RedeemSectionVOCartActionHandler : (RedeemCartAction) -> Unit {
    /**
     * Ignores every action, so passing it drops cart actions silently.
     */
    override fun invoke(it: RedeemCartAction) {}
}
