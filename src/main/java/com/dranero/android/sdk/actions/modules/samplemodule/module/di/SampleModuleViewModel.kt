package com.dranero.android.sdk.actions.modules.samplemodule.module.di

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dranero.android.sdk.actions.modules.samplemodule.R

/** The sample module's screen state: the message it greets with. */
class SampleModuleViewModel(private val application: Context) : ViewModel() {
    fun getMessage(): String = application.getString(R.string.sample_module_message)
}
