/*
 * A do-nothing () -> Unit that serves as the default onStoreChanged of backToBees.
 */
package com.dranero.android.sdk.actions.modules.baseapp

object BaseAppActionsBackToBees : () -> Unit {
    override fun invoke(){
        // No-op.
    }
}
