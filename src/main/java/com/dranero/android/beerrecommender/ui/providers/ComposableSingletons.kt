/*
 * Holds three composable lambdas as single shared instances inside a nested object, so each is
 * built once when the object is first used and then reused instead of being recreated on every
 * call. Each one wraps its body in composableLambdaInstance with a fixed key and tracked = false.
 * None of the bodies emits any UI. Each either records a matching trace start and end when tracing
 * is active, or tells the composer to skip its group. The three lambdas differ only in their key
 * and trace label.
 */
package com.dranero.android.beerrecommender.ui.providers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletons {

    // Empty composable lambdas shared by the recommender view providers.
    internal object RecommenderViewProviderKt {

        /**
         * The key passed here is repeated in traceEventStart below, so the trace event and the
         * composer group refer to the same lambda.
         */
        internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
            key = -1342010109,
            tracked = false
        ) { composer: Composer, idx: Int ->
            if ((idx and 0b1011) != 0b0010 || !composer.skipping) {
                // Tracing is checked separately at start and end, with nothing between them, so
                // the recorded event covers an empty body.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1342010109,
                        dirty1 = idx,
                        dirty2 = -1,
                        info =
                            "com.dranero.android.beerrecommender.ui.providers.ComposableSingletons\$RecommenderViewProviderKt.lambda-1.<anonymous> (RecommenderViewProvider.kt:132)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping jumps the composer past this lambda's group, so nothing inside it is
                // revisited.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

        /**
         * Follows the same skip-or-trace pattern as lambda_1, under its own key and label.
         */
        internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
            key = -200479205,
            tracked = false
        ) { composer: Composer, idx: Int ->
            if ((idx and 0b1011) != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -200479205,
                        dirty1 = idx,
                        dirty2 = -1,
                        info =
                            "com.dranero.android.beerrecommender.ui.providers.ComposableSingletons\$RecommenderViewProviderKt.lambda-2.<anonymous> (RecommenderViewProvider.kt:146)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

        /**
         * Follows the same skip-or-trace pattern again, with the third key and label.
         */
        internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
            key = -998204354,
            tracked = false
        ) { composer: Composer, idx: Int ->
            if ((idx and 0b1011) != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -998204354,
                        dirty1 = idx,
                        dirty2 = -1,
                        info =
                            "com.dranero.android.beerrecommender.ui.providers.ComposableSingletons\$RecommenderViewProviderKt.lambda-3.<anonymous> (RecommenderViewProvider.kt:183)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
    }
}
