package com.dranero.android.sdk.actions.modules.samplemodule

/** What the sample module's screen asks the app to do. */
interface SampleModuleActions {
    fun onFirstAction()
    fun onSecondAction()
}
