package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

/**
 * Empty composable content used by the dialog component.
 */
internal val emptyDialogContent: @Composable () -> Unit = {}
