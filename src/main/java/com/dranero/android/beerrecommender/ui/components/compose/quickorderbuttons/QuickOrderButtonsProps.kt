/*
 * Labels show as empty text when null; either flag being true hides the add-all button.
 */
package com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons

data class QuickOrderButtonsProps(
    var addAllButtonText: String? = null,
    var showAllButtonText: String? = null,
    val isDTaaS: Boolean = false,
    var isRegulars: Boolean = false
)
