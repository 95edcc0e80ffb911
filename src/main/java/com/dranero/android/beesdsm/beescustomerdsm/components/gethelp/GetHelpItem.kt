package com.dranero.android.beesdsm.beescustomerdsm.components.gethelp

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** What a line of the get-help section shows: a title, a schedule, a phone (a link) or a WhatsApp number. */
enum class GetHelpItemType {
    TITLE,
    SCHEDULE,
    PHONE,
    WHATS
}

/** One line: its label ([key]), the contact it gives ([value]) and the label's style. */
data class GetHelpItem(
    val key: String,
    val value: String? = null,
    val type: GetHelpItemType,
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val textAlign: TextAlign? = null
)
