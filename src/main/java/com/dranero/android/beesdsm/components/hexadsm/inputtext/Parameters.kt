package com.dranero.android.beesdsm.components.hexadsm.inputtext

/** An input text: its size, the label over the field and the text it starts with. */
data class Parameters(
    val size: Size = Size.MEDIUM,
    val inputLabel: String? = null,
    val value: String? = null
)
