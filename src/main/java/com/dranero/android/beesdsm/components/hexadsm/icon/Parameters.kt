package com.dranero.android.beesdsm.components.hexadsm.icon

import androidx.annotation.ColorRes

/** An icon: its size, its glyph and, optionally, its colour resource. */
data class Parameters(
    val size: Size,
    val name: Name,
    @ColorRes val color: Int? = null,
)
