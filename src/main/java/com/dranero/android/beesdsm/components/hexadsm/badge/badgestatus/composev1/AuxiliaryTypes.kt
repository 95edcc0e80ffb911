/*
 * Shared label style for the Compose badge: Work Sans medium at weight 500. Size and line height
 * are set where the style is used.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

import com.dranero.android.beesdsm.R

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

val statusTextStyle: TextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.work_sans_medium)),
    fontWeight = FontWeight(500),
)
