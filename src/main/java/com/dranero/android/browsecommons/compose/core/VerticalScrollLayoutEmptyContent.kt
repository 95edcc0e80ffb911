/*
 * A composable body that draws nothing. While tracing is active it only opens and closes a trace
 * section under key -994613370, the key the singleton holder also passes when wrapping it.
 */
package com.dranero.android.browsecommons.compose.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object VerticalScrollLayoutEmptyContent : Lambda<Unit>(3), Function3<Any?, Composer, Int, Unit> {
    override fun invoke(obj: Any?, composer: Composer, i: Int) {
        if (isTraceInProgress()) {
            // The int argument is passed through as the trace's change flags.
            traceEventStart(-994613370, i, -1, "com.dranero.android.browsecommons.compose.core.ComposableSingletons\$VerticalScrollLayoutKt.lambda-1.<anonymous> (VerticalScrollLayout.kt:91)")
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
