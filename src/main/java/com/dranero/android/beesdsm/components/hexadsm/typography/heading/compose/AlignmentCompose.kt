/*
 * Maps each heading alignment option to the Compose TextAlign value that TextHeading passes to
 * Text.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose

import androidx.compose.ui.text.style.TextAlign

enum class AlignmentCompose(var alignment: TextAlign) {
    START(TextAlign.Start),
    LEFT(TextAlign.Left),
    CENTER(TextAlign.Center),
    RIGHT(TextAlign.Right),
    END(TextAlign.End),
    JUSTIFY(TextAlign.Justify)
}
