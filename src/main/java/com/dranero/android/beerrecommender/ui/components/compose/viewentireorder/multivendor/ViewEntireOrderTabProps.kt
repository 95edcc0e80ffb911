/*
 * Bundles the tab's props; its single field feeds the empty screen shown on Empty or Error status.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.multivendor

import androidx.compose.runtime.Stable

import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderEmptyScreenProps

@Stable
data class ViewEntireOrderTabProps(
    val emptyScreenProps: ViewEntireOrderEmptyScreenProps,
)
