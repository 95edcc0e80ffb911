/*
 * Pairs a type parameter with its in and out projection types and exposes a flag computed from the
 * two projections.
 */
package unnamed

internal class TypeParameterProjection(
    val typeParameter: TypeParameter,
    val inProjection: ProjectionType,
    val outProjection: ProjectionType
) {
    val isConsistent: Boolean
        get() = kotlin.reflect.jvm.internal.impl.types.checker.b.a_4.c(inProjection, outProjection)
}
