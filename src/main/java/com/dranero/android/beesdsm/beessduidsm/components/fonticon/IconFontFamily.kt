package com.dranero.android.beesdsm.beessduidsm.components.fonticon

import androidx.annotation.FontRes
import com.dranero.android.beesdsm.R

/** The icon fonts a font icon can be drawn with, each with its font resource. */
enum class IconFontFamily(@FontRes val fontResourceId: Int) {
    HEXA_ICONS(R.font.hexa_icons),
    FEATHER_ICONS(R.font.feather_icons),
}
