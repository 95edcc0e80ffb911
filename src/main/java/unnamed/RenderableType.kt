/*
 * Base for type objects that can change nullability or attributes. toString prints each annotation
 * in brackets as rendered by DescriptorRenderer, then displayName, then any arguments inside angle
 * brackets, then ? when marked nullable, e.g. [A] Map<K, V>?.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.types.l

abstract class RenderableType : AppError(), TypeSpec, TypeDescriptor {
    abstract fun withNullability(nullable: Boolean): RenderableType
    abstract fun replaceAttributes(attributes: l): RenderableType
    override fun toString(): String {
        return buildString {
            for (annotation in this@RenderableType.annotations) {
                append("[${DescriptorRenderer.s(DescriptorRenderer.j, annotation)}] ")
            }
            append(displayName)
            if (arguments.isNotEmpty()) {
                arguments.joinTo(this, prefix = "<", postfix = ">")
            }
            if (isMarkedNullable) append("?")
        }
    }
}
