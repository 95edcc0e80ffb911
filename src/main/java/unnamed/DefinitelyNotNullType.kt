/*
 * Represents a type that can never be null, rendered as "original & Any", by delegating to the
 * wrapped original type and always answering false for nullability. The companion decides which
 * types qualify: makeDefinitelyNotNull asks isDefinitelyNotNullType, which first requires
 * canBeDefinitelyNotNull, and then wraps the converted type with its nullability cleared. The
 * isNotNullTypeParameter flag is passed on unchanged by replaceAttributes, replaceDelegate and
 * replaceWith.
 */
package unnamed

class DefinitelyNotNullType private constructor(
    val original: RenderableType,
    private val isNotNullTypeParameter: Boolean
) : DelegatingSimpleType(), SelectionController, BaseContract2 {

    override val delegate: RenderableType get() = original

    override fun replaceAttributes(newAttributes: kotlin.reflect.jvm.internal.impl.types.l): RenderableType {
        return DefinitelyNotNullType(original.replaceAttributes(newAttributes), isNotNullTypeParameter)
    }

    override fun withNullability(newNullability: Boolean): RenderableType {
        // Asking for a nullable version drops the wrapper and returns the original as nullable;
        // asking for non-null returns this instance unchanged.
        return if (newNullability) original.withNullability(newNullability) else this
    }

    override fun replaceDelegate(delegate: RenderableType): DefinitelyNotNullType {
        return DefinitelyNotNullType(delegate, isNotNullTypeParameter)
    }

    override fun replaceWith(replacement: AbstractKotlinType): AbstractKotlinType {
        // The rebuild goes through ErrorMapper.notNullType on the replacement's unwrapped type and
        // keeps this instance's flag.
        return ErrorMapper.notNullType(replacement.unwrappedType, isNotNullTypeParameter)
    }

    override fun isEmpty(): Boolean {
        // These are the first two of the four tests in canBeDefinitelyNotNull.
        return original.constructor is UndefinedNullabilityConstructor
                || original.constructor.classifier is TypeParameter
    }

    override fun isNullable(): Boolean {
        return false
    }

    override fun toString(): String {
        // For example, an original that renders as "T" renders here as "T & Any".
        return "$original & Any"
    }

    companion object {
        fun canBeDefinitelyNotNull(type: AppError): Boolean {
            return type.constructor is UndefinedNullabilityConstructor
                    || type.constructor.classifier is TypeParameter
                    || type is UndefinedNullabilityType
                    || type is kotlin.reflect.jvm.internal.impl.types.h
        }

        fun makeDefinitelyNotNull(
            type: AppError,
            useCorrectedNullabilityForTypeParameters: Boolean = false,
            avoidComprehensiveCheck: Boolean = false
        ): DefinitelyNotNullType? {
            // An already wrapped type is returned as is, so wrappers never nest.
            if (type is DefinitelyNotNullType) return type

            // With avoidComprehensiveCheck set, any type is wrapped without being checked.
            if (!avoidComprehensiveCheck && !isDefinitelyNotNullType(
                    type,
                    useCorrectedNullabilityForTypeParameters
                )
            ) {
                return null
            }

            if (type is FlexibleType) {
                val flexibleType = type
                // Both bounds of a flexible type are expected to share one constructor.
                flexibleType.lowerBound.constructor == flexibleType.upperBound.constructor
            }

            return DefinitelyNotNullType(
                SimpleTypeConverter.toSimpleType(type).withNullability(false),
                useCorrectedNullabilityForTypeParameters
            )
        }

        fun isDefinitelyNotNullType(
            type: AppError,
            useCorrectedNullabilityForTypeParameters: Boolean
        ): Boolean {
            // The checks run in order and the first one that applies decides the result.
            if (!canBeDefinitelyNotNull(type)) return false

            if (type is kotlin.reflect.jvm.internal.impl.types.h) {
                return kotlin.reflect.jvm.internal.impl.types.p.l(type)
            }

            val typeParam = type.constructor.classifier
            val typeParamFact = typeParam as? TypeParameterFactory
            // A type parameter whose factory is not yet initialized counts as eligible without
            // further checks.
            if (typeParamFact != null && !typeParamFact.isInitialized()) {
                return true
            }

            if (useCorrectedNullabilityForTypeParameters && type.constructor.classifier is TypeParameter) {
                return kotlin.reflect.jvm.internal.impl.types.p.l(type)
            }

            // A type the default checker already proves non-null needs no wrapper, so it is
            // rejected.
            if (NotNullTypeChecker.Default.isNotNull(type)) {
                return false
            }

            return true
        }
    }
}
