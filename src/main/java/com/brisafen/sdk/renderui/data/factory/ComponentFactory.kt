package com.brisafen.sdk.renderui.data.factory

import com.brisafen.sdk.renderui.ui.compose.UIComponent

/** Where an app registers its component classes (each carrying @RegisterComponent). */
interface ComponentFactory {
    fun registerExternalComponents(components: List<Class<out UIComponent<*>>>)
}
