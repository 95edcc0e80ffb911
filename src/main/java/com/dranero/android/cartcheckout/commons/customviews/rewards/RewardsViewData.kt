/*
 * Wraps the points summary, redeemable items and reward combos in one view-facing model that picks
 * a single source. Each provider tests whether redeemables has items. If it does, the redeemable
 * items and the top-level summary are used. If it has none, the combos and the rewards' own
 * summary are used instead.
 */
package com.dranero.android.cartcheckout.commons.customviews.rewards

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.PointsSummary
import unnamed.Redeemables
import unnamed.Rewards2

/**
 * Parcelize writes the three sources and userEnrolled. userEnrolled is a var, so after
 * construction it can differ from the sources.
 */
@Parcelize
data class RewardsViewData(
    private val summary: PointsSummary = PointsSummary(),
    private val redeemables: Redeemables = Redeemables(),
    private val rewards: Rewards2 = Rewards2(),
    // Falls back to the combos' enrollment when there are no redeemable items
    var userEnrolled: Boolean = if (redeemables.items.isEmpty()) rewards.userEnrolled else redeemables.userEnrolled
) : Parcelable {
    /**
     * For example, with no redeemable items and two combos, this returns two products built from
     * the combos. Otherwise it returns one product per redeemable item.
     */
    fun provideTheRightList(): List<RedemptionProduct> =
        if (redeemables.items.isEmpty()) convertRewardComboToRedemptionProducts() else convertRedeemableItemToRedemptionProducts()

    /**
     * Uses the same emptiness test as the list, so the points come from the same source as the
     * products shown.
     */
    fun provideTheRightSelectedPoints(): Int =
        if (redeemables.items.isEmpty()) rewards.summary.selectedPoints else summary.selectedPoints

    fun provideTheRightAvailablePoints(): Int =
        if (redeemables.items.isEmpty()) rewards.summary.availablePoints else summary.availablePoints

    /**
     * Keeps item order, and copies the same fields as the combo converter so rows look alike
     * whatever their source.
     */
    private fun convertRedeemableItemToRedemptionProducts(): List<RedemptionProduct> = redeemables.items.map {
        RedemptionProduct(
            id = it.productId,
            name = it.productName,
            image = it.imageUrl,
            points = it.points,
            totalPoints = it.totalPoints,
            quantity = it.quantity,
            type = it.productType,
            warningMessage = it.warningMessage
        )
    }

    private fun convertRewardComboToRedemptionProducts(): List<RedemptionProduct> = rewards.combos.map {
        RedemptionProduct(
            id = it.productId,
            name = it.productName,
            image = it.imageUrl,
            points = it.points,
            totalPoints = it.totalPoints,
            quantity = it.quantity,
            type = it.productType,
            warningMessage = it.warningMessage
        )
    }
}
