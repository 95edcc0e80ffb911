/*
 * Contract that turns a JSON document into a flow of renderable components.
 */
package com.brisafen.sdk.renderui.data.usecase

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import kotlinx.coroutines.flow.Flow

interface RenderUIUseCase {
    fun getComponents(json: String): Flow<UIComponent<UIDelegate>>
}
