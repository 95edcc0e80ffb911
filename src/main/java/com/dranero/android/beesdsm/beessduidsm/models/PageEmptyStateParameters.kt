/*
 * Turns nullable server-driven empty-state fields into the design system's PageParameters. The
 * header and call-to-action flags are recomputed from the text fields on every read.
 * toPageEmptyStateParameters then combines them with a fixed CUSTOM type and the description
 * value.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import com.dranero.android.beesdsm.beessduidsm.components.emptyState.areBothButtonTextNotNullOrBlank
import com.dranero.android.beesdsm.beessduidsm.components.emptyState.getDescriptionValue
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.brisafen.sdk.renderui.ui.models.Action

class PageEmptyStateParameters(
    val text: String? = null,
    val headerText: String? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val primaryButtonOnPressed: Action? = null,
    val secondaryButtonOnPressed: Action? = null,
    val semanticLabel: String? = null,
    val styleOverrides: PageEmptyStateStyleOverride? = null,
    val nodeId: String? = null,
    val customImage: String? = null
) {
    /**
     * ON only when headerText has a non-whitespace character; null, empty or blank text gives OFF.
     */
    private val headerValue: Header
        get() = if (headerText?.isNotBlank() == true) Header.ON else Header.OFF

    val callToActionValue: CallToAction
        get() = when {
            areBothButtonTextNotNullOrBlank(
                primaryButtonText,
                secondaryButtonText
            ) -> CallToAction.DOUBLE
            // Reached only when the pair check fails. A non-blank secondary text with a null or
            // blank primary falls through to NONE. For example, primary "Retry" with secondary
            // null gives SINGLE.
            primaryButtonText?.isNotBlank() == true -> CallToAction.SINGLE
            else -> CallToAction.NONE
        }

    /**
     * Null header and body texts are passed as empty strings, while the description value is
     * computed from the raw nullable text.
     */
    fun toPageEmptyStateParameters(): PageParameters = PageParameters(
        Type.CUSTOM,
        getDescriptionValue(text),
        headerValue,
        callToActionValue,
        headerText.orEmpty(),
        text.orEmpty()
    )
}
