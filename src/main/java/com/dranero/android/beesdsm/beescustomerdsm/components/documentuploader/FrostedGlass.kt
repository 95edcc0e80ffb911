package com.dranero.android.beesdsm.beescustomerdsm.components.documentuploader

import androidx.compose.ui.graphics.Color

/** The document uploader's background: white at 80 % opacity, a frosted glass over the page. */
val Color.Companion.frostedGlass: Color
    get() = Color(0xCCFFFFFF)
