/*
 * Optional click callbacks; a null one makes that button's click inert.
 */
package com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons

data class QuickOrderButtonsActions(
    var addAllAction: (() -> Unit)? = null,
    var showAllAction: (() -> Unit)? = null
)
