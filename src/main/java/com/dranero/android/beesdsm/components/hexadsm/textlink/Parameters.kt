package com.dranero.android.beesdsm.components.hexadsm.textlink

import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum

/** The view text link's size, text, kind (standalone or inline) and what a tap does. */
data class Parameters(
    val size: Size = Size.MEDIUM,
    val text: String = "",
    val textLinkType: TextLinkTypeEnum = TextLinkTypeEnum.STANDALONE,
    val onClickListener: (() -> Unit)? = null,
)
