/*
 * Builds one Moshi instance, on the first adapter request, and hands out adapters from it. Callers
 * can ask for the component base class or for a parameterized type assembled from a raw type and
 * its type arguments.
 */
package com.brisafen.sdk.renderui.data.serializer

import com.brisafen.sdk.renderui.data.factory.UIComponentAdapterFactory
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class CustomMoshiImpl(private val uIComponentAdapterFactory: UIComponentAdapterFactory) : CustomMoshi {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single Moshi
     * that every later adapter request reuses.
     */
    private val moshiDelegate =
        lazy {
            // Moshi asks factories in the order they were added, so the component factory wins
            // over KotlinJsonAdapterFactory for types both handle.
            Moshi.Builder()
                .add(uIComponentAdapterFactory.adaptersFactory)
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    private val moshi: Moshi by moshiDelegate

    override fun createAdapterFactory(parentClass: Class<UIComponent<*>>): JsonAdapter<UIComponent<*>> {
        return moshi.adapter(parentClass)
    }

    override fun <T> createAdapterFactory(
        rawType: Type,
        vararg typeArguments: Type
    ): JsonAdapter<T> {
        // For example, rawType List::class.java with argument PartialUpdate::class.java yields the
        // type List<PartialUpdate>.
        val type = Types.newParameterizedType(rawType, *typeArguments)
        return moshi.adapter<T>(type)
    }
}
