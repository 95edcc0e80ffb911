/*
 * Holds the button label text for the empty-state screen.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder

data class ViewEntireOrderEmptyScreenProps(
    val buttonLabel: String
)
