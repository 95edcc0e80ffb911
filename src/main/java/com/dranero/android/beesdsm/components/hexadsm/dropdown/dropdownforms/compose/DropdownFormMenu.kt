/*
 * A form dropdown built from a label row, a read-only outlined field that shows the current
 * choice, and a popup menu of options. The caller supplies the label, texts, options and an
 * optional externally chosen text through parameters. Saveable local state holds the last picked
 * text and whether the popup is open. The field's measured size sets the popup width. Tapping the
 * field toggles the popup, and picking an item stores its text, closes the popup and reports its
 * index. Error colours and the Required message appear only when the form is required and hasError
 * is true.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownforms.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.core.content.ContextCompat

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.buildDropdownMenuId
import com.dranero.android.beesdsm.components.hexadsm.buildDropdownMenuItemId
import com.dranero.android.beesdsm.components.hexadsm.buildHintOrOptionalId
import com.dranero.android.beesdsm.components.hexadsm.buildOutlineTextFieldId
import com.dranero.android.beesdsm.components.hexadsm.buildRequiredId
import com.dranero.android.beesdsm.components.hexadsm.buildTextTitleId
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.required.Required
import com.dranero.android.beesdsm.components.hexadsm.text.HintOrOptionalParameters
import com.dranero.android.beesdsm.components.hexadsm.text.TextHintOrOptional
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Option count above which the menu height stops growing and is capped at 200dp.
 */
private const val FOUR_OPTIONS = 4

/**
 * Height in dp given to each option while the menu has at most FOUR_OPTIONS entries.
 */
private const val LINE_HEIGHT_ITEM = 50

/**
 * hasError is only read here, never written, so the caller drives the error state.
 * onOptionSelected receives the zero-based index of the chosen entry in parameters.options.
 */
@Composable
fun DropdownFormMenu(
    parameters: DropdownFormsParameters,
    hasError: MutableState<Boolean> = mutableStateOf(true),
    onOptionSelected: (Int) -> Unit
) {
    // Starts as "-" so the field shows a dash until an option is picked. rememberSaveable keeps
    // the pick across configuration changes.
    val currentSelected = rememberSaveable { mutableStateOf("-") }
    // Popup open flag. Field taps toggle it, and dismissal or an item pick clears it.
    val popupControl = rememberSaveable { mutableStateOf(false) }
    // Field size in pixels, written by onGloballyPositioned. It stays at zero until the first
    // layout pass, while the popup starts closed.
    val textFieldSize = remember { mutableStateOf(androidx.compose.ui.geometry.Size.Zero) }

    Column(
        modifier = Modifier
    ) {
        // Label block, with a 4dp gap above the field.
        Column(
            modifier = Modifier.padding(
                bottom = 4.dp
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label turns to the error colour only in the required-and-error state.
                Text(
                    text = parameters.labelText,
                    modifier = Modifier.testTag(parameters.dropdownFormId?.buildTextTitleId() ?: ""),
                    color = if (parameters.isRequired && hasError.value) {
                        colorResource(R.color.bz_color_semantic_error_text)
                    } else colorResource(R.color.bz_color_interface_label_primary),
                    fontSize = textSizeResource(R.dimen.bz_font_size_2),
                    fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_semibold)),
                    fontFamily = workSansFontFamily,
                    lineHeight = textSizeResource(R.dimen.bz_font_line_height_5)
                )

                // The optional hint appears only for non-required forms. Required forms may show
                // the Required message below instead.
                if (!parameters.isRequired) {
                    TextHintOrOptional(
                        HintOrOptionalParameters(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .testTag(parameters.dropdownFormId?.buildHintOrOptionalId() ?: ""),
                            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
                            fontFamily = workSansFontFamily,
                            fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_normal)),
                            fontSize = textSizeResource(R.dimen.bz_font_size_1),
                            color = colorResource(R.color.bz_color_interface_label_secondary)
                        ),
                        parameters.optionalText
                    )
                }
            }

            // Same condition as the label colour, so the message and the red styling appear
            // together.
            if (parameters.isRequired && hasError.value) {
                Required(parameters.errorText, parameters.dropdownFormId?.buildRequiredId() ?: "")
            }
        }

        // Caller-provided text wins. The locally picked option shows only while selectedOptionText
        // is null.
        val selectedOptionText = parameters.selectedOptionText ?: currentSelected.value
        val textStyle = TextStyle(
            fontSize = textSizeResource(R.dimen.bz_font_size_3),
            fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_normal)),
            fontFamily = workSansFontFamily
        )
        val shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_2))

        // The field is disabled, so it takes no typing and the disabled colours below are the ones
        // seen. Its value changes only through currentSelected or selectedOptionText.
        OutlinedTextField(
            value = selectedOptionText,
            onValueChange = { currentSelected.value },
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Toggling means a second tap on the field closes an open popup.
                    popupControl.value = !popupControl.value
                }
                .onGloballyPositioned {
                    // Records the laid-out size so the popup below can match the field's width.
                    textFieldSize.value = it.size.toSize()
                }
                .testTag(parameters.dropdownFormId?.buildOutlineTextFieldId() ?: ""),
            enabled = false,
            textStyle = textStyle,
            label = null,
            placeholder = null,
            leadingIcon = null,
            trailingIcon = {
                val iconColor = if (parameters.isRequired && hasError.value) {
                    // ContextCompat.getColor yields an ARGB Int, the form iconColor is passed to
                    // Icon in. The colour follows the same error rule as the label.
                    ContextCompat.getColor(
                        LocalContext.current,
                        R.color.bz_color_semantic_error_text
                    )
                } else {
                    ContextCompat.getColor(
                        LocalContext.current,
                        R.color.bz_color_interface_label_primary
                    )
                }

                Icon(
                    size = Size.MEDIUM,
                    name = Name.CHEVRON_DOWN,
                    color = iconColor
                )
            },
            isError = false,
            singleLine = false,
            shape = shape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = colorResource(R.color.bz_color_interface_label_primary),
                focusedBorderColor = if (parameters.isRequired && hasError.value) {
                    colorResource(R.color.bz_color_semantic_error_text)
                } else {
                    colorResource(R.color.bz_color_interface_label_primary)
                },
                unfocusedBorderColor = if (parameters.isRequired && hasError.value) {
                    colorResource(R.color.bz_color_semantic_error_text)
                } else {
                    colorResource(R.color.bz_color_interface_label_secondary)
                },
                disabledBorderColor = if (parameters.isRequired && hasError.value) {
                    // This is the border that actually shows while the field is disabled. The
                    // focused and unfocused colours follow the same error rule.
                    colorResource(R.color.bz_color_semantic_error_text)
                } else {
                    colorResource(R.color.bz_color_interface_label_secondary)
                }
            )

        )

        // Local theme override: the Material DropdownMenu draws its surface with shapes.medium, so
        // this gives the popup bz_radius_4 corners without affecting the rest of the theme.
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(
                medium = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_4))
            )
        ) {
            // The width converts the stored pixel width to dp with the current density. The height
            // comes from getHeight on the option count, and null options count as 0, giving 0dp.
            DropdownMenu(
                expanded = popupControl.value,
                onDismissRequest = {
                    popupControl.value = false
                },
                modifier = Modifier
                    .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
                    .height((parameters.options?.size ?: 0).getHeight())
                    .testTag(parameters.dropdownFormId?.buildDropdownMenuId() ?: "")
            ) {
                // The index given to onOptionSelected is the item's position in
                // parameters.options. Every item and its text share one test tag built from
                // dropdownFormId.
                parameters.options?.forEachIndexed { position, textOption ->
                    DropdownMenuItem(
                        onClick = {
                            currentSelected.value = textOption
                            popupControl.value = false
                            onOptionSelected(position)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(parameters.dropdownFormId?.buildDropdownMenuItemId() ?: "")
                    ) {
                        Text(
                            text = textOption,
                            modifier = Modifier.testTag(
                                parameters.dropdownFormId?.buildDropdownMenuItemId() ?: ""
                            ),
                            fontSize = textSizeResource(R.dimen.bz_font_size_3),
                            fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_normal)),
                            fontFamily = workSansFontFamily,
                            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Menu height from an option count. Up to four options get LINE_HEIGHT_ITEM each, for example 3
 * gives 150dp and 4 gives 200dp. Five or more are fixed at 200dp, and 0 gives 0dp.
 */
@Composable
fun Int.getHeight(): Dp =
    if (this > FOUR_OPTIONS) 200.dp else (this * LINE_HEIGHT_ITEM).dp

/**
 * Preview of a required form with six options, so the menu uses the 200dp cap. hasError is false,
 * so no error styling shows, and the callback maps the reported index back to its list entry.
 */
@Preview
@Composable
fun PreviewDropDownFormMenu() {
    val hasError = rememberSaveable { mutableStateOf(false) }
    val selected = rememberSaveable { mutableStateOf<String?>(null) }
    val list = mutableListOf("Op1", "Op2", "Op3", "Op4", "Op5", "Op6")

    DropdownFormMenu(
        hasError = hasError,
        parameters = DropdownFormsParameters(
            isRequired = true,
            labelText = "Selecione uma opção",
            optionalText = "(Optional)",
            errorText = "Informação obrigatória",
            options = list
        ),
        onOptionSelected = {
            selected.value = list[it]
        }
    )
}
