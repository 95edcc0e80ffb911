/*
 * Renders a labelled outlined text field with an optional hint line, error message, character
 * counter and input masking, all driven by an InputTextParameters bundle. Both public InputText
 * overloads turn their mask argument into an InputTextDataMask and hand everything to the private
 * CreateInputText, which does the rendering. Typed text passes from the field's onValueChange
 * through digit filtering and maxLength truncation into a saved local copy, then out through
 * onTextChanged. When the caller passes updatedText, that value is shown and counted instead of
 * the local copy. Error styling of the label, borders and message is decided in every place by
 * checkError, which reads the caller-owned hasError and isOptionalError states on each
 * recomposition.
 */
package com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.buildCounterTextId
import com.dranero.android.beesdsm.components.hexadsm.buildHintOrOptionalId
import com.dranero.android.beesdsm.components.hexadsm.buildOutlineTextFieldId
import com.dranero.android.beesdsm.components.hexadsm.buildRequiredId
import com.dranero.android.beesdsm.components.hexadsm.buildTextTitleId
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.InputTextColors
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.mask.InputTextDataMask
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.mask.InputTextMask
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.mask.InputTextMaskUtil
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.mask.MaskVisualTransformation
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.mask.NumberFormatterVisualTransformation
import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.mask.convertToInputTextDataMask
import com.dranero.android.beesdsm.components.hexadsm.required.Required
import com.dranero.android.beesdsm.components.hexadsm.text.HintOrOptionalParameters
import com.dranero.android.beesdsm.components.hexadsm.text.TextHintOrOptional
import com.dranero.android.beesdsm.theme.workSansFontFamily

import java.util.Locale

/**
 * Separator placed before the optional marker; for a one-line marker prependIndent adds exactly
 * one leading space, so "(Optional)" becomes " (Optional)".
 */
private const val SPACE = " "

/**
 * Shared renderer for both InputText overloads. It lays out a header column (label, hint, error),
 * then the field, then an optional counter. The text lives locally in textValueLocale, but a
 * non-null updatedText overrides it for display and counting. Callers that pass updatedText
 * therefore act as controlled inputs and must write each onTextChanged value back into it, or
 * typed characters will not appear.
 */
@Composable
private fun CreateInputText(
    modifier: Modifier = Modifier,
    parameters: InputTextParameters,
    hasError: MutableState<Boolean> = mutableStateOf(false),
    isOptionalError: MutableState<Boolean> = mutableStateOf(false),
    onKeyDone: () -> Unit = {},
    onTextChanged: (String) -> Unit,
    updatedText: String? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    isEnabled: Boolean = true,
    readOnly: Boolean = false,
    expandable: Boolean = false,
    maskField: InputTextDataMask? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // True only when the stored text length equals maxLength exactly; it gates the hint row and is
    // saveable so it survives configuration changes together with the text.
    val hintControl = rememberSaveable { mutableStateOf(false) }
    // Latest measured size of the field in pixels, rewritten on every layout pass by
    // onGloballyPositioned below.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    // Local copy of the text after filtering and truncation; this is what is shown whenever
    // updatedText is null.
    var textValueLocale by rememberSaveable { mutableStateOf("") }
    // Bound to the text field through Modifier.focusRequester below.
    val requester = FocusRequester()

    // Truncates an external text that exceeds the max length
    parameters.maxLength?.let { max ->
        if (!updatedText.isNullOrEmpty() && updatedText.length > max) {
            // Runs during composition whenever the external value is too long. For example, with
            // maxLength 14 and a 20-character updatedText, it stores the first 14 characters and
            // reports them through onTextChanged so the caller can replace its value. It also
            // turns the hint on, because 14 == 14.
            textValueLocale = updatedText.substring(0, max)
            onTextChanged(textValueLocale)
            hintControl.value = textValueLocale.length == parameters.maxLength
        }
    }

    // Outer column stacks the header, the field and the counter from top to bottom, all aligned to
    // the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header block with a 4dp gap below it, separating the label, hint and error lines from
        // the field.
        Column(
            modifier = Modifier.padding(bottom = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With an empty labelText the whole label row is skipped, including the optional
                // marker.
                if (parameters.labelText.isNotEmpty()) {
                    // Test tags come from inputTextId; a null id yields an empty tag.
                    val textTag = parameters.inputTextId?.buildTextTitleId().orEmpty()
                    val textHighlightedStyle = SpanStyle(
                        color = when {
                            // The label switches to the error colour under the same checkError
                            // rule as the borders and the Required message, so all three change
                            // together.
                            checkError(
                                isOptionalWithValidation = isOptionalError.value,
                                required = parameters.isRequired,
                                hasError = hasError.value,
                            ) -> colorResource(id = R.color.bz_color_semantic_error_text)
                            else -> colorResource(id = R.color.bz_color_interface_label_primary)
                        },
                        fontSize = textSizeResource(resource = R.dimen.bz_font_size_2),
                        fontWeight = FontWeight(
                            integerResource(id = R.integer.bz_font_weight_semibold),
                        ),
                        fontFamily = workSansFontFamily,
                    )
                    val text = buildAnnotatedString {
                        withStyle(style = textHighlightedStyle) {
                            append(parameters.labelText)
                        }
                        // Only non-required fields get the trailing optional marker, drawn in a
                        // smaller, medium-weight secondary style.
                        if (!parameters.isRequired) {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.bz_color_interface_label_secondary),
                                    fontSize = textSizeResource(resource = R.dimen.bz_font_size_1),
                                    fontWeight = FontWeight(
                                        integerResource(id = R.integer.bz_font_weight_medium),
                                    ),
                                    fontFamily = workSansFontFamily,
                                ),
                            ) {
                                append(parameters.optionalText.prependIndent(SPACE))
                            }
                        }
                    }
                    Text(
                        text = text,
                        modifier = Modifier.testTag(textTag),
                    )
                }
            }
            // The hint appears only once the text reaches maxLength exactly, and only if
            // validation messages are enabled and hintText is non-empty. With no maxLength, every
            // assignment to hintControl compares against null and yields false, so the hint never
            // shows.
            if (hintControl.value && !parameters.disableValidationMessage && parameters.hintText.isNotEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val hintTag = parameters.inputTextId?.buildHintOrOptionalId().orEmpty()
                    TextHintOrOptional(
                        HintOrOptionalParameters(
                            Modifier.testTag(hintTag),
                            textSizeResource(resource = R.dimen.bz_font_line_height_4),
                            workSansFontFamily,
                            FontWeight(
                                integerResource(id = R.integer.bz_font_weight_medium),
                            ),
                            textSizeResource(resource = R.dimen.bz_font_size_1),
                            colorResource(id = R.color.bz_color_interface_label_secondary),
                        ),
                        parameters.hintText,
                    )
                }
            }
            // The Required message is shown whenever checkError holds. An optional-validation
            // error shows it even on a non-required field, while hasError alone shows it only when
            // isRequired is true.
            if (checkError(isOptionalError.value, parameters.isRequired, hasError.value)) {
                Required(
                    parameters.errorText,
                    parameters.inputTextId?.buildRequiredId().orEmpty(),
                )
            }
        }
        // The field is editable only when it is both enabled and not readOnly. Read-only mode is
        // expressed by disabling the field and using the secondary text colour further down.
        val enable = !readOnly && isEnabled
        // A disabled field always displays an empty string, whatever updatedText or the local copy
        // hold. The counter below still counts the stored text.
        val currentText = if (isEnabled) (updatedText ?: textValueLocale) else ""
        OutlinedTextField(
            value = currentText,
            onValueChange = { value ->
                var text = value
                // Masked number input keeps only digits
                if (maskField != null && parameters.keyboardType == KeyboardType.Number) {
                    // With a mask and a numeric keyboard, every non-digit is dropped, so only raw
                    // digits are stored and reported. For example, "12-3a4" becomes "1234", and
                    // the visual transformation re-adds any separators for display.
                    text = text.filter { char -> char.isDigit() }
                }
                if (parameters.maxLength != null && text.length > parameters.maxLength) {
                    // Over-limit input is truncated rather than rejected. For example, with
                    // maxLength 5, pasting "abcdefg" stores and reports "abcde" and turns the hint
                    // on.
                    if (text.length > parameters.maxLength) {
                        textValueLocale = text.substring(0, parameters.maxLength)
                        onTextChanged(textValueLocale)
                        hintControl.value = textValueLocale.length == parameters.maxLength
                    }
                } else {
                    // Input within the limit, or with no limit, is stored unchanged; the hint
                    // turns on only when the length lands exactly on maxLength.
                    textValueLocale = text
                    onTextChanged(textValueLocale)
                    hintControl.value = textValueLocale.length == parameters.maxLength
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester)
                .onFocusChanged {
                    // Forwards every focus gain or loss to the caller as a boolean.
                    onFocusChanged(it.isFocused)
                }
                .focusTarget()
                .onGloballyPositioned { coordinates ->
                    textFieldSize.value = coordinates.size.toSize()
                }
                .testTag(parameters.inputTextId?.buildOutlineTextFieldId().orEmpty()),
            enabled = enable,
            readOnly = false,
            textStyle = TextStyle(
                fontSize = textSizeResource(resource = R.dimen.bz_font_size_3),
                fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
                fontFamily = workSansFontFamily,
            ),
            label = null,
            placeholder = null,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = false,
            visualTransformation = when (maskField) {
                is InputTextDataMask.CustomMask -> MaskVisualTransformation(maskField.maskString)
                is InputTextDataMask.PasswordMask -> PasswordVisualTransformation()
                is InputTextDataMask.NumberFormatterMask -> NumberFormatterVisualTransformation(
                    maskField.suffix,
                    parameters.locale,
                )
                // With no mask the text is shown as typed. Mask kinds not matched above fall to
                // the else branch, which picks a pattern from the current text through
                // InputTextMaskUtil.getCurrentMask on every recomposition.
                null -> VisualTransformation.None
                else -> MaskVisualTransformation(InputTextMaskUtil.getCurrentMask(currentText, maskField))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = parameters.keyboardType,
                imeAction = parameters.imeAction,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onKeyDone()
                },
            ),
            singleLine = !expandable,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.bz_radius_2)),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = when {
                    // Read-only text is drawn in the secondary label colour to set it apart from
                    // editable text.
                    readOnly -> colorResource(id = R.color.bz_color_interface_label_secondary)
                    else -> colorResource(id = R.color.bz_color_interface_label_primary)
                },
                cursorColor = colorResource(id = R.color.bz_color_interface_label_primary),
                focusedBorderColor =
                if (checkError(
                        isOptionalWithValidation = isOptionalError.value,
                        required = parameters.isRequired,
                        hasError = hasError.value,
                    )
                ) {
                    // Both the focused and the unfocused border switch to errorBorderColor under
                    // the same checkError condition, so focus never hides an error.
                    colorResource(id = parameters.inputTextColors.errorBorderColor)
                } else {
                    colorResource(id = parameters.inputTextColors.focusedBorderColor)
                },
                unfocusedBorderColor =
                if (checkError(
                        isOptionalWithValidation = isOptionalError.value,
                        required = parameters.isRequired,
                        hasError = hasError.value,
                    )
                ) {
                    colorResource(id = parameters.inputTextColors.errorBorderColor)
                } else {
                    colorResource(id = parameters.inputTextColors.unfocusedBorderColor)
                },
                disabledBorderColor = if (isEnabled) {
                    // An enabled field that is drawn disabled (the readOnly case) takes its border
                    // from getCorrectColor, so it still shows errors.
                    getCorrectColor(isOptionalError, parameters, hasError)
                } else {
                    // A field that is really disabled gets the secondary colour whatever the error
                    // state.
                    colorResource(id = R.color.bz_color_interface_label_secondary)
                },
            ),
        )
        // The counter appears only when it is not disabled and a maxLength is set.
        if (!parameters.disableCounter) {
            parameters.maxLength?.let {
                val maxLenght = it
                // The count prefers updatedText over the local copy; for example, 7 characters
                // with maxLength 14 render as "7/14".
                val counterText = "${updatedText?.length ?: textValueLocale.length}/${maxLenght}"
                Text(
                    text = counterText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(parameters.inputTextId?.buildCounterTextId().orEmpty()),
                    color = colorResource(R.color.bz_color_interface_label_secondary),
                    lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_5),
                    fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
                    fontFamily = workSansFontFamily,
                    textAlign = TextAlign.Right,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * Overload taking either a raw mask pattern string or an InputTextMask. It accepts no trailing
 * icon, so trailingIcon keeps its null default in CreateInputText.
 */
@Composable
fun InputText(
    modifier: Modifier = Modifier,
    parameters: InputTextParameters,
    hasError: MutableState<Boolean> = mutableStateOf(false),
    isOptionalError: MutableState<Boolean> = mutableStateOf(false),
    onKeyDone: () -> Unit = {},
    onTextChanged: (String) -> Unit,
    updatedText: String? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    isEnabled: Boolean = true,
    readOnly: Boolean = false,
    expandable: Boolean = false,
    maskField: InputTextMask? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    maskString: String? = null,
) {
    // maskString takes priority: if both are given, a CustomMask built from maskString is used and
    // maskField is ignored; with neither, no mask applies.
    val maskFix = when {
        maskString != null -> InputTextDataMask.CustomMask(maskString)
        maskField != null -> maskField.convertToInputTextDataMask()
        else -> null
    }
    CreateInputText(
        modifier = modifier,
        parameters = parameters,
        hasError = hasError,
        isOptionalError = isOptionalError,
        onKeyDone = onKeyDone,
        onTextChanged = onTextChanged,
        updatedText = updatedText,
        onFocusChanged = onFocusChanged,
        isEnabled = isEnabled,
        readOnly = readOnly,
        expandable = expandable,
        maskField = maskFix,
        leadingIcon = leadingIcon,
    )
}

/**
 * Overload taking a ready InputTextDataMask, which must be passed explicitly (null for no mask);
 * unlike the other overload, it forwards trailingIcon.
 */
@Composable
fun InputText(
    modifier: Modifier = Modifier,
    parameters: InputTextParameters,
    hasError: MutableState<Boolean> = mutableStateOf(false),
    isOptionalError: MutableState<Boolean> = mutableStateOf(false),
    onKeyDone: () -> Unit = {},
    onTextChanged: (String) -> Unit,
    updatedText: String? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    isEnabled: Boolean = true,
    readOnly: Boolean = false,
    expandable: Boolean = false,
    inputTextMask: InputTextDataMask?,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    CreateInputText(
        modifier = modifier,
        parameters = parameters,
        hasError = hasError,
        isOptionalError = isOptionalError,
        onKeyDone = onKeyDone,
        onTextChanged = onTextChanged,
        updatedText = updatedText,
        onFocusChanged = onFocusChanged,
        isEnabled = isEnabled,
        readOnly = readOnly,
        expandable = expandable,
        maskField = inputTextMask,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
    )
}

/**
 * Preview of a required field in controlled mode, with a 14-character limit and no mask.
 */
@Preview
@Composable
fun PreviewInputText() {
    val hasError = remember {
        mutableStateOf(false)
    }
    val isOptionalError = remember {
        mutableStateOf(false)
    }
    val currentText = remember {
        mutableStateOf("")
    }
    val imeAction: ImeAction = ImeAction.Default
    val inputTextColors = InputTextColors()
    val locale = Locale.US
    val parameters = InputTextParameters(
        maxLength = 14,
        hintText = "Permitido 10 caracteres",
        optionalText = "(Opcional)",
        labelText = "N\u00famero de tel\u00e9fono del negocio e muito mais texto s\u00f3 pra quebrar (tel\u00e9fono fijo)",
        errorText = "Informa\u00e7\u00e3o obrigat\u00f3ria",
        isRequired = true,
        imeAction = imeAction,
        inputTextColors = inputTextColors,
        locale = locale,
    )

    // The remembered text is read each recomposition and fed back as updatedText, while
    // onTextChanged writes into it, closing the controlled-input loop.
    val updatedText = currentText.value
    InputText(
        parameters = parameters,
        hasError = hasError,
        isOptionalError = isOptionalError,
        onKeyDone = {},
        onTextChanged = { text ->
            currentText.value = text
        },
        updatedText = updatedText,
        onFocusChanged = {},
        inputTextMask = null,
    )
}

/**
 * An optional-validation error alone is enough; hasError counts only for required fields. For
 * example, (false, false, true) gives false, while (false, true, true) and (true, false, false)
 * give true.
 */
fun checkError(isOptionalWithValidation: Boolean, required: Boolean, hasError: Boolean): Boolean =
    isOptionalWithValidation || (required && hasError)

/**
 * Border colour for an enabled but non-editable field: the error text colour when checkError
 * holds, otherwise the secondary label colour.
 */
@Composable
fun getCorrectColor(isOptionalError: MutableState<Boolean>, parameters: InputTextParameters, hasError: MutableState<Boolean>): Color {
   return when {
        checkError(
            isOptionalWithValidation = isOptionalError.value,
            required = parameters.isRequired,
            hasError = hasError.value,
        ) -> colorResource(id = R.color.bz_color_semantic_error_text)
        else -> colorResource(id = R.color.bz_color_interface_label_secondary)
    }
}
