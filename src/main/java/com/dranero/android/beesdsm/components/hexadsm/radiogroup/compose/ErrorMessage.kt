/*
 * Draws an error line: a medium alert-octagon icon followed by the message text, both in the
 * semantic error text color, in a row that is centered vertically and aligned to the start. Test
 * tags on the row and on the text let UI tests find them, and a preview shows a sample message.
 */
package com.dranero.android.beesdsm.components.hexadsm.radiogroup.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource

/**
 * Tag on the whole row, so tests can check whether the error line is present.
 */
const val ERROR_MESSAGE_TEST_TAG = "Error Message"

/**
 * Tag on the Text node only, so tests can check the message string apart from the icon.
 */
const val ERROR_MESSAGE_TEXT_TEST_TAG = "Text"

/**
 * Nothing here is conditional: the caller decides whether to show the line and always passes a
 * non-null message.
 */
@Composable
fun ErrorMessage(message: String) {
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.bz_space_2))
            .testTag(tag = ERROR_MESSAGE_TEST_TAG),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon takes a color int resolved through ContextCompat from the current context,
        // while the Text below uses colorResource; both read the same color resource.
        Icon(
            size = Size.MEDIUM,
            name = Name.ALERT_OCTAGON_ICON,
            color = ContextCompat.getColor(LocalContext.current, R.color.bz_color_semantic_error_text)
        )

        // Start padding of bz_space_1 keeps the text apart from the icon, and textSizeResource
        // turns dimension resources into the font size and line height.
        Text(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.bz_space_1))
                .testTag(tag = ERROR_MESSAGE_TEXT_TEST_TAG),
            text = message,
            color = colorResource(id = R.color.bz_color_semantic_error_text),
            fontSize = textSizeResource(R.dimen.bz_font_size_1),
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_4)
        )
    }
}

/**
 * Design-tool preview drawn on a background.
 */
@Preview(showBackground = true)
@Composable
fun ErrorMessagePreview() {
    ErrorMessage(message = "Error message")
}
