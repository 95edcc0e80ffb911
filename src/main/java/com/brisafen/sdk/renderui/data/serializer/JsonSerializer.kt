/*
 * Contract for turning JSON text into either a component or a list of partial updates.
 */
package com.brisafen.sdk.renderui.data.serializer

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.models.PartialUpdate
import kotlinx.coroutines.flow.Flow

internal interface JsonSerializer {
    fun deserializeComponent(json: String): Flow<UIComponent<*>>

    fun deserializePartialUpdate(json: String): List<PartialUpdate>?
}
