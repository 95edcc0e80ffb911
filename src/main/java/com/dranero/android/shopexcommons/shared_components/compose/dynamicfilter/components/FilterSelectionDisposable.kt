package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** Clears the build flag when the effect leaves the composition. */
class FilterSelectionDisposable(val shouldBuild: MutableState<Boolean>) : DisposableEffectResult {
    override fun dispose() {
        // Every disposal sets the flag to false, so it stays false until something sets it again.
        shouldBuild.value = false
    }
}
