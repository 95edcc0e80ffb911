/*
 * Declares the design system's font resources and groups them into two families by weight. Compose
 * picks the Font in a family whose weight matches the requested FontWeight, so text set to
 * FontWeight.Medium in workSansFontFamily draws with work_sans_medium.
 */
package com.dranero.android.beesdsm.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.beesdsm.R

/** The design system's type faces: Work Sans for body text, Barlow for headings. */
val workSanNormal = Font(R.font.work_sans_regular, FontWeight.Normal)
val workSanMedium = Font(R.font.work_sans_medium, FontWeight.Medium)
val workSanSemiBold = Font(R.font.work_sans_semi_bold, FontWeight.SemiBold)

val barlowNormal = Font(R.font.barlow_semi_bold, FontWeight.Normal)
val barlowSemiBold = Font(R.font.barlow_semi_bold, FontWeight.SemiBold)

val workSansFontFamily = FontFamily(workSanNormal, workSanMedium, workSanSemiBold)
val barlowFontFamily = FontFamily(barlowNormal, barlowSemiBold)
