/*
 * Fills a lazy column with a fixed number of placeholder rows while results load, through one
 * shared instance that holds no state.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.internal.Lambda

internal class LoadingLazyColumnContent : Lambda<Unit>(1), (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Five rows are added, and each is drawn by the same composable lambda.
        lazyColumn.items(
            count = 5,
            itemContent = `ComposableSingletons$SearchComposeFragmentKt`.getLambda2()
        )
    }

    companion object {
        @JvmField
        val INSTANCE = LoadingLazyColumnContent()
    }
}
