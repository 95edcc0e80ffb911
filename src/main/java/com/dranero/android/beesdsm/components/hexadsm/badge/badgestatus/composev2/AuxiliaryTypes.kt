/*
 * Holds the single label style that both badge variants share, since each draws its text through
 * the same base composable.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.R

/**
 * The 16sp line height over 14sp text leaves 2sp of leading.
 */
val statusTextStyle: TextStyle = TextStyle(
    fontSize = 14.sp,
    lineHeight = 16.sp,
    fontFamily = FontFamily(Font(R.font.work_sans_medium)),
    fontWeight = FontWeight(500)
)
