package com.dranero.android.beesdsm.components.hexadsm.column

import androidx.compose.ui.Alignment

/**
 * The HorizontalAlignment enum is an enum that contains the possible values the horizontal alignment can have.
 *
 * The HorizontalAlignment enum is used by the [Column] composable element. It doesn't require any
 * specific configuration to be used.
 *
 * [START]: aligns the content of the element to the start of it (**default**).
 *
 * [CENTER]: aligns the content of the element to the center of it.
 *
 * [END]: aligns the content of the element to the end of it.
 *
 */

enum class HorizontalAlignment(val value: Alignment.Horizontal) {
    /**
     * Start and End follow the layout direction, so in a right-to-left layout START aligns content
     * to the right.
     */
    START(Alignment.Start),
    CENTER(Alignment.CenterHorizontally),
    END(Alignment.End),
}
