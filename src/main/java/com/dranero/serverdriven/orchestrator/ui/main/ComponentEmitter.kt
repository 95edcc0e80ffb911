/*
 * Forwards each UI component collected from a flow into the view model's components LiveData.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import kotlinx.coroutines.flow.FlowCollector

class ComponentEmitter(
    private val viewModel: ServerDrivenUiMainViewModel
) : FlowCollector<UIComponent<UIDelegate>> {
    override suspend fun emit(value: UIComponent<UIDelegate>) {
        // postValue lets emit run off the main thread, but values posted before the main thread
        // handles them collapse, so only the latest is delivered.
        viewModel._components.postValue(value)
    }
}
