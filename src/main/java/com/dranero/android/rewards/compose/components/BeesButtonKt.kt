/*
 * Draws a pill-shaped Material button, 48 dp tall, with one centered line of text that is
 * ellipsized when too long. The caller supplies the colors, text style, enabled state and click
 * handler, and test tags on the button and its text let UI tests find them.
 */
package com.dranero.android.rewards.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dranero.android.rewards.base.extensions.testTag

/**
 * Callers that want to observe presses pass their own interaction source; otherwise one is
 * remembered across recompositions.
 */
@Composable
fun BeesButton(
    text: String,
    buttonColors: ButtonColors,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    // A 50 dp corner radius is more than half the 48 dp height, so the ends are fully rounded.
    Button(
        shape = RoundedCornerShape(50.dp),
        interactionSource = interactionSource,
        modifier = Modifier
            .height(48.dp)
            .testTag("button_bees_button"),
        onClick = onClick,
        colors = buttonColors,
        enabled = enabled
    ) {
        Text(
            modifier = Modifier
                .testTag("text_bees_button"),
            text = text,
            style = textStyle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
