/*
 * Contract for turning a JSON screen description into a flow of renderable UI components.
 */
package com.dranero.android.beesdsm.beessduidsm.domain

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import kotlinx.coroutines.flow.Flow

interface ComposeComponentUseCase {
    fun getComponents(json: String): Flow<UIComponent<UIDelegate>>
}
