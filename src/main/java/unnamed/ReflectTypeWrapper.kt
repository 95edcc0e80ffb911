/*
 * Base for wrappers around a java.lang.reflect.Type whose equality and hash come only from the
 * wrapped type. The companion factory picks the concrete wrapper kind.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

abstract class ReflectTypeWrapper : BaseMarker {
    abstract val reflectType: Type

    /**
     * Returns the first annotation whose return type's qualified name equals fqName, or null if
     * none matches.
     */
    override fun findAnnotation(fqName: AnnotationClass): ArgumentedCallable? {
        return getAnnotations().firstOrNull { it.returnType?.asFqName() == fqName }
    }

    override fun equals(other: Any?): Boolean =
        other is ReflectTypeWrapper && reflectType == other.reflectType

    override fun hashCode(): Int = reflectType.hashCode()

    override fun toString(): String = this::class.java.name + ": " + reflectType

    companion object {
        /**
         * Order matters: primitive classes are matched first. For example, int[] is a
         * non-primitive Class with isArray true, so it becomes an array wrapper. Anything else,
         * including parameterized types, falls to the classifier wrapper.
         */
        fun create(type: Type): ReflectTypeWrapper = when {
            type is Class<*> && type.isPrimitive -> ReflectPrimitiveType(type)
            type is GenericArrayType || (type is Class<*> && type.isArray) -> ReflectArrayType(type)
            type is WildcardType -> ReflectWildcardType(type)
            else -> ReflectClassifierType(type)
        }
    }
}
