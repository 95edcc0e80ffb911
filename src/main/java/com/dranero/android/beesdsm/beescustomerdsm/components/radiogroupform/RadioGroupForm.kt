/*
 * Stacks a form label, a design-system RadioGroup and an optional hint row in a column. The label
 * takes the error text color whenever parameters.errorMessage is non-null. The same parameters and
 * onClick are passed on to RadioGroup unchanged. The hint row, an info icon followed by text, both
 * in the disabled label color, appears only when hintText is non-null.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.radiogroupform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.radiogroup.Parameters
import com.dranero.android.beesdsm.components.hexadsm.radiogroup.compose.RadioGroup
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

@Composable
fun RadioGroupForm(
    parameters: Parameters,
    labelText: String,
    hintText: String? = null,
    onClick: (Int, String) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        // The check is only for null, so an empty errorMessage string still turns the label to the
        // error color.
        Text(
            text = labelText,
            color = if (parameters.errorMessage != null) {
                colorResource(id = R.color.bz_color_semantic_error_text)
            } else {
                colorResource(id = R.color.bz_color_interface_label_primary)
            },
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_2),
            fontFamily = workSansFontFamily,
            fontWeight = FontWeight(
                integerResource(id = R.integer.bz_font_weight_semibold)
            ),
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_5)
        )
        // onClick is forwarded as is. Its Int and String arguments are whatever RadioGroup
        // supplies when an option is picked.
        RadioGroup(
            parameters,
            onClick
        )
        // A null hint renders nothing, but an empty string still draws the row with its icon.
        hintText?.let { hint ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A tiny info icon tinted with the same disabled color as the hint text that
                // follows it.
                DSMIcon(
                    parameters = IconParameters(
                        Size.TINY,
                        Name.INFO,
                        R.color.bz_color_interface_label_disabled
                    )
                )
                // The 4dp start padding separates the text from the icon. It uses font size 1, one
                // step below the label's size 2, with the same line height.
                Text(
                    text = hint,
                    modifier = Modifier
                        .padding(start = 4.dp),
                    fontSize = textSizeResource(resource = R.dimen.bz_font_size_1),
                    fontFamily = workSansFontFamily,
                    color = colorResource(id = R.color.bz_color_interface_label_disabled),
                    fontWeight = FontWeight(
                        integerResource(id = R.integer.bz_font_weight_normal)
                    ),
                    lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_5)
                )
            }
        }
    }
}
