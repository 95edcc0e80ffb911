/*
 * Hands out Moshi adapters: one for the UIComponent hierarchy, and one for any raw type with type
 * arguments.
 */
package com.brisafen.sdk.renderui.data.serializer

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type

internal interface CustomMoshi {
    fun createAdapterFactory(parentClass: Class<UIComponent<*>>): JsonAdapter<UIComponent<*>>

    fun <T> createAdapterFactory(rawType: Type, vararg typeArguments: Type): JsonAdapter<T>
}
