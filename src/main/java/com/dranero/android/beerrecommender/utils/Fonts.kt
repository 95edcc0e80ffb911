package com.dranero.android.beerrecommender.utils

/**
 * The fonts the recommender's classic views set: [fontName] is a font family name for a typeface
 * span, or a file under assets/fonts/ for [SpannableStringUtil.getFontAsset].
 */
enum class Fonts(val fontName: String) {
    SANS_SERIF_MEDIUM("sans-serif-medium"),
    BARLOW_SEMI_BOLD("Barlow-SemiBold.ttf")
}
