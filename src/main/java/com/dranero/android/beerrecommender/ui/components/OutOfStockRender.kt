/*
 * The two drawing callbacks the controller calls; both default to doing nothing.
 */
package com.dranero.android.beerrecommender.ui.components

data class OutOfStockRender(
    val renderHiddenView: () -> Unit = { },
    val renderTextView: (text: String, isAdvertModalScreen: Boolean) -> Unit = { _, _ -> }
)
