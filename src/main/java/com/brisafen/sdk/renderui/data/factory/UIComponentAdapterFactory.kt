package com.brisafen.sdk.renderui.data.factory

import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.internalcomponents.CardUIComponentExample
import com.brisafen.sdk.renderui.ui.compose.internalcomponents.CheckboxUIComponentExample
import com.brisafen.sdk.renderui.ui.compose.internalcomponents.ListViewUIComponentExample
import com.brisafen.sdk.renderui.ui.compose.internalcomponents.TextViewUIComponentExample
import com.brisafen.sdk.renderui.ui.compose.internalcomponents.UndefinedUIComponentExample
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Reads a component object by its `type` key: the registered class of that name is built from
 * the object (its constructor's `parameters`). An unknown name gives an [UndefinedUIComponentExample].
 */
class UIComponentAdapterFactory(private val isDebug: Boolean) : ComponentFactory {

    private val components = linkedMapOf<String, Class<out UIComponent<*>>>()

    init {
        registerExternalComponents(
            listOf(
                TextViewUIComponentExample::class.java,
                CardUIComponentExample::class.java,
                CheckboxUIComponentExample::class.java,
                ListViewUIComponentExample::class.java,
            )
        )
    }

    @Synchronized
    override fun registerExternalComponents(components: List<Class<out UIComponent<*>>>) {
        components.forEach { component ->
            val name = requireNotNull(component.getAnnotation(RegisterComponent::class.java)) {
                "${component.name} has no @RegisterComponent"
            }.name
            this.components[name] = component
        }
    }

    val adaptersFactory: JsonAdapter.Factory = object : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            val registered = synchronized(this@UIComponentAdapterFactory) { components.toMap() }
            var factory = PolymorphicJsonAdapterFactory.of(UIComponent::class.java, TYPE_LABEL_KEY)
            registered.forEach { (name, component) -> factory = factory.withSubtype(component, name) }
            return factory.withFallbackJsonAdapter(UndefinedComponentAdapter(isDebug))
                .create(type, annotations, moshi)
        }
    }

    private class UndefinedComponentAdapter(private val isDebug: Boolean) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any {
            @Suppress("UNCHECKED_CAST")
            val fields = reader.readJsonValue() as Map<String, Any?>
            return UndefinedUIComponentExample(
                isDebug = isDebug,
                name = fields[TYPE_LABEL_KEY].toString(),
                nodeId = fields["nodeId"] as? String
            )
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            throw UnsupportedOperationException("Components are only read")
        }
    }

    companion object {
        const val TYPE_LABEL_KEY = "type"
    }
}

