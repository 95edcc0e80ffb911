/*
 * Renders ProgressCounter in Compose previews, one for each style state, all at a fixed 300dp
 * width with 16dp padding and a zero-to-five count range.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import unnamed.ComponentProps

/**
 * All three previews share this modifier so they render at the same size.
 */
private val previewModifier = Modifier
    .width(300.dp)
    .padding(16.dp)

@Preview(name = "Default")
@Composable
private fun ProgressCounterDefaultPreview() {
    // count equals maxCount, so the bar fraction is 5/5 = 1.0 and the fill covers the whole track,
    // with no icon shown.
    ProgressCounter(
        modifier = previewModifier,
        props = ProgressCounterProps(
            count = 5,
            maxCount = 5,
            minCount = 0,
            label = ComponentProps("Add 5 and unlock a special offer (${5}/${5})")
        )
    )
}

@Preview(name = "Success")
@Composable
private fun ProgressCounterSuccessPreview() {
    // The fill covers 3/5 = 0.6 of the width in the success color, with a checkmark icon before
    // the label.
    ProgressCounter(
        modifier = previewModifier,
        props = ProgressCounterProps(
            count = 3,
            maxCount = 5,
            minCount = 0,
            label = ComponentProps("Add ${5} and unlock a special offer (${3}/${5})"),
            styleState = ProgressCounterStyle.SuccessState
        )
    )
}

@Preview(name = "Error")
@Composable
private fun ProgressCounterErrorPreview() {
    // The fill covers 2/5 = 0.4 of the width in the error color, with an alert octagon icon before
    // the label.
    ProgressCounter(
        modifier = previewModifier,
        props = ProgressCounterProps(
            count = 2,
            maxCount = 5,
            minCount = 0,
            label = ComponentProps("Add ${5} and unlock a special offer (${3}/${5})"),
            styleState = ProgressCounterStyle.ErrorState
        )
    )
}
