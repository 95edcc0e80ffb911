/*
 * Renders a compact numeric page-entry box for a pagination control, backed by a Compose
 * BasicTextField with an outlined Material border. While focused it shows only the typed page
 * number; once unfocused it shows the current value, the conjunction and the last page. Keystrokes
 * are reported through onValueChangeHelper as parsed integers, and pressing Done commits a page
 * through onValueChange and clears focus. Focus changes drive two remembered flags that pick the
 * display text and the font weight, and setTextColor and CustomOutlinedDecorationBox supply the
 * text colour and the border.
 */
package com.dranero.android.beesdsm.components.hexadsm.pagination.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.pagination.CustomOutlinedDecorationBoxProps
import com.dranero.android.beesdsm.components.hexadsm.pagination.PaginationTextFieldProps
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * The shown text is rebuilt from props.value on every composition, so a typed number stays visible
 * only once the caller passes the helper's number back in as props.value.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("SuspiciousIndentation")
@Composable
fun PaginationTextField(
    props: PaginationTextFieldProps,
    onValueChange: (value: Int) -> Unit,
    onValueChangeHelper: (helper: Int) -> Unit,
) {
    // Starts true and is then set from focus, so it is true exactly while the field holds focus
    // after the first focus event.
    var isOpen by remember { mutableStateOf(true) }
    // When not focused, a value that differs from currentPage is reported back to the caller
    // through the helper during composition, so an uncommitted edit is replaced by the current
    // page.
    if (!isOpen && props.value != props.currentPage) {
        onValueChangeHelper(props.currentPage)
    }
    // Zero is shown as an empty field, so clearing the input (reported as 0 below) displays
    // nothing rather than "0".
    var paginationTextFieldData =
        if (props.value == 0) {""} else {props.value.toString()}
    // While unfocused, the field shows "<value> <conjunction> <lastPage>"
    if (!isOpen) {paginationTextFieldData = "${props.value} ${props.conjunction} ${props.lastPage}"}

    val localFocusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val interactionSource = remember { MutableInteractionSource() }
    val colors =
        TextFieldDefaults.outlinedTextFieldColors(
            unfocusedBorderColor = colorResource(R.color.bz_color_neutral_30),
            focusedBorderColor = colorResource(R.color.bz_color_neutral_100),
        )
    // Unfocused text uses the semibold style and focused text uses the normal weight; the two
    // styles differ only in weight.
    var isTextStyleBold by remember { mutableStateOf(true) }
    val bold = TextStyle(
        fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_semibold)),
        textAlign = TextAlign.Center,
        fontSize = textSizeResource(R.dimen.bz_font_size_2),
        color = setTextColor(props.state),
        fontFamily = workSansFontFamily,
        lineHeight = textSizeResource(R.dimen.bz_font_line_height_5)
    )

    val typeface = TextStyle(
        fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_normal)),
        textAlign = TextAlign.Center,
        fontSize = textSizeResource(R.dimen.bz_font_size_2),
        color = setTextColor(props.state),
        fontFamily = workSansFontFamily,
        lineHeight = textSizeResource(R.dimen.bz_font_line_height_5)
    )

    // Non-numeric input falls back to props.value: typing "12a" with value 5 yields "5" and the
    // helper receives 5, while an empty field sends 0.
    BasicTextField(
        value = paginationTextFieldData,
        onValueChange = { newValue ->
            val limit = if(newValue.isNotEmpty()) {kotlin.runCatching {newValue.toInt()}.getOrDefault(props.value).toString()} else {newValue}
            paginationTextFieldData = limit
            onValueChangeHelper(kotlin.runCatching {paginationTextFieldData.substringBefore(" ").toInt()}.getOrDefault(0))
        },
        enabled = props.state == State.DEFAULT,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                val input = kotlin.runCatching { paginationTextFieldData.substringBefore(" ").toInt() }.getOrDefault(props.value)
                if (input>props.lastPage) {
                    // Inputs above the last page are clamped, so typing 15 with lastPage 10
                    // commits page 10.
                    onValueChange(props.lastPage)
                } else {
                    // The number before the first space is committed; if it cannot be parsed, the
                    // current props.value is committed instead.
                    onValueChange(input)
                }
                keyboardController?.hide()
                localFocusManager.clearFocus()
            }
        ),
        singleLine = true,
        textStyle = if (isTextStyleBold) {
            bold
        } else {
            typeface
        },
        interactionSource = interactionSource,
        modifier = Modifier
            .width(78.dp)
            .height(42.dp)
            .onFocusChanged {
                // Clearing focus in onDone lands here, switching back to bold and to the "value
                // conjunction lastPage" display.
                isTextStyleBold = !it.hasFocus
                isOpen = it.hasFocus
            }
            .testTag("BasicTextField"),
        decorationBox = {
            CustomOutlinedDecorationBox(
                CustomOutlinedDecorationBoxProps(
                    value = paginationTextFieldData,
                    innerTextField = it,
                    colors = colors,
                    interactionSource = interactionSource,
                    shape = RectangleShape,
                    enabled = props.enabled
                )
            )
        }
    )
}

/**
 * Draws the border around the text field by wrapping Material's outlined decoration box. The
 * border keeps a 1 dp thickness whether focused or not and has no inner padding by default. Its
 * enabled look comes from attributes.enabled, which is set separately from the input's own enabled
 * flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomOutlinedDecorationBox(
    attributes: CustomOutlinedDecorationBoxProps,
    singleLine: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp)

) {
    // Passed as the border slot so the Material box uses these thicknesses and the supplied shape
    // in place of its default outline.
    val container: @Composable () -> Unit = {
        TextFieldDefaults.BorderBox(
            attributes.enabled,
            isError = isError,
            interactionSource = attributes.interactionSource,
            attributes.colors,
            shape = attributes.shape,
            focusedBorderThickness = 1.dp,
            unfocusedBorderThickness = 1.dp
        )
    }
    TextFieldDefaults.OutlinedTextFieldDecorationBox(
        value = attributes.value,
        innerTextField = attributes.innerTextField,
        enabled = attributes.enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = attributes.interactionSource,
        colors = attributes.colors,
        contentPadding = contentPadding,
        border = container
    )
}

/**
 * Picks the label colour from the pagination state: DISABLED gets the disabled label colour and
 * every other state gets the primary label colour.
 */
@Composable
private fun setTextColor(state: State): Color = when (state) {
    State.DISABLED -> colorResource(R.color.bz_color_interface_label_disabled)
    else -> colorResource(R.color.bz_color_interface_label_primary)
}
