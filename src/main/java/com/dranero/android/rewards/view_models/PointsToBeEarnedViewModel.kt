/*
 * Loads the points a single item would earn and publishes either a view object or null. There is
 * no init block, so nothing loads until getPointsToBeEarned is called. The use case returns a
 * list, which is searched for the entry whose itemId equals this view model's itemId. When no
 * entry matches, null is posted, which is the same thing an error posts; errors are additionally
 * logged.
 */
package com.dranero.android.rewards.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dranero.android.rewards.R
import com.dranero.android.rewards.data.domain.model.PointsToBeEarned
import com.dranero.android.rewards.data.domain.model.PointsToBeEarnedVO
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.sdk.commons.extensions.formatCurrency

import java.util.Locale

import unnamed.MutableLiveValue
import unnamed.PointsFormatter
import unnamed.PointsToBeEarnedUseCase
import unnamed.RewardsChallengeTracker
import unnamed.UiText
import unnamed.asLiveData
import unnamed.toLogMessage
import androidx.lifecycle.viewModelScope

internal class PointsToBeEarnedViewModel(
    private val getPointToBeEarnedUseCase: PointsToBeEarnedUseCase,
    private val locale: Locale,
    private val rewardsLogger: RewardsChallengeTracker,
    private val itemId: String?
) : ViewModel() {
    private val pointsState = MutableLiveValue<PointsToBeEarnedVO?>()
    val pointsLiveData: LiveData<PointsToBeEarnedVO?> = pointsState.asLiveData()

    /**
     * Fills the detail string resource with three arguments: the point count formatted for the
     * locale, the plural word for that same count, and the amount spent formatted as currency with
     * zero fraction digits.
     */
    private fun toPointsDetail(pointsToBeEarned: PointsToBeEarned): UiText =
        UiText.Resource(
            R.string.rewards_text_points_to_be_earned_detail,
            PointsFormatter.format(
                quantity = pointsToBeEarned.points,
                locale = locale
            ),
            UiText.Plurals(
                quantity = pointsToBeEarned.points,
                stringResItemRes = R.plurals.rewards_points
            ),
            locale.formatCurrency(
                pointsToBeEarned.amountSpent,
                minimumFractionDigits = 0,
                maximumFractionDigits = 0
            )
        )

    fun getPointsToBeEarned() {
        getPointToBeEarnedUseCase(
            viewModelScope,
            itemId,
            onError = { error -> logFailure(error) },
            onSuccess = {
                val points = it.firstOrNull { it.itemId == itemId }
                pointsState.post(mapPointsVO(points))
            }
        )
    }

    /**
     * Returns null when no matching entry was found, and the caller posts that null as is.
     */
    private fun mapPointsVO(pointsToBeEarned: PointsToBeEarned?) =
        pointsToBeEarned?.let { points ->
            PointsToBeEarnedVO(
                pointsIcon = defaultPointsInfo(),
                points = toPointsDetail(points)
            )
        }

    private fun defaultPointsInfo(): UiText.Resource =
        UiText.Resource(
            R.string.rewards_text_points_scale_text
        )


    /**
     * Posting null after logging replaces any earlier points value, so the UI sees an error the
     * same way it sees a missing entry.
     */
    private fun logFailure(error: RewardsError) {
        val errorMessage = error.toLogMessage()
        rewardsLogger.debug("PointsToBeEarnedViewModel - Exception on getting points to be earned: $errorMessage")
        pointsState.post(null)
    }
}
