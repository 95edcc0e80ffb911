/*
 * These tests check the extension functions buildStatusPills and createDetailLabel, and
 * ProgressBarStatus.resolve, against challenges made by the challenge helper. Robolectric supplies
 * the application context that resolves the string resources, and Locale.US fixes how numbers are
 * written. Every challenge has a goal of 10, an actual of 4 and 300 points; only the status, stage
 * name, day count and execution method change from case to case.
 */
package com.dranero.android.rewards

import androidx.test.core.app.ApplicationProvider
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeStage
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.data.domain.model.Progression
import com.dranero.android.rewards.ui.challenges.ChallengeStatusInfoComponent.ProgressBarStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.buildStatusPills
import unnamed.createDetailLabel
import java.util.Locale

/**
 * What a challenge card says: its pills by status and stage, the label under it, and when its
 * progress bar shows.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsChallengePillsTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * days becomes the stage's second value; the cases use -1 for days that have run out. The
     * execution method defaults to PURCHASE.
     */
    private fun challenge(status: ChallengeStatusEnum, stage: String?, days: Int, method: ExecutionMethodEnum = ExecutionMethodEnum.PURCHASE) =
        Challenge(
            id = "c", name = "C", challengeStatus = status, executionMethod = method,
            stage = ChallengeStage(stage, days), progression = Progression(goal = 10.0, actual = 4.0), challengePoints = 300
        )

    /**
     * Keeps only the pills' texts, in order.
     */
    private fun pills(challenge: Challenge) = challenge.buildStatusPills(context, Locale.US).map { it.text }

    @Test
    fun `the status decides the first pill, else the stage does`() {
        // A COMPLETED status decides the first pill whatever the stage; the points pill follows
        // it.
        assertEquals(listOf("Completed", "300 points"), pills(challenge(ChallengeStatusEnum.COMPLETED, "NORMAL", 5)))
        assertEquals(listOf("Try again", "300 points"), pills(challenge(ChallengeStatusEnum.FAILED, "NORMAL", 5)))
        // An expired challenge shows no points pill.
        assertEquals(listOf("Expired"), pills(challenge(ChallengeStatusEnum.EXPIRED, "NORMAL", -1)))
        assertEquals(listOf("New", "300 points"), pills(challenge(ChallengeStatusEnum.AVAILABLE, "NEW", 5)))
        // With a NORMAL stage and no deciding status, the points come first and the days left
        // follow.
        assertEquals(listOf("300 points", "5 days left"), pills(challenge(ChallengeStatusEnum.AVAILABLE, "NORMAL", 5)))
        // Zero days still shows the ending pill; only a negative count drops it, as the next case
        // shows.
        assertEquals(listOf("300 points", "Ends in 0 days"), pills(challenge(ChallengeStatusEnum.ACCEPTED, "ENDING", 0)))
        // An ending challenge whose days ran out keeps only its points.
        assertEquals(listOf("300 points"), pills(challenge(ChallengeStatusEnum.ACCEPTED, "ENDING", -1)))
    }

    @Test
    fun `the label tells what is left of a taken purchase and what a pending challenge waits for`() {
        // For an accepted purchase the label is goal minus actual: 10 − 4 = 6 cases.
        assertEquals("6 cases left", challenge(ChallengeStatusEnum.ACCEPTED, "NORMAL", 5).createDetailLabel(context, Locale.US, false)?.text)
        // A MARK_COMPLETE challenge that is taken gets no label at all.
        assertNull(challenge(ChallengeStatusEnum.ACCEPTED, "NORMAL", 5, ExecutionMethodEnum.MARK_COMPLETE).createDetailLabel(context, Locale.US, false))
        assertEquals(
            "We are checking your photo.",
            challenge(ChallengeStatusEnum.PENDING, "NORMAL", 5, ExecutionMethodEnum.TAKE_PHOTO).createDetailLabel(context, Locale.US, false)?.text
        )
        // The only case passing true as the last argument.
        assertEquals("Offer completed", challenge(ChallengeStatusEnum.COMPLETED, "NORMAL", 5).createDetailLabel(context, Locale.US, true)?.text)
    }

    @Test
    fun `the progress bar shows for taken and completed challenges, pending only once its days ran out`() {
        assertEquals(ProgressBarStatus.IN_PROGRESS, ProgressBarStatus.resolve(ChallengeStatusEnum.ACCEPTED, 3))
        assertEquals(ProgressBarStatus.COMPLETED, ProgressBarStatus.resolve(ChallengeStatusEnum.COMPLETED, 3))
        // For PENDING, the day count decides: 0 still gives IN_PROGRESS, and -1 gives PENDING.
        assertEquals(ProgressBarStatus.IN_PROGRESS, ProgressBarStatus.resolve(ChallengeStatusEnum.PENDING, 0))
        assertEquals(ProgressBarStatus.PENDING, ProgressBarStatus.resolve(ChallengeStatusEnum.PENDING, -1))
        assertEquals(ProgressBarStatus.NOT_SHOWED, ProgressBarStatus.resolve(ChallengeStatusEnum.AVAILABLE, 3))
    }
}
