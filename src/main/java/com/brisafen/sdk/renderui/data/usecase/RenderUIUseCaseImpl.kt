/*
 * Resets the shared PartialUpdateEventManager and then returns the serializer's component flow,
 * cast to a UIDelegate-typed flow.
 */
package com.brisafen.sdk.renderui.data.usecase

import com.brisafen.sdk.renderui.data.partialupdate.PartialUpdateEventManager
import com.brisafen.sdk.renderui.data.serializer.JsonSerializer
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
internal class RenderUIUseCaseImpl(private val jsonSerializer: JsonSerializer) : RenderUIUseCase {
    override fun getComponents(json: String): Flow<UIComponent<UIDelegate>> {
        // The reset runs when getComponents is called, not when the returned flow is collected.
        PartialUpdateEventManager.clear()
        // The unchecked cast is erased at runtime, so a mismatched delegate type only fails where
        // an item is used.
        return jsonSerializer.deserializeComponent(json) as Flow<UIComponent<UIDelegate>>
    }
}
