package com.dranero.android.orderhistory.ui

import androidx.compose.ui.text.TextStyle

/**
 * The order history's text styles as [BeesTheme] fills them, one a design-system token: the
 * Barlow semibold headings from the largest (bz_font_size_12) down, then the Work Sans regular,
 * semibold and medium styles (see BeesTheme for how a name reads). The screens read them under
 * their roles: the headings h4 (size 5, 24sp) and h5 (size 3, 16sp) below the four display sizes
 * 9-12 and h1-h3 (sizes 8, 7, 6); body text is Work Sans regular, subheaders Work Sans
 * semibold and buttons Work Sans medium, large, medium and small on sizes 3, 2 and 1.
 */
data class BeesTypography(
    val bzFontSize12b_lh13_barlow: TextStyle,
    val bzFontSize11b_lh12_barlow: TextStyle,
    val bzFontSize10b_lh11_barlow: TextStyle,
    val bzFontSize9b_lh10_barlow: TextStyle,
    val bzFontSize8b_lh9_barlow: TextStyle,
    val bzFontSize7b_lh8_barlow: TextStyle,
    val bzFontSize6b_lh7_barlow: TextStyle,
    val bzFontSize5b_lh6_barlow: TextStyle,
    val bzFontSize3b_lh6_barlow: TextStyle,
    val bzFontSize1b_lh3_barlow: TextStyle,
    val bzFontSize3r_lh6_worksans: TextStyle,
    val bzFontSize2r_lh5_worksans: TextStyle,
    val bzFontSize1r_lh4_worksans: TextStyle,
    val bzFontSize3b_lh6_worksans: TextStyle,
    val bzFontSize2b_lh5_worksans: TextStyle,
    val bzFontSize1b_lh4_worksans: TextStyle,
    val bzFontSize4m_lh6_worksans: TextStyle,
    val bzFontSize3m_lh6_worksans: TextStyle,
    val bzFontSize2m_lh3_worksans: TextStyle,
) {
    val h4: TextStyle get() = bzFontSize5b_lh6_barlow
    val h5: TextStyle get() = bzFontSize3b_lh6_barlow
    val bodyMedium: TextStyle get() = bzFontSize2r_lh5_worksans
    val bodySmall: TextStyle get() = bzFontSize1r_lh4_worksans
    val buttonMedium: TextStyle get() = bzFontSize2m_lh3_worksans
    val subheaderMedium: TextStyle get() = bzFontSize2b_lh5_worksans
    val bodyLarge: TextStyle get() = bzFontSize3r_lh6_worksans
    val subheaderLarge: TextStyle get() = bzFontSize3b_lh6_worksans
    val buttonLarge: TextStyle get() = bzFontSize3m_lh6_worksans
}
