/*
 * Builds the app's primary button on top of BeesButton, taking its colors from resources. The
 * content color switches to a pressed shade while the button is held. This works because the same
 * interaction source is observed here and handed to BeesButton.
 */
package com.dranero.android.rewards.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import unnamed.TextStyles
import com.dranero.android.rewards.R

@Composable
fun PrimaryButton(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    val interactions = remember { MutableInteractionSource() }
    // Reading this delegated state makes the composable recompose on press and release, which
    // rebuilds the colors below.
    val isPressed by interactions.collectIsPressedAsState()

    val button = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(R.color.buttonBackground),
        contentColor = if (isPressed) {
            colorResource(R.color.buttonContentPressed)
        } else {
            colorResource(R.color.buttonContent)
        },
        disabledBackgroundColor = colorResource(R.color.buttonDisabledBackground),
        disabledContentColor = colorResource(R.color.buttonDisabledContent)
    )

    BeesButton(
        text = text,
        buttonColors = button,
        interactionSource = interactions,
        enabled = enabled,
        textStyle = TextStyles.instance.button(),
        onClick = onClick
    )
}

/**
 * Preview with a sample label and a click handler that does nothing.
 */
@Preview
@Composable
private fun PrimaryButtonPreview() {
    PrimaryButton(text = "Try Again", onClick = {})
}
