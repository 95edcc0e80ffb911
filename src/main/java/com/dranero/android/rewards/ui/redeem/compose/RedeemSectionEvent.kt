/*
 * Closed set of redeem section events: Refreshed and Dismissed carry no data, AddedToTruck carries
 * a vendor name and BalanceOrLimit carries a UiText message.
 */
package com.dranero.android.rewards.ui.redeem.compose

import unnamed.UiText

sealed interface RedeemSectionEvent {
    object Refreshed : RedeemSectionEvent
    object Dismissed : RedeemSectionEvent
    data class AddedToTruck(val vendorName: String) : RedeemSectionEvent
    data class BalanceOrLimit(val message: UiText) : RedeemSectionEvent
}
