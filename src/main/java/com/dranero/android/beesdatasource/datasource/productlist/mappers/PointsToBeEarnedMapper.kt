/*
 * Copies the item id, points and amount spent from the rewards remote model into a domain
 * RewardsPointsToBeEarned through an extension function.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.productlist.model.RewardsPointsToBeEarned
import com.dranero.android.beesdatasource.datasource.rewards.remote.model.PointsToBeEarnedRemote

fun PointsToBeEarnedRemote.toDomain(): RewardsPointsToBeEarned {
    return RewardsPointsToBeEarned(
        itemId = itemId,
        points = points,
        amountSpent = amountSpent
    )
}
