package com.brisafen.sdk.renderui.data.partialupdate

import com.brisafen.sdk.renderui.ui.models.PartialUpdate

/** Takes partial updates for the screen on display: one, a list, or their JSON. */
interface PartialUpdateEvent {
    fun postUpdate(update: PartialUpdate?)

    fun postUpdate(list: List<PartialUpdate>?)

    fun postUpdate(json: String)
}
