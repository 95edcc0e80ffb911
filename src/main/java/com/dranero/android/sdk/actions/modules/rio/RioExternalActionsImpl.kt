/*
 * Hands out Rio UI pieces (an ImageRowView, a Compose par tile and two product-page add-button
 * fragments) only while the remote config reports Rio enabled. Each method checks isEnabled() on
 * every call, so a config change applies to the next request. When it is off, views and fragments
 * come back null and the composable emits nothing.
 */
package com.dranero.android.sdk.actions.modules.rio

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.dranero.android.rio.presentation.component.compose.tile.HEXAParTile
import com.dranero.android.rio.presentation.fragment.HEXARioPDPAddButtonFragment
import com.dranero.android.rio.presentation.fragment.RioPDPAddButtonFragment
import unnamed.RioSegmentTracker
import unnamed.HEXAParTileProps
import unnamed.ImageRowView
import unnamed.RioActions
import unnamed.RioConfigurationRepository
import unnamed.RioExternalActions

internal class RioExternalActionsImpl(
    private val rioActions: RioActions,
    private val context: Context,
    private val rioFirebaseRemoteConfigProvider: RioConfigurationRepository,
    private val segmentTracker: RioSegmentTracker,
) : RioExternalActions {

    override fun getView(): ViewGroup? {
        return when (rioFirebaseRemoteConfigProvider.isEnabled()) {
            true -> {
                ImageRowView(context, rioActions)
            }

            else -> null
        }
    }

    @Composable
    override fun GetParTileComposable() {
        // When disabled, the composable emits no UI, leaving the caller's slot empty.
        if (rioFirebaseRemoteConfigProvider.isEnabled()) {
            HEXAParTile(
                rioActions = rioActions,
                segmentTracker = segmentTracker,
                props = HEXAParTileProps()
            )
        }
    }

    override fun createHexaAddButtonFragment(parItemId: String): Fragment? {
        return if (rioFirebaseRemoteConfigProvider.isEnabled()) {
            val bundle = Bundle()
            // Both fragment types receive the item id under this one key, so keep it identical in
            // both methods.
            bundle.putString("ADD_TO_PAR_LIST_FRAGMENT_ARG", parItemId)

            // A new fragment is built on each call, and the id travels in arguments so it survives
            // the fragment being recreated by the system.
            HEXARioPDPAddButtonFragment().apply {
                arguments = bundle
            }
        } else null
    }

    override fun createAddButtonFragment(parItemId: String): Fragment? {
        return if (rioFirebaseRemoteConfigProvider.isEnabled()) {
            val bundle = Bundle()
            bundle.putString("ADD_TO_PAR_LIST_FRAGMENT_ARG", parItemId)

            RioPDPAddButtonFragment().apply {
                arguments = bundle
            }
        } else null
    }
}
