/*
 * Slider helpers in Compose: two numeric fields for the ends of a range, a row of labels for those
 * ends, and minus/plus buttons that step a single value. None of them keeps its own state. Each
 * one reads the current numbers from its parameters and reports edits through an update callback,
 * so the caller has to recompose with the new values before the fields and labels change. The
 * range fields wrap the View-based InputText in AndroidView, and they commit an edit only when the
 * field loses focus.
 */
package com.dranero.android.beesdsm.components.hexadsm.slider.compose

import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.inputtext.InputText
import com.dranero.android.beesdsm.components.hexadsm.inputtext.Size
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Each edit calls update with one non-null argument: the min field sends (value, null) and the max
 * field sends (null, value). Nothing here checks that the min stays at or below the max; the
 * caller's update has to decide that.
 */
@Composable
fun SliderRangeInput(
    start: Float,
    end: Float,
    parameters: com.dranero.android.beesdsm.components.hexadsm.slider.compose.Parameters,
    update: (inMin: Float?, inMax: Float?) -> Unit
) {

    // Both fields share this listener. Pressing Done clears focus, which fires the field's focus
    // listener, and that is where the value is committed. Returning false does not consume the
    // action, so the default editor handling still runs.
    val clearFocusListener = TextView.OnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
        if (actionId == EditorInfo.IME_ACTION_DONE)
            textView.clearFocus()
        return@OnEditorActionListener false
    }

    // This format has no decimals, so a start of 12.6f shows as "13" and 12.4f shows as "12".
    // String.format uses the default locale.
    val inputValueFormat = "%.0f"

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 0.dp,
                end = 8.dp,
                bottom = dimensionResource(R.dimen.bz_space_6),
                start = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The factory runs once to build the view. The update block runs on every recomposition
        // and resets the text to the formatted start value. Any typed value the caller did not
        // store is therefore replaced by the caller's value on the next recomposition.
        AndroidView(factory = {
            InputText(
                ContextThemeWrapper(it, R.style.Bees_Theme_App),
                com.dranero.android.beesdsm.components.hexadsm.inputtext.Parameters(
                    size = Size.MEDIUM,
                    inputLabel = parameters.sliderRangeStrings?.minInputLabelString,
                    value = inputValueFormat.format(start)
                )
            ).apply {
                // This sets a numeric input type on the field, so the keyboard opens in number
                // mode.
                binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
                binding.editText.setOnFocusChangeListener { view: View, isFocused: Boolean ->
                    if (!isFocused) {
                        // toFloatOrNull returns null for empty or non-numeric text, and in that
                        // case update is not called. For example, "" or "abc" changes nothing,
                        // while "25" sends 25.0f as the new minimum.
                        val newMin = (view as EditText).text.toString().toFloatOrNull()
                        newMin?.let { update(it, null) }
                    }
                }
                binding.editText.setOnEditorActionListener(clearFocusListener)
            }
        }, modifier = Modifier.semantics { contentDescription = "slider range input min" }, update = {
            it.binding.editText.setText(inputValueFormat.format(start))
        })

        // The weighted spacer takes up the leftover width, which pushes the max field to the right
        // edge of the row.
        Spacer(modifier = Modifier.weight(1f))

        AndroidView(factory = {
            InputText(
                ContextThemeWrapper(it, R.style.Bees_Theme_App),
                com.dranero.android.beesdsm.components.hexadsm.inputtext.Parameters(
                    size = Size.MEDIUM,
                    inputLabel = parameters.sliderRangeStrings?.maxInputLabelString,
                    value = inputValueFormat.format(end)
                )
            ).apply {
                binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
                binding.editText.setOnFocusChangeListener { view: View, isFocused: Boolean ->
                    if (!isFocused) {
                        // This works the same way as the min field, but a parsed value is sent as
                        // the second argument. For example, "80" calls update(null, 80.0f).
                        val newMax = (view as EditText).text.toString().toFloatOrNull()
                        newMax?.let { update(null, it) }
                    }
                }
                binding.editText.setOnEditorActionListener(clearFocusListener)
            }
        }, modifier = Modifier.semantics { contentDescription = "slider range input max" }, update = {
            it.binding.editText.setText(inputValueFormat.format(end))
        })
    }
}

/**
 * minLabelString and maxLabelString are used as format patterns that receive the Float. For
 * example, "%.0f km" with a start of 5f gives "5 km". If sliderRangeStrings or either pattern is
 * null, that side shows an empty string.
 */
@Composable
fun SliderRangeLabel(start: Float, end: Float, parameters: Parameters) {

    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .semantics { contentDescription = "slider range label row" },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Text(
            text = parameters.sliderRangeStrings?.minLabelString?.let { it.format(start) } ?: "",
            modifier = Modifier.semantics { contentDescription = "slider range label min" },
            color = colorResource(R.color.bz_color_interface_label_primary),
            fontSize = textSizeResource(R.dimen.bz_font_size_3),
            fontWeight = workSanNormal.weight,
            fontFamily = workSansFontFamily,
            textAlign = TextAlign.Left,
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_6),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The spacer fills the middle of the row, so the min label sits on the left and the max
        // label sits on the right.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = parameters.sliderRangeStrings?.maxLabelString?.let { it.format(end) } ?: "",
            modifier = Modifier.semantics { contentDescription = "slider range label max" },
            color = colorResource(R.color.bz_color_interface_label_primary),
            fontSize = textSizeResource(R.dimen.bz_font_size_3),
            fontWeight = workSanNormal.weight,
            fontFamily = workSansFontFamily,
            textAlign = TextAlign.Right,
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_6),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun SliderSimpleActions(value: Float, parameters: Parameters, update:(nValue: Float) -> Unit) {
    // Slider action icons
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The minus button is enabled only while value is above minValue. When clicked, it
        // subtracts 1, passes the result through roundValueToStep, and reports it only if
        // checkValue accepts it against minValue and maxValue. For example, with value 5f and
        // minValue 0f, it passes 4f through roundValueToStep and checkValue.
        IconButton(Modifier.padding(0.dp).semantics { contentDescription ="slider minus icon" } , com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters(
            Variant.INHERIT,
            com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size.TINY,
            Elevation.FLAT,
            com.dranero.android.beesdsm.components.hexadsm.icon.Parameters(
                size = com.dranero.android.beesdsm.components.hexadsm.icon.Size.MEDIUM,
                name = Name.MINUS
            )
        ),
            enabled = {
                value > parameters.minValue
            },
            onClick = {
                val newValue = value + (-1f)
                val checkedValue = roundValueToStep(newValue)
                if (checkValue(checkedValue, parameters.minValue, parameters.maxValue)) {
                    // A value that fails checkValue is dropped without any callback, so the
                    // caller's value stays unchanged.
                    update(checkedValue)
                }
            }
        )

        Spacer(modifier = Modifier.weight(1f))

        // The plus button mirrors the minus button. It is enabled only while value is below
        // maxValue, adds 1 on each click, and goes through the same rounding and range check
        // before calling update.
        IconButton(Modifier.padding(0.dp).semantics { contentDescription ="slider plus icon" } , com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters(
            Variant.INHERIT,
            com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size.TINY,
            Elevation.FLAT,
            com.dranero.android.beesdsm.components.hexadsm.icon.Parameters(
                size = com.dranero.android.beesdsm.components.hexadsm.icon.Size.MEDIUM,
                name = Name.PLUS
            )
        ),
            enabled = {
                value < parameters.maxValue
            },
            onClick = {
                val newValue = value + (1f)
                val checkedValue = roundValueToStep(newValue)
                if (checkValue(checkedValue, parameters.minValue, parameters.maxValue)) {
                    // Because the callback runs only when checkValue accepts the result, the
                    // reported value stays within the bounds checkValue enforces.
                    update(checkedValue)
                }
            }
        )
    }
}
