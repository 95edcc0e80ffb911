/*
 * Passes JSON straight to the serializer's partial-update parsing, returning null for a JSON null
 * and letting its exceptions propagate.
 */
package com.brisafen.sdk.renderui.data.usecase

import com.brisafen.sdk.renderui.data.serializer.JsonSerializer
import com.brisafen.sdk.renderui.ui.models.PartialUpdate

internal class PartialUpdateUseCaseImpl(private val jsonSerializer: JsonSerializer) :
    PartialUpdateUseCase {
    override fun getPartialUpdates(json: String): List<PartialUpdate>? {
        return jsonSerializer.deserializePartialUpdate(json)
    }
}
