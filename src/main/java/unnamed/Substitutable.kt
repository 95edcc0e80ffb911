package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

/**
 * Implementations return the substituted result; out variance lets it be used as any supertype.
 */
interface Substitutable<out T : SubstitutionTarget> {
    /** Returns the result of applying the given [substitutor]. */
    fun substitute(substitutor: TypeSubstitutor): T
}
