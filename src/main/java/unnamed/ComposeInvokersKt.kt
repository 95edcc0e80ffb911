package unnamed

import androidx.compose.runtime.Composer

typealias ComposeInvoker = (Composer, Int) -> Unit
typealias ComposeResultInvoker<T> = (Composer, Int) -> T

// Invokes a composable lambda directly, passing 1 as its changed flags.
fun invokeComposable(composer: Composer, composable: ComposeInvoker) =
    composable(composer, 0b1)

/**
 * Like invokeComposable, this passes 1 as the changed flags, but returns the lambda's result.
 */
fun <T> invokeComposableResult(
    composer: Composer,
    composable: ComposeResultInvoker<T>
): T = composable(composer, 0b1)

/**
 * The hash ignores any equals or hashCode override.
 */
fun identityHashOf(instance: Any?) = System.identityHashCode(instance)
