package com.dranero.android.browsecommons.compose.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Created once and reused. The key -994613370 must stay equal to the one traced in
 * VerticalScrollLayoutEmptyContent.
 */
object ComposableSingletonsVerticalScrollLayoutKt {
    // Shared empty composable content for the vertical scroll layout.
    @Suppress("UNCHECKED_CAST")
    val lambda1: Function3<Any?, Composer, Int, Unit> =
        composableLambdaInstance(-994613370, false, VerticalScrollLayoutEmptyContent) as Function3<Any?, Composer, Int, Unit>
}
