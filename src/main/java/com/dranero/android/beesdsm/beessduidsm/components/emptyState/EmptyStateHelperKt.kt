/*
 * Small predicates that turn optional empty-state values into decisions about buttons and the
 * description. They cover whether a button action is absent, whether button texts are present, and
 * whether a description is shown.
 */
package com.dranero.android.beesdsm.beessduidsm.components.emptyState

import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.brisafen.sdk.renderui.ui.models.Action

fun isPrimaryButtonActionNull(primaryButtonOnPressed: Action?): Boolean {
    return primaryButtonOnPressed == null
}

fun isSecondaryButtonActionNull(secondaryButtonOnPressed: Action?): Boolean {
    return secondaryButtonOnPressed == null
}

/**
 * Blank text, meaning text that is only whitespace, counts as missing here, the same as null.
 */
fun areBothButtonTextNotNullOrBlank(
    primaryButtonText: String?,
    secondaryButtonText: String?
): Boolean {
    return !primaryButtonText.isNullOrBlank() && !secondaryButtonText.isNullOrBlank()
}

fun areBothButtonTextNullOrBlank(
    primaryButtonText: String?,
    secondaryButtonText: String?
): Boolean {
    return primaryButtonText.isNullOrBlank() && secondaryButtonText.isNullOrBlank()
}

/**
 * Only null or zero-length text gives OFF, so whitespace-only text gives ON, unlike the
 * blank-aware button checks above.
 */
fun getDescriptionValue(text: String?): Description {
    return if (text.isNullOrEmpty()) {
        Description.OFF
    } else {
        Description.ON
    }
}
