/*
 * Vertical window margins, in dp, shared by popup fitting and placement.
 */
@file:JvmName("PopupPositionKt")

package com.dranero.android.beesdsm.components.hexadsm.popup

import androidx.compose.ui.unit.dp

val topPadding = 26.dp
val bottomPadding = 15.dp
