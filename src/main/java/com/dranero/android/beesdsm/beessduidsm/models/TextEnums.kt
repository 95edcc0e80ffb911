/*
 * Maps text attribute names to Compose text style values. Each constant carries its Compose
 * counterpart in value, so a parsed name becomes the style setting by reading value.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/** Text attributes as JSON names them, each with its Compose value. */
enum class TextAlignment(val value: TextAlign) {
    /**
     * LEFT and RIGHT are fixed sides, while START and END follow the layout direction.
     */
    LEFT(TextAlign.Left),
    RIGHT(TextAlign.Right),
    CENTER(TextAlign.Center),
    JUSTIFY(TextAlign.Justify),
    START(TextAlign.Start),
    END(TextAlign.End),
}

/**
 * This enum shares its name with Compose's TextDirection, so the Compose type is written out in
 * full.
 */
enum class TextDirection(val value: androidx.compose.ui.text.style.TextDirection) {
    LTR(androidx.compose.ui.text.style.TextDirection.Ltr),
    RTL(androidx.compose.ui.text.style.TextDirection.Rtl),
}

enum class TextOverFlow(val value: TextOverflow) {
    CLIP(TextOverflow.Clip),
    ELLIPSIS(TextOverflow.Ellipsis),
    VISIBLE(TextOverflow.Visible),
}

enum class DecorationText(val value: TextDecoration) {
    NONE(TextDecoration.None),
    UNDERLINE(TextDecoration.Underline),
    LINE_THROUGH(TextDecoration.LineThrough),
}
