/*
 * Holds the default and dimmed render callbacks; both do nothing unless supplied.
 */
package com.dranero.android.beerrecommender.ui.components

data class ProductImageRender(
    val renderDefaultView: () -> Unit = { },
    val renderOpacityView: () -> Unit = { },
)
