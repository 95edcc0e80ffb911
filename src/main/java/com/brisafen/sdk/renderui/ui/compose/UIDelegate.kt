package com.brisafen.sdk.renderui.ui.compose

import com.brisafen.sdk.renderui.ui.models.Action

/** Receives the actions that rendered components send (taps, changes). */
interface UIDelegate {
    fun onEvent(action: Action?)
}
