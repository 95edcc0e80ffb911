package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.beessearch.R

// Footer item of the product list: a column holding the "more products" block.
internal class ProductListFooter(
    private val products: List<ProductCellProps<Item>>,
    private val viewModel: SearchComposeViewModel
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(`$this$item`: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the body only when the composer allows skipping and the change bits masked by 0x51
        // equal 16. Otherwise the column is emitted again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    478954095, changed, -1,
                    "com.dranero.android.beessearch.ui.fragments.compose.ProductList.<anonymous>.<anonymous>.<anonymous> (SearchComposeFragment.kt:962)"
                )
            }
            // The footer padding comes from a dimension resource, so it is resolved again on each
            // composition.
            val modifier = Modifier.n().padding(dimensionResource(R.dimen.footerPadding, composer, 0))
            val verticalArrangement = Arrangement.a.b()
            val horizontalAlignment = Alignment.Companion.g()
            // These groups must nest. Each opened group or node is closed in reverse order at the
            // end of this block.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = materializerOf(modifier)
            // A node can only be emitted under an Applier. Anything else fails here before any
            // node work.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The node is created on the first composition and reused on later passes.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Reuse is switched off while the node's core properties are set, and switched back on
            // right after.
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // Updates from the modifier run only after measure policy, density, layout direction
            // and view configuration are set.
            skippableUpdate.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The footer compares products.size with totalProductsCount, for example 20 shown of
            // 57. It also passes the loading flag and a load-more click.
            SearchMoreProducts(
                products.size,
                viewModel.totalProductsCount.value,
                viewModel.isLoadingMore.value,
                LoadMoreProductsClick(viewModel),
                composer,
                0
            )
            // Closes in reverse of opening: the content group, the node, then the two outer
            // groups. If the starts and ends are not balanced, composition breaks.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
