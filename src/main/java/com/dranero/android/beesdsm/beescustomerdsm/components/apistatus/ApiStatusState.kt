/*
 * An API call is either loading, with an optional composable, or failed, with a throwable and a
 * retry callback.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.apistatus

import androidx.compose.runtime.Composable

sealed class ApiStatusState {
    class Loading(
        val composable: (@Composable (() -> Unit))? = null
    ) : ApiStatusState()

    class Error(
        val throwable: Throwable,
        val onRetry: () -> Unit,
    ) : ApiStatusState()
}
