/*
 * A Compose date field: a read-only outlined text field with a label, an optional or required
 * marker and a calendar icon, where a tap opens a date dialog seeded from the date currently
 * shown. A picked date passes through callbackSelectedDate, which stores it in local state and
 * then hands it to the caller's onDateSelected. Error colors and the Required message depend on
 * the caller-owned hasError state, and only when the field is required. What the field shows comes
 * from the caller's selectedDateText when that is non-empty, otherwise from the last locally
 * picked date.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.datepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.buildHintOrOptionalId
import com.dranero.android.beesdsm.components.hexadsm.buildOutlineTextFieldId
import com.dranero.android.beesdsm.components.hexadsm.buildRequiredId
import com.dranero.android.beesdsm.components.hexadsm.buildTextTitleId
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.required.Required
import com.dranero.android.beesdsm.components.hexadsm.text.HintOrOptionalParameters
import com.dranero.android.beesdsm.components.hexadsm.text.TextHintOrOptional
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Shows the label, the optional or required markers and the tappable field, and seeds the dialog
 * from the displayed date. hasError is only read here; the caller sets it to turn on error
 * styling.
 */
@Composable
fun InputDatePicker(
    parameters: InputDatePickerParameters,
    hasError: MutableState<Boolean> = mutableStateOf(false),
    onDateSelected: (String) -> Unit,
) {
    val mYear: Int
    val mMonth: Int
    val mDay: Int
    // The calendar starts at the current moment, so the dialog opens on today unless a date text
    // is supplied.
    val calendar = Calendar.getInstance()

    calendar.time = Date()

    // A null or empty text skips parsing and keeps today's date as the dialog's starting point.
    if (!parameters.selectedDateText.isNullOrEmpty()) {

        // The pattern is day/month/year, so "05/03/2024" puts the calendar on 5 March 2024. The
        // text is parsed with the device's configured locale.
        SimpleDateFormat("dd/MM/yyyy", LocalConfiguration.current.locale).parse(parameters.selectedDateText)
            ?.let { calendar.time = it }
    }

    mYear = calendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, so the March example above yields 2, not 3.
    mMonth = calendar.get(Calendar.MONTH)
    mDay = calendar.get(Calendar.DAY_OF_MONTH)

    // Remembered across recompositions; it holds the last picked date and is displayed only when
    // the caller gives no non-empty selectedDateText.
    val mDate = remember { mutableStateOf("") }

    // Built again on each recomposition, so its starting year, month and day follow the latest
    // selectedDateText. The label text is also passed to create.
    val datePickerDialog = CustomDatePickerDialog { selectedDate ->
        callbackSelectedDate(selectedDate, mDate, onDateSelected)
    }
        .create(LocalContext.current, R.style.DatePickerDialogTheme, mYear, mMonth, mDay, parameters.labelText)

    // Updated with the field's measured size on every layout pass by onGloballyPositioned below.
    val textFieldSize = remember { mutableStateOf(androidx.compose.ui.geometry.Size.Zero) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(bottom = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Text(
                    modifier = Modifier.testTag(parameters.inputDatePickerId?.buildTextTitleId() ?: ""),
                    text = parameters.labelText,
                    lineHeight = textSizeResource(resource = R.dimen.text_line_height),
                    fontFamily = workSansFontFamily,
                    fontWeight = FontWeight(integerResource(id = R.integer.label_font_weight)),
                    color = if (parameters.isRequired && hasError.value) {
                        colorResource(id = R.color.color_error)
                    } else {
                        colorResource(id = R.color.color_primary_text)
                    },
                    fontSize = textSizeResource(resource = R.dimen.label_text_size),
                )

                // Only non-required fields get the optional hint beside the label; required fields
                // can show the Required message instead.
                if (!parameters.isRequired) {
                    TextHintOrOptional(
                        HintOrOptionalParameters(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .testTag(parameters.inputDatePickerId?.buildHintOrOptionalId() ?: ""),
                            lineHeight = textSizeResource(resource = R.dimen.text_line_height),
                            fontFamily = workSansFontFamily,
                            fontWeight = FontWeight(integerResource(id = R.integer.text_font_weight)),
                            fontSize = textSizeResource(resource = R.dimen.optional_text_size),
                            color = colorResource(id = R.color.color_secondary_text),
                        ),
                        parameters.optionalText,
                    )
                }
            }
            // The error message under the label needs both conditions, matching the error color
            // rules on the label, icon and border.
            if (parameters.isRequired && hasError.value) {
                Required(
                    text = parameters.errorText,
                    textErrorMsgId = parameters.inputDatePickerId?.buildRequiredId() ?: "",
                )
            }
        }

        OutlinedTextField(
            // Not editable directly; taps are handled by the clickable modifier to open the dialog
            enabled = false,
            value = parameters.selectedDateText?.takeIf { it.isNotEmpty() } ?: mDate.value,
            onValueChange = { },
            textStyle = TextStyle(
                fontSize = textSizeResource(resource = R.dimen.input_text_size),
                fontWeight = FontWeight(integerResource(id = R.integer.text_font_weight)),
                fontFamily = workSansFontFamily,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Opens the dialog built above, which starts on the parsed date or on today.
                    datePickerDialog.show()
                }
                .onGloballyPositioned {
                    // Stores the laid-out size in pixels, converted from IntSize to Size.
                    textFieldSize.value = it.size.toSize()
                }
                .testTag(parameters.inputDatePickerId?.buildOutlineTextFieldId() ?: ""),
            trailingIcon = {
                DSMIcon(
                    parameters = IconParameters(
                        name = Name.CALENDAR,
                        size = Size.LARGE,
                        color = if (parameters.isRequired && hasError.value) R.color.color_error else R.color.color_primary_text,
                    ),
                )
            },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.input_corner_radius)),
            colors = TextFieldDefaults
                .outlinedTextFieldColors(
                    disabledTextColor = colorResource(id = R.color.color_primary_text),
                    disabledBorderColor = if (parameters.isRequired && hasError.value) colorResource(
                        id = R.color.color_error,
                    ) else colorResource(id = R.color.color_secondary_text),
                    focusedBorderColor = if (parameters.isRequired && hasError.value) colorResource(
                        id = R.color.color_error,
                    ) else colorResource(id = R.color.color_primary_text),
                    unfocusedBorderColor = if (parameters.isRequired && hasError.value) colorResource(
                        id = R.color.color_error,
                    ) else colorResource(id = R.color.color_secondary_text),
                ),
        )
    }

}

/**
 * Renders a required picker with the error state off and the label "Date of birth"; its callback
 * reads mDate but ignores the picked value, so the preview never reflects a selection.
 */
@Composable
@Preview
fun PreviewDatePicker() {
    val context = LocalContext.current
    val hasError = rememberSaveable { mutableStateOf(false) }
    val mDate = remember { mutableStateOf("") }

    InputDatePicker(
        parameters = InputDatePickerParameters(
            isRequired = true,
            labelText = "Date of birth",
            errorText = "Mandatory Information",
        ),
        hasError = hasError,
        onDateSelected = { mDate.value },
    )
}

/**
 * Stores the picked date in mDate and then calls onDateSelected with it. Because mDate is written
 * first, the caller gets the same string the field will show the next time it is drawn without a
 * selectedDateText.
 */
fun callbackSelectedDate(
    selectedDate: String,
    mDate: MutableState<String>,
    onDateSelected: (String) -> Unit,
) {
    mDate.value = selectedDate
    onDateSelected(mDate.value)
}
