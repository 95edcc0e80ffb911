/*
 * Draws a large monochrome loading spinner centered in a box. When loading is flagged as delayed,
 * it also turns off the spinner's buzz and adds a spaced, centered alert message below it. The
 * composable has no layout of its own, so the box, spacer and text go straight into the caller's
 * layout and stack only if that parent stacks its children. Test tags on the box and the text let
 * UI tests find each part, and two previews show both states.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.stillloading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.beescustomerdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.beesdsm.theme.workSansFontFamily


@Composable
fun StillLoadingBeesComponent(isDelayed: Boolean) {
    // The spinner stops buzzing once loading is flagged as delayed
    val buzz = if (isDelayed) Buzz.OFF else Buzz.BUZZ

    // The STILL_LOADING_BEE tag is present in both states, so tests can find the spinner whether
    // or not loading is delayed.
    Box(modifier = Modifier.testTag("STILL_LOADING_BEE"), contentAlignment = Alignment.Center) {
        LoadingSpinner(
            parameters = Parameters(
                size = Size.LARGE,
                buzz = buzz,
                color = Color.MONO
            )
        )
    }

    // The spacer and message are emitted only when delayed, so STILL_LOADING_TEXT exists in the
    // tree only in that state.
    if (isDelayed) {
        // Keeps the alert text apart from the spinner by a height taken from a dimension resource,
        // not a fixed dp value.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.still_loading_alert_padding)))

        // Padding comes before fillMaxWidth, so the text area is the parent width minus 48dp, and
        // centered lines wrap inside that inset.
        Text(
            text = stringResource(R.string.still_loading_alert_message),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .testTag("STILL_LOADING_TEXT"),
            color = colorResource(R.color.text_color),
            fontSize = textSizeResource(R.dimen.font_size),
            fontFamily = workSansFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = textSizeResource(R.dimen.text_line_height),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun StillLoadingBeesComponentIsDelayedFalsePreview() {
    // Previews the non-delayed state: a buzzing spinner only, with no message.
    StillLoadingBeesComponent(false)
}

@Preview(showBackground = true)
@Composable
fun StillLoadingBeesComponentIsDelayedTruePreview() {
    // Previews the delayed state: a silent spinner followed by the alert message.
    StillLoadingBeesComponent(true)
}
