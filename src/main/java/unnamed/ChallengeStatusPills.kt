/*
 * Builds the coloured status pills and the optional detail label shown for a challenge.
 * buildStatusPills branches on the challenge status: completed, failed and expired challenges get
 * fixed pills, and every other status falls through to addStagePills. addStagePills branches on
 * the stage and appends into the same mutable list, handing the ending stage to addEndingPills.
 * Every points pill takes its text from formatChallengePoints. createDetailLabel works on its own
 * and returns a label only for completed challenges, accepted purchase challenges or pending
 * challenges with a known execution method, and null otherwise.
 */
package unnamed

import android.content.Context
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeDetailLabelLayoutAttributes
import com.dranero.android.rewards.data.domain.model.ChallengeStageEnum
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.ChallengeStatusPillLayoutAttributes
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import java.text.MessageFormat
import java.util.Locale
import com.dranero.android.rewards.R
import com.dranero.android.rewards.R.color as CardColors
import com.dranero.android.rewards.R.plurals as RewardsPlurals
import com.dranero.android.rewards.R.string as ProgressiveOfferingStrings

internal fun addEndingPills(
    challenge: Challenge,
    pills: MutableList<ChallengeStatusPillLayoutAttributes>,
    context: Context,
    locale: Locale
) {
    // A negative remaining-day count leaves only the points pill, so no ending pill is shown. Zero
    // still adds the ending pill after the points pill.
    if (challenge.stage.remainingDays >= 0) {
        pills.add(challenge.challengePointsPill(context, locale))
        pills.add(endingPill(context, challenge.stage.remainingDays))
    } else {
        pills.add(challenge.challengePointsPill(context, locale))
    }
}

internal fun addStagePills(
    challenge: Challenge,
    pills: MutableList<ChallengeStatusPillLayoutAttributes>,
    context: Context,
    locale: Locale
) {
    // Compares the raw stage value with each enum's value. Any stage value that matches none of
    // them gets just the points pill.
    when (challenge.stage.value) {
        ChallengeStageEnum.NEW.value -> {
            // For new challenges the new pill goes first. In the normal stage the points pill
            // leads and the days pill follows.
            pills.add(newPill(context))
            pills.add(challenge.challengePointsPill(context, locale))
        }
        ChallengeStageEnum.ENDING.value -> {
            addEndingPills(challenge, pills, context, locale)
        }
        ChallengeStageEnum.NORMAL.value -> {
            pills.add(challenge.challengePointsPill(context, locale))
            pills.add(normalPill(context, challenge.stage.remainingDays))
        }
        else -> {
            pills.add(challenge.challengePointsPill(context, locale))
        }
    }
}

/**
 * Subtracts the actual progress from the goal and converts the result to Int. For example, a goal
 * of 5 and actual progress of 2 gives 3.
 */
internal fun Challenge.getRemainingProgress(): Int {
    return (progression.goal - progression.actual).toInt()
}

internal fun Challenge.formatChallengePoints(context: Context, locale: Locale): String {
    // The label is lowercased before it is used as a format string, so only the label's own text
    // is lowercased. The points text from PointsFormatter is inserted afterwards and keeps its
    // case.
    return context.getString(ProgressiveOfferingStrings.pointsLabel).lowercase(locale).format(
        PointsFormatter.format(challengePoints, locale)
    )
}

internal fun completedPill(context: Context): ChallengeStatusPillLayoutAttributes {
    return ChallengeStatusPillLayoutAttributes(
        CardColors.completedBackground,
        CardColors.completedText,
        context.getString(ProgressiveOfferingStrings.rewardsCompleted)
    )
}

internal fun normalPill(
    context: Context,
    remainingDays: Int
): ChallengeStatusPillLayoutAttributes {
    // Fills the remaining-days message with the day count through Kotlin's String.format, which
    // uses the default locale. The pill carries the normal drawable as its icon.
    return ChallengeStatusPillLayoutAttributes(
        CardColors.normalBackground,
        CardColors.normalText,
        context.getString(ProgressiveOfferingStrings.remainingDaysMessage).format(remainingDays),
        R.drawable.rewards_pill_normal
    )
}

internal fun endingPill(
    context: Context,
    remainingDays: Int
): ChallengeStatusPillLayoutAttributes {
    // getText returns a CharSequence, and toString drops any styling spans so the pattern can go
    // to MessageFormat.
    val pattern = context.resources.getText(ProgressiveOfferingStrings.endingDaysMessage).toString()

    // The MessageFormat result is used again as a format string
    val formattedText = MessageFormat.format(pattern, remainingDays)
    // MessageFormat fills the {0}-style placeholders with the day count using the default locale's
    // number format. The result is then passed through String.format with the count as text, which
    // fills any %-style placeholders.
    return ChallengeStatusPillLayoutAttributes(
        CardColors.endingBackground,
        CardColors.endingText,
        formattedText.format(remainingDays.toString()),
        R.drawable.rewards_pill_ending
    )
}

/**
 * Expired pills reuse the neutral colours of the points pill.
 */
internal fun expiredPill(context: Context): ChallengeStatusPillLayoutAttributes {
    return ChallengeStatusPillLayoutAttributes(
        CardColors.neutralBackground,
        CardColors.neutralText,
        context.getString(ProgressiveOfferingStrings.expiredLabel)
    )
}

internal fun failedPill(context: Context): ChallengeStatusPillLayoutAttributes {
    return ChallengeStatusPillLayoutAttributes(
        CardColors.failedBackground,
        CardColors.failedText,
        context.getString(ProgressiveOfferingStrings.tryAgainChallengeStatus)
    )
}

internal fun newPill(context: Context): ChallengeStatusPillLayoutAttributes {
    return ChallengeStatusPillLayoutAttributes(
        CardColors.newBackground,
        CardColors.newText,
        context.getString(ProgressiveOfferingStrings.newChallengeStatus)
    )
}

/**
 * The flag only chooses between the offer and challenge wording for completed challenges. It has
 * no effect on the other statuses.
 */
internal fun Challenge.createDetailLabel(
    context: Context,
    locale: Locale,
    isChallengeAsOfferEnabled: Boolean
): ChallengeDetailLabelLayoutAttributes? {
    val label = when (this.challengeStatus) {
        ChallengeStatusEnum.COMPLETED -> {
            ChallengeDetailLabelLayoutAttributes(
                text = context.getString(
                    if (isChallengeAsOfferEnabled) {
                        ProgressiveOfferingStrings.completedOfferLabel
                    } else {
                        ProgressiveOfferingStrings.completedChallengeLabel
                    }
                ),
                textColor = CardColors.completedText
            )
        }
        ChallengeStatusEnum.ACCEPTED -> {
            // takeIf yields null unless the execution method is PURCHASE, so accepted challenges
            // of any other method get no label.
            getRemainingProgress().takeIf {
                executionMethod == ExecutionMethodEnum.PURCHASE
            }?.let {
                // The remaining count picks the plural form, and the count is also formatted into
                // that form with the given locale. For example, 3 remaining selects the form for 3
                // and writes 3 into it.
                ChallengeDetailLabelLayoutAttributes(
                    text = String.format(
                        locale,
                        context.resources.getQuantityString(
                            RewardsPlurals.challengeCasesLeft,
                            it
                        ),
                        it
                    ),
                    textColor = CardColors.neutralText
                )
            }
        }
        ChallengeStatusEnum.PENDING -> {
            createPendingLabel(context)
        }
        else -> null
    }

    return label
}

internal fun Challenge.createPendingLabel(
    context: Context
): ChallengeDetailLabelLayoutAttributes? {
    // The string id stays null for any execution method other than the three handled here, and the
    // function then returns null.
    var stringId: Int? = null
    when (executionMethod) {
        ExecutionMethodEnum.MARK_COMPLETE -> {
            stringId = ProgressiveOfferingStrings.pendingMarkComplete
        }
        ExecutionMethodEnum.TAKE_PHOTO -> {
            stringId = ProgressiveOfferingStrings.pendingTakePhoto
        }
        ExecutionMethodEnum.PURCHASE -> {
            stringId = ProgressiveOfferingStrings.pendingPurchase
        }
        else -> Unit
    }

    stringId?.let {
        // Pending labels carry the pending icon and use the ending text colour.
        return ChallengeDetailLabelLayoutAttributes(
            icon = R.drawable.rewards_pill_pending,
            text = context.resources.getString(it),
            textColor = CardColors.endingText
        )
    }

    return null
}

internal fun Challenge.buildStatusPills(
    context: Context,
    locale: Locale
): List<ChallengeStatusPillLayoutAttributes> {
    val pills = mutableListOf<ChallengeStatusPillLayoutAttributes>()

    // Expired challenges get only the expired pill, without a points pill. Completed and failed
    // challenges get a status pill followed by a points pill.
    when (this.challengeStatus) {
        ChallengeStatusEnum.COMPLETED -> {
            pills.add(completedPill(context))
            // Completed challenges use completedPointsPill, so the points pill also uses the
            // completed colours.
            pills.add(completedPointsPill(context, locale))
        }
        ChallengeStatusEnum.FAILED -> {
            pills.add(failedPill(context))
            pills.add(challengePointsPill(context, locale))
        }
        ChallengeStatusEnum.EXPIRED -> {
            pills.add(expiredPill(context))
        }
        else -> addStagePills(this, pills, context, locale)
    }

    return pills
}

internal fun Challenge.challengePointsPill(
    context: Context,
    locale: Locale
): ChallengeStatusPillLayoutAttributes {
    // This is the points pill in neutral colours, used by failed challenges and every stage
    // branch.
    return ChallengeStatusPillLayoutAttributes(
        CardColors.neutralBackground,
        CardColors.neutralText,
        formatChallengePoints(context, locale)
    )
}

internal fun Challenge.completedPointsPill(
    context: Context,
    locale: Locale
): ChallengeStatusPillLayoutAttributes {
    // Passes null where the ending and normal pills pass a drawable resource.
    return ChallengeStatusPillLayoutAttributes(
        CardColors.completedBackground,
        CardColors.completedText,
        formatChallengePoints(context, locale),
        null
    )
}
