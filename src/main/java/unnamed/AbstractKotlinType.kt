/*
 * Gives Kotlin types value equality: equals accepts another AbstractKotlinType when the nullable
 * marks agree and TypeEquality.equalTypes accepts both unwrappedType values. hashCode mixes
 * constructor, arguments and the nullable mark, and caches the result. Both methods are final, so
 * every subclass uses this scheme.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

public abstract class AbstractKotlinType : KotlinType, TypeMarker {
    public override val annotations: Annotations
        get() = kotlin.reflect.jvm.internal.impl.types.c.a(annotationHolder)
    public abstract val constructor: TypeConstructor

    public abstract val memberScope: MemberScope

    public abstract val arguments: List<TypeArgument>

    public abstract val isMarkedNullable: Boolean

    public abstract val annotationHolder: kotlin.reflect.jvm.internal.impl.types.l
    public abstract val unwrappedType: AppError
    public abstract fun refine(kotlinTypeRefiner: kotlin.reflect.jvm.internal.impl.types.checker.c): AbstractKotlinType

    /**
     * Zero means "not computed yet", so a type whose real hash is 0 is recomputed on every call.
     */
    private var cachedHashCode: Int = 0

    public override final fun hashCode(): Int {
        val cached = this.cachedHashCode
        if ((cached != 0)) {
            return cached
        }
        else {
            val computed: Int = computeHashCode()
            this.cachedHashCode = computed
            return computed
        }
    }

    fun computeHashCode(): Int {
        // Definitely-not-null types use the identity hash inherited from Any.
        if (TypeUtilsKt2.isDefinitelyNotNullType(this)) {
            return super.hashCode()
        }
        // For example, a constructor hash of 5, an arguments hash of 7 and a nullable type give
        // (5*31+7)*31+1 = 5023.
        return (constructor.hashCode() * 31 + arguments.hashCode()) * 31 + (if ((isMarkedNullable)) 1 else 0)
    }

    public override final fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if ((other !is AbstractKotlinType)) {
            return false
        }
        val cast: AbstractKotlinType = other
        if (((this.isMarkedNullable != cast.isMarkedNullable) || (!TypeEquality.equalTypes(unwrappedType, cast.unwrappedType)))) {
            return false
        }
        return true
    }
}
