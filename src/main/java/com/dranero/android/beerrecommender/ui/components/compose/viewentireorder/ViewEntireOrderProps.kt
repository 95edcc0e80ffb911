/*
 * Holds the button text for the entire-order view.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder

data class ViewEntireOrderProps(
    val buttonText: String,
)
