package com.dranero.serverdriven.orchestrator.ui.main

class PreviousGetDataCall{
    /**
     * The parameters are ignored, so this call fetches nothing.
     */
    suspend operator fun invoke(parameters: Map<String, String>){
        // Does nothing by default.
    }
}
