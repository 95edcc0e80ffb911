/*
 * A callback that stores each payload action it receives on the view model through
 * setPayloadAction, keeping no state itself.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction

class InitializePayloadActionHandler(
    private val viewModel: ServerDrivenUiMainViewModel
) : Function1<PayloadAction, Unit> {
    override fun invoke(payloadAction: PayloadAction) {
        viewModel.setPayloadAction(payloadAction)
    }
}
