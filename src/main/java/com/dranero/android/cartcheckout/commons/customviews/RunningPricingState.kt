/*
 * Holds pricing-run progress and its target item; the extension checks tell each item whether to
 * show loading.
 */
package com.dranero.android.cartcheckout.commons.customviews

data class RunningPricingState(
    val item: ItemLoading = ItemLoading.Default,
    val isRunning: Boolean = false,
    val isSettingUp: Boolean = false
)

/**
 * Default matches every item; otherwise kind and id must both match, so Product("7") does not
 * match Reward("7").
 */
fun RunningPricingState.isRunningFor(currentItem: ItemLoading) =
    isRunning && (this.item == ItemLoading.Default || this.item::class.java == currentItem::class.java && this.item.id == currentItem.id)

fun RunningPricingState.isRunningForEmpty() = isRunning && (item == ItemLoading.Default || item is ItemLoading.Empty)

fun RunningPricingState.isRunningForReward() = isRunning && (item == ItemLoading.Default || item is ItemLoading.Reward)
