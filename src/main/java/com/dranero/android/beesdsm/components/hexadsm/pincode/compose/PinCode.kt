/*
 * Renders a PIN entry control: a title row with an optional eye icon, a row of digit boxes, and an
 * animated error line. PinCode owns the reveal flag and passes it down to OtpTextField and from
 * there to every CharView. The field always displays parameters.pinText, so edits reach the screen
 * only when the caller takes the text from onPinCodeTextChange and supplies it back as pinText. A
 * press on the field turns on focus highlighting and can clear a full PIN, while each CharView
 * works out its character, text colour and border from pinText, the reveal flag, showError and
 * that focus flag.
 */
package com.dranero.android.beesdsm.components.hexadsm.pincode.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.pincode.Parameters
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * The Composable View would be responsible to draw the Password View
 * pinText: Parameter to be passed that would be drawed at the Password boxes
 * this should be a state so the composable would recompose once it changes.
 * eg: var password by remember { mutableStateOf("") }
 *
 * onPinCodeTextChange: Callback that should be triggered once the user types on the
 * password input, it also tells whether the number of characters matched the defined pin count
 *
 * onError: Called when the pin text is longer than the defined pin count
 * */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun PinCode(
    modifier: Modifier = Modifier,
    parameters: Parameters = Parameters(
        pinText = "",
        onPinCodeTextChange = { _, _ -> },
        onError = {}
    ),
) {
    val paddingSpacing8dp = dimensionResource(R.dimen.bz_space_2)
    val paddingSpacing16dp = dimensionResource(R.dimen.bz_space_4)
    val paddingSpacing24dp = dimensionResource(R.dimen.size_raw_24_px)
    // Shared reveal flag that starts hidden. The eye icon toggles it, OtpTextField picks its
    // visual transformation from it, and CharView uses it to choose between the real digit and an
    // asterisk.
    val revealPassword = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier.testTag("pin_code_component_title"),
                text = parameters.titleText.value,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = workSansFontFamily,
                    lineHeight = 24.sp,
                ),
            )
            // The eye icon appears only when showMagicEye is set; its drawable follows
            // revealPassword, so the open eye means digits are currently shown.
            AnimatedVisibility(visible = parameters.showMagicEye) {
                Image(
                    painter = painterResource(
                        id =
                        if (revealPassword.value) {
                            R.drawable.ic_eye_on
                        } else {
                            R.drawable.ic_eye_off
                        },
                    ),
                    contentDescription = "image description",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.color_text_primary_dark)),
                    modifier = Modifier
                        .padding(
                            start = paddingSpacing8dp,
                        )
                        .width(paddingSpacing24dp)
                        .height(paddingSpacing24dp)
                        .clickable(onClick = { revealPassword.value = !revealPassword.value })
                        .testTag("pin_code_component_image"),
                )
            }
        }

        Spacer(Modifier.height(paddingSpacing16dp))
        OtpTextField(
            revealPassword = revealPassword,
            parameters = parameters,
        )
        Spacer(Modifier.height(paddingSpacing16dp))
        // The error line is driven by showError, the same state that turns every box border red in
        // CharView, so both change together.
        AnimatedVisibility(visible = parameters.showError.value) {
            Text(
                text = parameters.errorMessage.value,
                style = TextStyle(
                    color = Color(0xFFC3332B),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = workSansFontFamily,
                    lineHeight = 20.sp,
                ),
            )
        }
    }
}

@Preview
@Composable
private fun PinCodePreview() {
    // Preview-only states. The change callback ignores input, so currentValue stays empty and
    // every box renders blank.
    val showError = remember { mutableStateOf(false) }
    val currentValue = remember { mutableStateOf("") }
    val titleText = remember { mutableStateOf("Enter your PIN") }
    val errorMessage = remember { mutableStateOf("PIN doesn't match. Try again.") }
    PinCode(
        parameters = Parameters(
            pinText = currentValue.value,
            onPinCodeTextChange = { _, _ -> },
            onError = {},
            titleText = titleText,
            errorMessage = errorMessage,
            showError = showError,
            showMagicEye = true,
        ),
    )
}

@Composable
public fun OtpTextField(
    revealPassword: MutableState<Boolean>,
    parameters: Parameters,
    modifier: Modifier = Modifier,
) {
    val paddingSpacing10 = dimensionResource(R.dimen.size_raw_10_px)
    val paddingSpacing16 = dimensionResource(R.dimen.bz_space_4)
    val paddingSpacing24 = dimensionResource(R.dimen.size_raw_24_px)
    val currentPinCodeValue = remember { mutableStateOf("") }
    // Starts false, so no box gets the focus border until the field is first pressed; nothing in
    // this code sets it back to false.
    val shouldShowFocus = remember { mutableStateOf(false) }
    // Runs on first composition and again whenever pinText or pinCount changes.
    LaunchedEffect(parameters.pinText, parameters.pinCount) {
        // Only text supplied by the caller can trip this. For example, pinCount 4 with pinText
        // "12345" calls onError, while typed input can never reach that length because
        // onValueChange drops it.
        if (parameters.pinText.length > parameters.pinCount) {
            parameters.onError()
        }
    }
    // we need the cursor at the end to validate with the size
    // in order to avoid chars in wrong places
    val value = TextFieldValue(
        text = parameters.pinText,
        selection = TextRange(parameters.pinText.length),
    )
    val interactionSource = remember { MutableInteractionSource() }
    // The press collector below is launched once, so it reads parameters through this holder to
    // see the current pinText, pinCount and clearText rather than the values from the first
    // composition.
    val latestParameters = rememberUpdatedState(parameters)

    // Keyed on the remembered interaction source, so one collector lives for as long as this
    // composable stays in the composition.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            if (it is PressInteraction.Press) {
                shouldShowFocus.value = true
                // Clear the text if the user tap the field and clear text is set to true
                if (latestParameters.value.clearText) {
                    // validates if the size is greater or equal to the defined size
                    // in that case it'd clear up the text and reset the state to an empty string
                    if (latestParameters.value.pinText.length >= latestParameters.value.pinCount) {
                        // Reports empty text with a not-complete flag. With pinCount 4, a tap on
                        // "1234" clears it, while a tap on "12" leaves the text alone.
                        latestParameters.value.onPinCodeTextChange("", false)
                    }
                }
            }
        }
    }
    // The completion flag passed to the callback is true only when the accepted text length equals
    // pinCount. For example, with pinCount 4, "123" reports false and "1234" reports true.
    BasicTextField(
        value = value,
        onValueChange = {
            // input longer than the defined size is ignored
            if (it.text.length <= parameters.pinCount) {
                // Update the local state for input
                currentPinCodeValue.value = it.text
                // Update the UI
                parameters.onPinCodeTextChange(
                    it.text,
                    it.text.length == parameters.pinCount,
                )
            }
        },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
        singleLine = true,
        visualTransformation = if (revealPassword.value) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation('*')
        },
        interactionSource = interactionSource,
    ) { innerTextField ->
        Row(
            horizontalArrangement = Arrangement.Center,
        ) {
            // Draws one box per PIN position. A spacer follows every box except the last, so
            // pinCount 4 yields four boxes and three gaps, and a pinCount of 0 draws nothing.
            repeat(parameters.pinCount) { index ->
                CharView(
                    index = index,
                    parameters = parameters,
                    revealPassword = revealPassword,
                    shouldShowFocus = shouldShowFocus,
                )
                if (index < parameters.pinCount - 1) {
                    // The gap shrinks as the box count grows: 4 boxes use the 24 spacing, 6 use 16
                    // and 8 use 10. Any count below 5 falls through to the widest gap.
                    val paddingSpacing = when (parameters.pinCount) {
                        in 5..6 -> paddingSpacing16
                        in 7..Int.MAX_VALUE -> paddingSpacing10
                        else -> paddingSpacing24
                    }
                    Spacer(modifier = Modifier.width(paddingSpacing))
                }
            }
        }
    }
}

@Composable
private fun CharView(
    index: Int,
    parameters: Parameters,
    revealPassword: MutableState<Boolean>,
    shouldShowFocus: MutableState<Boolean>,
) {
    val strokeWidth = dimensionResource(R.dimen.bz_space_025)
    val corner = dimensionResource(R.dimen.bz_space_2)
    val spacing = dimensionResource(R.dimen.size_raw_12_px)
    val width = dimensionResource(R.dimen.size_raw_42_px)
    val height = dimensionResource(R.dimen.bz_space_12)
    // The box whose index equals the text length is the next one to fill, so pinText "12" marks
    // index 2. Once the PIN is full, no index matches and no box shows focus.
    val isFocused = parameters.pinText.length == index
    // Positions at or past the text length render empty; filled positions show the real digit when
    // revealed, otherwise an asterisk.
    val char = when {
        index == parameters.pinText.length -> ""
        index > parameters.pinText.length -> ""
        else -> {
            if (revealPassword.value) parameters.pinText[index].toString() else "*"
        }
    }
    val textStyle =
        TextStyle(
            fontSize = parameters.size.editTextSize,
            fontWeight = FontWeight.Normal,
            fontFamily = workSansFontFamily,
        )
    // Filled boxes use the dark text colour and empty ones the neutral colour. The check relies on
    // char, which is empty exactly for unfilled positions.
    val titleTextColor = if (char.isNotEmpty()) {
        colorResource(id = R.color.color_text_primary_dark)
    } else {
        colorResource(id = R.color.color_neutral_30)
    }
    // An error outranks focus: while showError is set, every box, the focused one included, gets
    // the red border.
    val strokeColor = when {
        parameters.showError.value -> Color(0xFFC3332B)
        isFocused && shouldShowFocus.value -> colorResource(id = R.color.color_text_primary_dark)
        else -> colorResource(id = R.color.color_neutral_30)
    }
    Text(
        text = char,
        modifier = Modifier
            .width(width)
            .height(height)
            .border(
                width = strokeWidth,
                color = strokeColor,
                shape = RoundedCornerShape(corner),
            ).padding(spacing)
            .testTag("pin_code_component_text_$index"),
        color = titleTextColor,
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}
