package com.dranero.android.beesdsm.components.hexadsm.stack

import androidx.compose.ui.Alignment

/** Where the stacked children sit in the stack (top start when unset). */
data class Parameters(val alignment: Alignment = Alignment.TopStart)
