/*
 * A type wrapper that reports itself as non-nullable and as a type parameter, and delegates the
 * rest to a wrapped RenderableType. substitutionResult rebuilds a replacement through
 * wrapDelegate, for both simple and flexible types. withNullability(true) leaves the wrapper and
 * returns the delegate made nullable. Copies keep the wrapper around a delegate that carries the
 * new attributes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

class NotNullDelegatingType(private val delegate: RenderableType) :
    DelegatingRenderableType(), ComponentScopeProvider {
    override fun isTypeParameter(): Boolean = true

    override fun isMarkedNullable(): Boolean = false

    override fun makeNullableAsSpecified(nullable: Boolean): ResolvedType {
        return withNullability(nullable)
    }

    override fun substitutionResult(replacement: ReflectedType): ReflectedType {
        val unwrappedType = replacement.unwrappedType

        // If both checks are false, the replacement is returned without any wrapping.
        if (!TypeUtilsKt.t(unwrappedType) && !kotlin.reflect.jvm.internal.impl.types.p.l(unwrappedType)) {
            return unwrappedType
        }
        // For a flexible type, each bound is wrapped on its own and the bounds are joined again,
        // with the original enhancement put back; any other kind of type throws.
        return when (unwrappedType) {
            is RenderableType -> wrapDelegate(unwrappedType)
            is FlexibleBoundsType -> {
                FlexibleTypeUtils.wrapEnhancement(
                    KotlinTypeFactory.d(
                        wrapDelegate(unwrappedType.lowerBound()),
                        wrapDelegate(unwrappedType.upperBound())
                    ), FlexibleTypeUtils.enhancementOf(unwrappedType)
                )
            }
            else -> throw IllegalStateException("Incorrect type: $unwrappedType")
        }
    }

    /**
     * Asking for a nullable type returns the delegate made nullable; asking for non-null returns
     * this wrapper unchanged.
     */
    override fun withNullability(z: Boolean): RenderableType {
        return if (z) delegateType().withNullability(true) else this
    }

    override fun replaceAttributes(newAttributes: kotlin.reflect.jvm.internal.impl.types.l): RenderableType {
        return copyWithAttributes(newAttributes)
    }

    override fun delegateType(): RenderableType {
        return this.delegate
    }

    /**
     * Strips nullability from the given type, and wraps the result again only when TypeUtilsKt.t
     * holds for the type as passed in.
     */
    fun wrapDelegate(delegate: RenderableType): RenderableType {
        val renderableType = delegate.withNullability(false)
        return if (TypeUtilsKt.t(delegate)) NotNullDelegatingType(renderableType) else renderableType
    }

    override fun copyWithAttributes(newAttributes: kotlin.reflect.jvm.internal.impl.types.l): NotNullDelegatingType {
        return NotNullDelegatingType(
            delegateType().replaceAttributes(newAttributes)
        )
    }

    override fun replaceDelegate(delegate: RenderableType): NotNullDelegatingType {
        return NotNullDelegatingType(delegate)
    }
}
