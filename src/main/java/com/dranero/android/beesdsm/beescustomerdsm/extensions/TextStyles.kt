/*
 * Holds the Work Sans text styles shared by the components. Styles declared as val are built once,
 * when the object is first used, and then shared. Styles declared as functions build a new
 * TextStyle on every call. Styles that give no fontWeight leave it unset.
 */
package com.dranero.android.beesdsm.beescustomerdsm.extensions

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.theme.workSansFontFamily

internal object TextStyles {
    /**
     * Same size and line height as workSansBodyMedium, but with Medium weight and 0.1 sp letter
     * spacing.
     */
    val workSansSubHeader = TextStyle(fontFamily = workSansFontFamily, fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, letterSpacing = 0.1.sp)
    val workSansBodyMedium = TextStyle(fontFamily = workSansFontFamily, fontSize = 14.sp, lineHeight = 20.sp, fontStyle = FontStyle.Normal)
    val workSansBodyMedium2 = TextStyle(fontFamily = workSansFontFamily, fontSize = 18.sp, lineHeight = 24.sp, fontStyle = FontStyle.Normal)

    /** A page's header: its title and the subtitle under it. */
    val headerTitle = TextStyle(fontFamily = workSansFontFamily, fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal)
    /**
     * Same values as cardTitle except that it has no SemiBold weight.
     */
    val headerSubtitle = TextStyle(fontFamily = workSansFontFamily, fontSize = 16.sp, lineHeight = 24.sp, fontStyle = FontStyle.Normal)

    /** A card's title and a status pill's text. */
    val cardTitle = TextStyle(fontFamily = workSansFontFamily, fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal)
    fun pillText() = TextStyle(fontFamily = workSansFontFamily, fontSize = 12.sp, lineHeight = 16.sp, fontStyle = FontStyle.Normal)
    /**
     * Same values as headerSubtitle, but built fresh on each call.
     */
    fun paragraphPrimary() = TextStyle(fontFamily = workSansFontFamily, fontSize = 16.sp, lineHeight = 24.sp, fontStyle = FontStyle.Normal)
    /**
     * Same values as p2 and workSansBodyMedium, built fresh on each call.
     */
    fun paragraphSecondary() = TextStyle(fontFamily = workSansFontFamily, fontSize = 14.sp, lineHeight = 20.sp, fontStyle = FontStyle.Normal)

    /** A list row's text and a page section's title (the rewards filter sheet's). */
    val p2 = TextStyle(fontFamily = workSansFontFamily, fontSize = 14.sp, lineHeight = 20.sp, fontStyle = FontStyle.Normal)
    /**
     * The only function-built style with SemiBold weight, with 20 sp text on a 24 sp line.
     */
    fun title() = TextStyle(fontFamily = workSansFontFamily, fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Normal)
}
