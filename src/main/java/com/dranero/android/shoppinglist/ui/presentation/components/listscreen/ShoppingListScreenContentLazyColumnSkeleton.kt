/*
 * Fills a lazy column with exactly one item whose content is a shared singleton composable lambda
 * defined alongside the screen content.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import androidx.compose.foundation.lazy.LazyListScope

internal object ShoppingListScreenContentLazyColumnSkeleton : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = `ComposableSingletons$ShoppingListScreenContentKt`.`lambda-1`)
    }
}
