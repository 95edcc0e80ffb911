package com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.attrs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.dranero.android.beesdsm.components.hexadsm.row.HorizontalArrangement
import com.dranero.android.beesdsm.theme.barlowFontFamily

/**
 * A data class representing the parameters for a customizable toolbar.
 *
 * @param text The text displayed in the toolbar.
 * @param color The color of the text.
 * @param fontFamily The font family of the text.
 * @param fontWeight The font weight of the text.
 * @param fontSize The font size of the text.
 * @param fontStyle The font style of the text.
 * @param textAlign The alignment of the text.
 * @param navigationIconEnabled Whether the navigation icon is enabled.
 * @param horizontalArrangement The horizontal arrangement of the toolbar.
 * @param id The id of the toolbar.
 * @param titleId The id of the toolbar title.
 */
data class ToolbarParameters(
    val text: String,
    val color: Color = Color.Unspecified,
    val fontFamily: FontFamily? = barlowFontFamily,
    val fontWeight: FontWeight? = FontWeight.Normal,
    val fontSize: TextUnit = 16.sp,
    val fontStyle: FontStyle? = FontStyle.Normal,
    val textAlign: TextAlign? = TextAlign.Center,
    val navigationIconEnabled: Boolean = true,
    val horizontalArrangement: HorizontalArrangement = HorizontalArrangement.START,
    val id: String = TOOLBAR,
    val titleId: String = TOOLBAR_TITLE,
) {
    /**
     * Defaults for id and titleId. Changing either string changes the id of every toolbar, or of
     * its title, built without an explicit value. The two defaults differ, so a toolbar and its
     * title do not share an id unless one is passed in.
     */
    companion object {
        const val TOOLBAR = "toolbar"
        const val TOOLBAR_TITLE = "toolbar_title"
    }
}
