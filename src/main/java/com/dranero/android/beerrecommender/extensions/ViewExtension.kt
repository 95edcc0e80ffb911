/*
 * Hosts this existing View inside Compose through AndroidView. Each time AndroidView runs its
 * update block, the update actions are applied to the view in list order.
 */
package com.dranero.android.beerrecommender.extensions

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

fun View.getComposable(
    modifier: Modifier = Modifier,
    update: List<View.() -> Unit> = emptyList()
): @Composable () -> Unit {
    return {
        AndroidView(modifier = modifier, factory = { this },
            update = {
                update.forEach { action ->
                    action(it)
                }
            })
    }
}
