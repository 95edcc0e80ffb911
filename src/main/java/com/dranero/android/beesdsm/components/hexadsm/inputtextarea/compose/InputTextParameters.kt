package com.dranero.android.beesdsm.components.hexadsm.inputtextarea.compose

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.dranero.android.beesdsm.components.hexadsm.inputtextarea.InputTextColors

import java.util.Locale

/**
 * Every nullable argument except maxLength falls back to a default, so null gives the same value
 * as omitting it in the secondary constructor. maxLength is kept as given, null included, and
 * cannot be reassigned.
 */
class InputTextParameters(
    isRequired: Boolean?,
    labelText: String?,
    optionalText: String?,
    hintText: String?,
    errorText: String?,
    val maxLength: Int?,
    keyboardType: KeyboardType?,
    imeAction: ImeAction?,
    inputTextColors: InputTextColors?,
    inputTextId: String?,
    locale: Locale?,
) {

    /**
     * Marks the input as required.
     */
    var isRequired = isRequired ?: false

    /**
     * Label of the TextArea.
     */
    var labelText = labelText ?: ""

    /**
     * Text used when the value is optional.
     */
    var optionalText = optionalText ?: ""

    /**
     * Hint and additional information about the TextArea input.
     */
    var hintText = hintText ?: ""

    /**
     * Validation message of the TextArea.
     */
    var errorText = errorText ?: ""

    /**
     * Text field keyboard field type.
     */
    var keyboardType: KeyboardType = keyboardType ?: KeyboardType.Text

    /**
     * Text field Input method editor.
     */
    var imeAction: ImeAction = imeAction ?: ImeAction.Default

    /**
     * Sets the color props of the InputTextArea.
     * @see InputTextColors
     */
    var inputTextColors: InputTextColors = inputTextColors ?: InputTextColors()

    /**
     * Sets the id of the InputText.
     */
    var inputTextId: String = inputTextId ?: INPUT_TEXT

    /**
     * Hides the counter of the InputText.
     */
    var disableCounter: Boolean = false

    /**
     * Hides the validation message of the InputText.
     */
    var disableValidationMessage: Boolean = false

    /**
     * The language locale of the InputText.
     */
    var locale: Locale = locale ?: Locale.getDefault()

    /**
     * Adds the two flags the primary constructor lacks. A call passing only the eleven shared
     * arguments, none left out, resolves to the primary constructor instead.
     */
    constructor(
        isRequired: Boolean? = false,
        labelText: String? = "",
        optionalText: String? = "",
        hintText: String? = "",
        errorText: String? = "",
        maxLength: Int? = null,
        keyboardType: KeyboardType? = KeyboardType.Text,
        imeAction: ImeAction? = ImeAction.Default,
        inputTextColors: InputTextColors? = InputTextColors(),
        inputTextId: String? = INPUT_TEXT,
        disableCounter: Boolean = false,
        disableValidationMessage: Boolean = false,
        locale: Locale? = Locale.getDefault(),
    ) : this(
        isRequired,
        labelText,
        optionalText,
        hintText,
        errorText,
        maxLength,
        keyboardType,
        imeAction,
        inputTextColors,
        inputTextId,
        locale,
    ) {
        // Set after delegation because the primary constructor always leaves both flags false.
        this.disableCounter = disableCounter
        this.disableValidationMessage = disableValidationMessage
    }

    companion object {
        /**
         * Used as the id when inputTextId is null or omitted.
         */
        const val INPUT_TEXT = "InputTextId"
    }
}
