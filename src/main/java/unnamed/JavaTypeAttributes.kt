/*
 * Immutable bundle describing how a Java type is used: usage kind, flexibility, raw flag,
 * annotation-parameter context, visited type parameters and a default type. Each change goes
 * through copy, so callers get a new instance and the original stays as it was.
 * withVisitedTypeParameter grows the visited set one parameter at a time, which lets a caller
 * record the type parameters it has already passed through.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

class JavaTypeAttributes(
    private val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<TypeParameter>? = null,
    private val defaultType: RenderableType? = null
) : TypeUsageAttributes(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    /**
     * Any argument left out keeps this instance's current value, which is what lets each with*
     * helper change exactly one field.
     */
    fun copy(
        howThisTypeIsUsed: TypeUsage = this.howThisTypeIsUsed,
        flexibility: JavaTypeFlexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<TypeParameter>? = this.visitedTypeParameters,
        defaultType: RenderableType? = this.defaultType
    ) = JavaTypeAttributes(
        howThisTypeIsUsed, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType
    )

    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    fun withIsRaw(isRaw: Boolean): JavaTypeAttributes {
        return copy(isRaw = isRaw)
    }

    fun withDefaultType(defaultType: RenderableType?): JavaTypeAttributes {
        return copy(defaultType = defaultType)
    }

    override fun getTypeUsage(): TypeUsage {
        return howThisTypeIsUsed
    }

    override fun getVisitedTypeParameters(): Set<TypeParameter>? {
        return visitedTypeParameters
    }

    override fun getDefaultType(): RenderableType? {
        return defaultType
    }

    /**
     * With no set yet, a one-element set is started; otherwise the set plus operator builds a new
     * set, leaving the earlier set untouched for any instance still sharing it.
     */
    override fun withVisitedTypeParameter(typeParameter: TypeParameter): JavaTypeAttributes {
        return copy(
            visitedTypeParameters = if (visitedTypeParameters != null) visitedTypeParameters + typeParameter else setOf(typeParameter))
    }

    /**
     * visitedTypeParameters takes no part in the comparison, so two instances that differ only in
     * which type parameters they have visited are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return (other.getDefaultType() == getDefaultType()
            && other.getTypeUsage() == getTypeUsage()
            && other.flexibility == flexibility
            && other.isRaw == isRaw
            && other.isForAnnotationParameter == isForAnnotationParameter)
    }

    override fun hashCode(): Int {
        // A null defaultType hashes to 0 through Kotlin's nullable hashCode. Each += step makes
        // result equal to 32 times result plus the field hash, wrapping on Int overflow. Example:
        // null default gives 0, a usage hash of 5 gives 5, a flexibility hash of 2 gives 32*5+2 =
        // 162, and isRaw true gives 32*162+1 = 5185. The visited set is left out here as well,
        // matching equals.
        var result = defaultType.hashCode()
        result += 31 * result + getTypeUsage().hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw, isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
    }
}
