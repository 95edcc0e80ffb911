/*
 * Converts a heading node into design-system heading Parameters. Size and alignment names are
 * matched to enum constants through toEnum, while text, foreground and selectable pass through
 * unchanged, null included.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Alignment
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Parameters
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size

/** A server-driven heading: text, size H1 to H5 and alignment by name. */
data class HeadingParameters(
    val nodeId: String = "",
    val text: String? = null,
    val size: String? = null,
    val alignment: String? = null,
    val foreground: Boolean? = null,
    val selectable: Boolean? = null,
) {
    /**
     * A missing or unmatched size gives H1 and a missing or unmatched alignment gives LEFT.
     */
    fun toParameter() = Parameters(
        text = text,
        size = size.toEnum(Size.H1),
        alignment = alignment.toEnum(Alignment.LEFT),
        foreground = foreground,
        selectable = selectable,
    )
}
