/*
 * Turns a JSON string into a list of partial updates, possibly null.
 */
package com.brisafen.sdk.renderui.data.usecase

import com.brisafen.sdk.renderui.ui.models.PartialUpdate

interface PartialUpdateUseCase {
    fun getPartialUpdates(json: String): List<PartialUpdate>?
}
