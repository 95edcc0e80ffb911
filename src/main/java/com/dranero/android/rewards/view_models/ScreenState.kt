package com.dranero.android.rewards.view_models

/** Where a rewards screen's load or action stands: running, done, or failed (the error type comes apart). */
sealed class ScreenState {
    object Loading : ScreenState()
    object Loaded : ScreenState()
    class Error : ScreenState()
}
