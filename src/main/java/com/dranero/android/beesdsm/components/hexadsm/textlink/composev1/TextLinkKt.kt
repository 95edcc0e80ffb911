/*
 * Draws a Compose text link that can be clicked and whose color follows its press state. TextLink
 * reads the pressed state from the same interaction source it hands to clickable, gets the color
 * from getTextColor, builds the style from size and type, and calls onTextLinkClicked when
 * clicked. The previews show three sample setups.
 */
package com.dranero.android.beesdsm.components.hexadsm.textlink.composev1

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.lineHeightResource
import com.dranero.android.beesdsm.components.hexadsm.textlink.Size

/**
 * The opt-in is needed for LocalRippleConfiguration. Callers may pass their own interaction source
 * to watch presses, and the default one is remembered so it survives recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextLink(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    parameters: Parameters = Parameters(Size.MEDIUM, "", TextLinkTypeEnum.STANDALONE)
) {

    // The same source goes to clickable below, so pressing down makes this true and recomposes
    // with the pressed color until release.
    val isPressed by interactionSource.collectIsPressedAsState()
    val textColor by getTextColor(isPressed)
    // Only INLINE links are underlined, while STANDALONE and a null type get no decoration.
    val textDecoration = if (parameters.textLink == TextLinkTypeEnum.INLINE) TextDecoration.Underline else null

    // A null text skips everything, so nothing is drawn and no clicks are taken. An empty string,
    // as in the default parameters, still composes an empty clickable Text.
    parameters.text?.let {
        // No ripple configuration and indication = null together remove the ripple, so the color
        // change is the only press feedback.
        CompositionLocalProvider(
            LocalRippleConfiguration provides null) {
            // A null size falls back to MEDIUM for both font size and line height, and a null type
            // falls back to the STANDALONE font resource.
            val textStyle = TextStyle(
                color = textColor,
                fontSize = textSizeResource((parameters.size ?: Size.MEDIUM).textSize),
                fontFamily = FontFamily(
                    Font(
                        (parameters.textLink ?: TextLinkTypeEnum.STANDALONE).font
                    )
                ),
                textDecoration = textDecoration,
                lineHeight = lineHeightResource((parameters.size ?: Size.MEDIUM).textHeight)
            )

            Text(
                text = it,
                style = textStyle,
                modifier = modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = parameters.onTextLinkClicked
                    ),
            )
        }
    }
}


@Composable
@Preview
fun TextLinkPreview() {
    TextLink(parameters = Parameters(text = "Body Medium"))
}

@Composable
@Preview
fun TextLinkPreviewLarge() {
    TextLink(parameters = Parameters(text = "Body Medium", size = Size.LARGE))
}

@Composable
@Preview
fun TextLinkPreviewLargeUnderline() {
    TextLink(parameters = Parameters(text = "Body Medium", size = Size.LARGE, textLink = TextLinkTypeEnum.INLINE))
}

/**
 * Returns the primary label color while pressed and the semantic info text color otherwise, each
 * wrapped in state.
 */
@Composable
private fun getTextColor(isPressed: Boolean): State<Color> {
    return if(isPressed){
        rememberUpdatedState(colorResource(R.color.bz_color_interface_label_primary))
    } else {
        rememberUpdatedState(colorResource(R.color.bz_color_semantic_info_text))
    }
}
