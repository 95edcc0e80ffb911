package unnamed

import kotlin.reflect.KClass

/**
 * An instance of a value of a specific type.
 */
class TypedInstance(
    private val type: KClass<*>,
    private val instance: Any,
) : TypedValueHolder {
    override fun getType(): KClass<*> = type
    override fun instanceValue(): Any = instance

    companion object {
        fun of(instance: Any): TypedInstance {
            // Uses the runtime class, so a value declared as List reports its concrete class, such
            // as ArrayList.
            val assumedType = instance::class

            return TypedInstance(assumedType, instance)
        }
    }
}
