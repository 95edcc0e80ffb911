/*
 * Keeps a name-to-class registry, filled first with the built-in examples and then by apps, and
 * gives Moshi one JsonAdapter.Factory that reads it. When Moshi asks for UIComponent, the factory
 * copies the registry into a polymorphic adapter keyed on the type label. When Moshi then needs a
 * registered subtype, the factory supplies a reflective adapter for classes built from a single
 * parameters object, and returns null for the rest so Moshi's later factories handle them. Writing
 * JSON is not supported.
 */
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
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.javaType

/**
 * Reads a component object by its `type` key: the registered class of that name is built from the
 * object's other keys. A class whose constructor needs one `parameters` object (its other
 * arguments having defaults) reads that object from those keys; any other class reads its
 * constructor's parameters from them. An unknown name gives an [UndefinedUIComponentExample].
 */
class UIComponentAdapterFactory(private val isDebug: Boolean) : ComponentFactory {

    /**
     * Keeps insertion order; registering a name again swaps the class but keeps the name's place.
     */
    private val components = linkedMapOf<String, Class<out UIComponent<*>>>()

    init {
        // Built-ins go in first, so an app that registers the same name replaces them.
        registerExternalComponents(
            listOf(
                TextViewUIComponentExample::class.java,
                CardUIComponentExample::class.java,
                CheckboxUIComponentExample::class.java,
                ListViewUIComponentExample::class.java,
            )
        )
    }

    /**
     * Locks the same instance that the copy in create locks.
     */
    @Synchronized
    override fun registerExternalComponents(components: List<Class<out UIComponent<*>>>) {
        // A class without the annotation throws IllegalArgumentException, and classes before it in
        // the list stay registered.
        components.forEach { component ->
            val name = requireNotNull(component.getAnnotation(RegisterComponent::class.java)) {
                "${component.name} has no @RegisterComponent"
            }.name
            this.components[name] = component
        }
    }

    val adaptersFactory: JsonAdapter.Factory = object : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // The copy is taken under the lock, and adapters Moshi has already built keep the
            // registry as it was at that moment.
            val registered = synchronized(this@UIComponentAdapterFactory) { components.toMap() }
            val rawType = Types.getRawType(type)
            if (rawType == UIComponent::class.java) {
                var factory = PolymorphicJsonAdapterFactory.of(UIComponent::class.java, TYPE_LABEL_KEY)
                // withSubtype returns a new factory, hence the reassignment.
                registered.forEach { (name, component) -> factory = factory.withSubtype(component, name) }
                // Used when the label names no registered class.
                return factory.withFallbackJsonAdapter(UndefinedComponentAdapter(isDebug))
                    .create(type, annotations, moshi)
            }
            // Returning null hands qualified requests and unregistered classes to Moshi's next
            // factory.
            if (annotations.isNotEmpty() || rawType !in registered.values) return null
            val constructor = rawType.kotlin.primaryConstructor ?: return null
            // Needs exactly one required argument, named parameters: (parameters, id: Int = 0)
            // qualifies, but (parameters, id) does not.
            val parameters = constructor.parameters.filterNot { it.isOptional }.singleOrNull()
                ?.takeIf { it.name == PARAMETERS_ARGUMENT }
                ?: return null
            // The parameters adapter comes from the same Moshi, so components nested inside it
            // come back through this factory.
            return ParametersComponentAdapter(constructor, parameters, moshi.adapter<Any>(parameters.type.javaType))
        }
    }

    private class ParametersComponentAdapter(
        private val constructor: KFunction<*>,
        private val parameters: KParameter,
        private val parametersAdapter: JsonAdapter<Any>,
    ) : JsonAdapter<Any>() {
        /**
         * Calling callBy with one entry lets Kotlin supply the defaults of all other arguments.
         */
        override fun fromJson(reader: JsonReader): Any? =
            constructor.callBy(mapOf(parameters to parametersAdapter.fromJson(reader)))

        override fun toJson(writer: JsonWriter, value: Any?) {
            throw UnsupportedOperationException("Components are only read")
        }
    }

    private class UndefinedComponentAdapter(private val isDebug: Boolean) : JsonAdapter<Any>() {
        /**
         * Consumes the whole object; Moshi reads numbers as Double, so a type of 3 becomes the
         * name "3.0".
         */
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
        private const val PARAMETERS_ARGUMENT = "parameters"
    }
}

