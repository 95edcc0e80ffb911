/*
 * Wraps a Boolean callback as a Function1 object that passes each hidden flag through unchanged.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

/**
 * Forwards hide item status changes.
 */
private class HideItemStatusListener(
    private val onHideItemStatusChanged: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(isHidden: Boolean) {
        onHideItemStatusChanged(isHidden)
    }
}
