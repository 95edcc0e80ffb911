package com.dranero.android.beesdsm.components.hexadsm.brand

import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** The brand art's colourway. The XML enum value indexes these in order. */
enum class Color { ONCOLOR, ONDARK, STANDARD }

/** The brand's height (and an icon's width). The XML enum value indexes these in order. */
enum class Size(@DimenRes val brandSize: Int) {
    XSMALL(R.dimen.bz_space_4),
    SMALL(R.dimen.bz_space_6),
    MEDIUM(R.dimen.bz_space_8),
    LARGE(R.dimen.bz_space_10),
    XLARGE(R.dimen.bz_space_12),
}

/** The square icon or the wide wordmark. The XML enum value indexes these in order. */
enum class Variant { ICON, WORDMARK }

/**
 * The brand's variant, size and colour. Arguments are nullable so that parsed or absent values
 * pass straight through; a null takes the default (wordmark, medium, standard).
 */
class Parameters(
    variant: Variant? = Variant.WORDMARK,
    size: Size? = Size.MEDIUM,
    color: Color? = Color.STANDARD,
) {
    val variant: Variant = variant ?: Variant.WORDMARK
    val size: Size = size ?: Size.MEDIUM
    val color: Color = color ?: Color.STANDARD
}
