package com.dranero.android.beesdsm.components.hexadsm

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

/** A line height read from a dimension resource, in sp (see [textSizeResource]). */
@Composable
fun lineHeightResource(@DimenRes id: Int): TextUnit = textSizeResource(id)
