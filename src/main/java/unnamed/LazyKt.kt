/*
 * Returns a Lazy that already holds the value; the suppression allows reaching the internal
 * implementation class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.InitializedLazyImpl

fun <T> initializedLazy(value: T): Lazy<T> = InitializedLazyImpl(value)
