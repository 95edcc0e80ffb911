/*
 * Exposes the underlying java.lang.reflect.Type of a reflected type.
 */
package unnamed

import java.lang.reflect.Type

interface JavaTypeProvider : ReflectedType {
    val javaType: Type
}
