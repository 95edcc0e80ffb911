package com.dranero.android.rewards.data.domain.model

import unnamed.UiText

/** A product page's points to be earned, as shown: the points' label and the detail (points, amount spent). */
data class PointsToBeEarnedVO(
    val pointsIcon: UiText.Resource,
    val points: UiText
)
