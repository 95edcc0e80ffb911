package com.dranero.android.beesdsm.components.hexadsm.textlink.composev1

import androidx.annotation.FontRes
import com.dranero.android.beesdsm.R

/** A link on its own line (STANDALONE, semibold) or within running text (INLINE, underlined). */
enum class TextLinkTypeEnum(@FontRes val font: Int) {
    STANDALONE(R.font.work_sans_semi_bold),
    INLINE(R.font.work_sans_regular),
}
