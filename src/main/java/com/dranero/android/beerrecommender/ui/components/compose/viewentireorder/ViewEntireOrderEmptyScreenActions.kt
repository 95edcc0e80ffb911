package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder

/** The empty entire order's button. */
data class ViewEntireOrderEmptyScreenActions(
    val onButtonClick: () -> Unit = {}
)
