/*
 * Sealed state type whose enabled flag is always false; its one subclass holds a typeChecker that
 * is always null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.c

sealed class TypeCheckerState {

    val enabled: Boolean = false

    class TypeCheckerStateImpl : TypeCheckerState() {
        val typeChecker: c? = null
    }
}
