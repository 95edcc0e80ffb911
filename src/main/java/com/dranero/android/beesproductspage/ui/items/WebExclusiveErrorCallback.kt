/*
 * On signed-URL failure, sets the items state to an error holding a bare IllegalStateException.
 */
package com.dranero.android.beesproductspage.ui.items

internal class WebExclusiveErrorCallback(private val viewModel: ItemsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.itemsState.value = ItemsState.Error(IllegalStateException())
    }
}
