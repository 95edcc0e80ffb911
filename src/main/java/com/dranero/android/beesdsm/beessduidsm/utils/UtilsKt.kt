/*
 * Turns a possibly null UI component into a composable lambda that renders it with the given
 * delegate, or draws nothing when absent.
 */
@file:JvmName("UtilsKt")

package com.dranero.android.beesdsm.beessduidsm.utils

import androidx.compose.runtime.Composable
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

fun <T : UIDelegate> UIComponent<T>?.composableOrNoop(delegate: T): @Composable () -> Unit {
    if (this == null) return {}
    return { CreateView(delegate) }
}
