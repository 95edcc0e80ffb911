/*
 * Holds one stored composable lambda that draws a single string item from a paging list. Depending
 * on the changed flags and the composer, it either skips or emits padded text followed by a
 * divider. The Z and Y calls bracket that content, each guarded by its own ComposerKt.O() check.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.DividerKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import unnamed.ComposableLambdaFactory
import unnamed.Dimensions
import unnamed.PagingItemScope

object `ComposableSingletons$PagingComponentKt` {
    // Item content: the item's text with padding, followed by a divider.
    var lambda1: (PagingItemScope, Int, String, Composer, Int) -> Unit =
        ComposableLambdaFactory.create(
            358285802,
            false,
        ) { _: PagingItemScope, _: Int, item: String, composer: Composer, changed: Int ->
            if ((changed and 0x281) == 128 && composer.l()) {
                // Reached only when changed masked with 0x281 equals 128 and composer.l() is true;
                // e.g. changed 128 gives 128 and 0x281 = 128, while 129 gives 129 and draws the
                // content.
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(358285802, changed, -1, "com.dranero.android.browsecommons.compose.pagingcomponent.ComposableSingletons\$PagingComponentKt.lambda-1.<anonymous> (PagingComponent.kt:148)")
                }
                // Only the item string is used; the scope and the Int argument are ignored.
                TextKt.c(item, PaddingKt.i(Modifier.l0, Dimensions.dp(32)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                DividerKt.a(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        } as (PagingItemScope, Int, String, Composer, Int) -> Unit
}
