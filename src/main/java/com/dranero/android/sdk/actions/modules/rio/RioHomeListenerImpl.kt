/*
 * Exposes Rio's home view and par tile by delegating both calls to RioExternalActions, so they
 * return null or emit nothing whenever it does.
 */
package com.dranero.android.sdk.actions.modules.rio

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import unnamed.ComposeHostView
import unnamed.RioExternalActions

internal class RioHomeListenerImpl(
    private val rioExternalActions: RioExternalActions,
) : ComposeHostView {

    override fun getView(): ViewGroup? {
        return rioExternalActions.getView()
    }

    @Composable
    override fun GetParTileComposable() {
        rioExternalActions.GetParTileComposable()
    }
}
