@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Collections
import kotlin.collections.builders.SetBuilder

/**
 * Throws ClassCastException unless the set came from newSetBuilder. The file-level suppression
 * lets this reach the stdlib's internal SetBuilder.
 */
internal fun <E> build(builder: Set<E>): Set<E> = (builder as SetBuilder<E>).build()

fun <E> newSetBuilder(): MutableSet<E> = SetBuilder()

fun <E> newSetBuilder(capacity: Int): MutableSet<E> = SetBuilder(capacity)

/** Returns an immutable set containing only the specified object [element]. */
fun <T> setOf(element: T): Set<T> = Collections.singleton(element)
