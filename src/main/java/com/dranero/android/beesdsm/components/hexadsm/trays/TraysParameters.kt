/*
 * Holds the settings for one tray as an immutable data class with defaults, so callers pass only
 * what differs. The @DimenRes fields hold dimension resource ids, not sizes.
 */
package com.dranero.android.beesdsm.components.hexadsm.trays

import androidx.annotation.DimenRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import com.dranero.android.beesdsm.R

/**
 * Most fields are nullable. closeButtonAlignment is the only non-null one and defaults to the
 * top-start corner.
 */
@Stable
data class TraysParameters(
    val type: TrayTypes? = TrayTypes.STATIC,
    val dimmer: Boolean? = false,
    val height: Float? = null,
    val screenFraction: Float? = null,
    @DimenRes val contentPadding: Int? = R.dimen.bz_space_4,
    @DimenRes val headerPadding: Int? = R.dimen.bz_space_4,
    val semanticClose: String? = null,
    val avoidCloseByNavigation: Boolean? = false,
    val closeButtonAlignment: Alignment = Alignment.TopStart,
    @DimenRes val paddingHorizontal: Int? = null,
    @DimenRes val paddingBottom: Int? = null
)
