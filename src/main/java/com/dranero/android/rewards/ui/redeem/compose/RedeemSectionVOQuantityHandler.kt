package com.dranero.android.rewards.ui.redeem.compose

// Default no-op handler for integer callbacks
internal object RedeemSectionVOQuantityHandler : (Int) -> Unit {
    /**
     * Ignores every value, so passing it drops the callback silently.
     */
    override fun invoke(value: Int) {}
}
