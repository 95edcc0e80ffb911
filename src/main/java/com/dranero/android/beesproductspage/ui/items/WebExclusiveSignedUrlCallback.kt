/*
 * On success, shows the web-exclusive view using the received signed URL string.
 */
package com.dranero.android.beesproductspage.ui.items

internal class WebExclusiveSignedUrlCallback(private val viewModel: ItemsViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.itemsState.value = ItemsState.WebExclusiveView(it)
    }
}
