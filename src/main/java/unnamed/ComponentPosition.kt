package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition

/**
 * Checks if the component position allows flexible nullability.
 *
 * Returns false only if the position is [TypeComponentPosition.INFLEXIBLE].
 */
internal val TypeComponentPosition.isFlexible: Boolean
    get() = this != TypeComponentPosition.INFLEXIBLE
