/*
 * Resolves a type by recursion that passes one visited set of type constructors through every
 * call. Each step either follows a hierarchy base type or a type-parameter bound, then may rewrap
 * the result with q0 depending on checks on both sides. Any null step makes the whole result null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.o

internal fun o.getUnderlyingType(inlineClassType: v86): v86? =
    getUnderlyingTypeRecursive(inlineClassType, HashSet())

// Returns null once a type constructor is met again, which stops cycles.
private fun o.getUnderlyingTypeRecursive(
    type: v86,
    visited: HashSet<uqc>,
): v86? {
    val constructor = v0(type)
    if (!visited.add(constructor)) return null
    val d = y(constructor)
    if (d != null) {
        val baseType = H(d)
        // A null from the nested call propagates straight out as null.
        val fromHierarchy = getUnderlyingTypeRecursive(baseType, visited) ?: return null
        val nullableType =
            o(v0(baseType)) || (baseType is ycb && C(baseType))
        return when {
            fromHierarchy is ycb && C(fromHierarchy) && U(type) && nullableType -> q0(baseType)
            !U(fromHierarchy) && D0(type) -> q0(fromHierarchy)
            else -> fromHierarchy
        }
    }
    // A type reaching here that fails this check is its own result.
    if (!o(constructor)) return type
    val typeParameterType = r0(type) ?: return null
    val fromBound =
        getUnderlyingTypeRecursive(typeParameterType, visited) ?: return null
    return when {
        U(type) -> when {
            U(fromBound) || (fromBound is ycb && C(fromBound)) -> type
            else -> q0(fromBound)
        }
        else -> fromBound
    }
}
