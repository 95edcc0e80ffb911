package com.dranero.android.beesdsm.beessduidsm.domain

import com.brisafen.sdk.renderui.ui.models.PartialUpdate

/** Applies partial updates to the server-driven screen on display. */
interface ScreenPartialUpdateUseCase {
    fun onPartialUpdate(update: PartialUpdate?)

    fun onPartialUpdate(list: List<PartialUpdate>?)

    fun onPartialUpdate(json: String)
}
