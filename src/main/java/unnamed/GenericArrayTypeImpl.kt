/*
 * Implements GenericArrayType around one fixed component type, and equality and hashing rest on
 * that component alone, so it equals any GenericArrayType with an equal component.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import kotlin.reflect.b

internal class GenericArrayTypeImpl(
    private val componentType: Type
) : GenericArrayType {

    override fun getGenericComponentType(): Type {
        return componentType
    }

    override fun getTypeName(): String {
        // Appends [] to what b() returns for the component.
        return componentType.b() + "[]"
    }

    override fun equals(other: Any?): Boolean {
        return other is GenericArrayType && genericComponentType == other.genericComponentType
    }

    override fun hashCode(): Int {
        return genericComponentType.hashCode()
    }

    override fun toString(): String {
        return getTypeName()
    }
}
