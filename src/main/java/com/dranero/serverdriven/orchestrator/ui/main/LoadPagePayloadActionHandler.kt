/*
 * A callback that hands each payload action to the view model's setPayloadAction, holding no state
 * of its own.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction

class LoadPagePayloadActionHandler(
    private val viewModel: ServerDrivenUiMainViewModel
) : Function1<PayloadAction, Unit> {
    override fun invoke(payloadAction: PayloadAction) {
        viewModel.setPayloadAction(payloadAction)
    }
}
