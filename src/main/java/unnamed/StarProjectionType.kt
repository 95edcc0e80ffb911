/*
 * Represents a star projection as an out-projection of nullable Any taken from the supplied
 * built-ins; refining with any refiner returns this same instance unchanged.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class StarProjectionType(kotlinBuiltIns: KotlinBuiltIns) : TypeProjection() {
    @JvmField
    val nullableAnyType = kotlinBuiltIns.nullableAnyType

    override fun isStarProjection() = true

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) = this

    override fun getProjectionKind() = Variance.OUT_VARIANCE

    override fun getType() = nullableAnyType
}
