/*
 * Holds the registration name and the lazy-list not-visible notifier.
 */
@file:JvmName("VisibilityDetectorUIComponentKt")

package com.dranero.android.beesdsm.beessduidsm.components.visibility

import androidx.compose.runtime.compositionLocalOf
import kotlinx.coroutines.flow.emptyFlow

const val VISIBILITY_DETECTOR_COMPONENT_NAME = "visibilityChanged"

val LocalLazyListItemNotVisibleNotifier = compositionLocalOf {
    // The default never emits, so only the detector reports visibility.
    emptyFlow<Unit>()
}
