/*
 * Bundles how a type is used, the type parameters already visited and an optional default type.
 * Each of these is exposed as a public Java field through @JvmField.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeUsage

internal open class TypeUsageAttributes(
    @JvmField val howThisTypeIsUsed: TypeUsage,
    @JvmField val visitedTypeParameters: Set<TypeParameter>?,
    @JvmField val defaultType: RenderedType?
) {
    public open fun defaultType(): RenderedType? = throw NullPointerException()

    public open fun howThisTypeIsUsed(): TypeUsage = throw NullPointerException()

    public open fun visitedTypeParameters(): Set<TypeParameter>? = throw NullPointerException()

    public open fun withVisitedTypeParameter(typeParameter: TypeParameter): TypeUsageAttributes =
        throw NullPointerException()

    public override fun hashCode(): Int = throw NullPointerException()
}
