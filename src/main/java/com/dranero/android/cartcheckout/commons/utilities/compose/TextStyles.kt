/*
 * Holds the cart's and checkout's type scale in one place: fixed styles as values, and styles
 * taking a colour as functions that build a new style on each call. Sizes run from 12sp for badges
 * and captions, through 14sp for body text and descriptions, to 16sp for titles and messages;
 * SemiBold marks titles and bold text.
 */
package com.dranero.android.cartcheckout.commons.utilities.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The cart's and checkout's text styles: titles, descriptions, links, badges and trays.
 */
object TextStyles {

    val titleStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

    /**
     * Copies the fixed title style, so only the colour differs and size and weight stay in step
     * with titleStyle.
     */
    fun titleStyle(color: Color) = titleStyle.copy(color = color)

    val trayDescription = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)

    fun descriptionStyle(color: Color) = TextStyle(fontSize = 14.sp, color = color)

    fun linkStyle(color: Color) = TextStyle(fontSize = 14.sp, color = color, textDecoration = TextDecoration.Underline)

    fun badgeStyle(color: Color) = TextStyle(fontSize = 12.sp, color = color)

    fun trayTitle(color: Color) = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = color)

    fun body1(color: Color) = TextStyle(fontSize = 14.sp, color = color)

    fun bodyRegular() = TextStyle(fontSize = 14.sp)

    fun bodyBold() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)

    fun caption() = TextStyle(fontSize = 12.sp)

    fun messageTextStyle() = TextStyle(fontSize = 16.sp)

    fun displayNameStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}
