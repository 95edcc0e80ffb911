/*
 * Forwards partial screen updates, given as one update, a list or raw JSON, to a
 * PartialUpdateEvent without changing them.
 */
package com.dranero.android.beesdsm.beessduidsm.domain

import com.brisafen.sdk.renderui.data.partialupdate.PartialUpdateEvent
import com.brisafen.sdk.renderui.ui.models.PartialUpdate

class ScreenPartialUpdateUseCaseImpl(
    private val partialUpdateEvent: PartialUpdateEvent
) : ScreenPartialUpdateUseCase {
    /**
     * Null values are passed through as they are. None of the overloads filters or merges updates.
     */
    override fun onPartialUpdate(update: PartialUpdate?) {
        partialUpdateEvent.postUpdate(update)
    }

    override fun onPartialUpdate(list: List<PartialUpdate>?) {
        partialUpdateEvent.postUpdate(list)
    }

    override fun onPartialUpdate(json: String) {
        partialUpdateEvent.postUpdate(json)
    }
}
