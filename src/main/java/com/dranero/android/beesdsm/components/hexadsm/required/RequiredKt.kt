/*
 * Shows a tiny info icon followed by a line of text, both in the semantic error colour, aligned on
 * a centred row. The caller's textErrorMsgId is used only as the text's test tag.
 */
package com.dranero.android.beesdsm.components.hexadsm.required

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

@Composable
fun Required(text: String, textErrorMsgId: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon takes a resolved colour int from ContextCompat rather than a Compose Color, so
        // the colour is read through the current Context.
        Icon(
            size = Size.TINY,
            name = Name.INFO,
            color = ContextCompat.getColor(LocalContext.current, R.color.bz_color_semantic_error_text),
        )
        // The 4dp start padding separates the text from the icon, and size, line height and weight
        // come from resources rather than fixed values.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 4.dp)
                .testTag(textErrorMsgId),
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
            fontFamily = workSansFontFamily,
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
            fontSize = textSizeResource(R.dimen.bz_font_size_1),
            color = colorResource(id = R.color.bz_color_semantic_error_text),
        )
    }
}
