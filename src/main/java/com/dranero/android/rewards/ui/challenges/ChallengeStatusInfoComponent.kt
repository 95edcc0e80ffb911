/*
 * Renders the status footer of a challenge card, either as a one-line disclaimer or as a progress
 * bar with a quantity text and a remaining-amount line. The component starts hidden, and
 * bindChallenge is the entry point. The three multi-purchase execution methods go through
 * setProgressBar, and every other method goes through showDisclaimer. setProgressBar asks
 * createProgressBarConfig for a config, which maps the challenge status through
 * ProgressBarStatus.resolve. showFooterDisclaimer and showFooterProgress swap which children are
 * visible, and both make the component visible again after an earlier hide.
 */
package com.dranero.android.rewards.ui.challenges

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dranero.android.rewards.R
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.sdk.commons.extensions.formatCurrency
import com.dranero.android.sdk.commons.extensions.setTextColorRes
import java.util.Locale
import unnamed.BaseConstraintLayout
import com.dranero.android.rewards.databinding.ChallengeStatusInfoComponentBinding
import unnamed.createDetailLabel
import androidx.core.content.ContextCompat
import com.dranero.android.crs.common.extensions.hide
import unnamed.layoutInflater
import com.dranero.android.crs.common.extensions.show

class ChallengeStatusInfoComponent(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseConstraintLayout(
    context,
    attrs,
    defStyle,
    defStyleRes
) {
    /**
     * Attached to this layout at construction, so every child view exists before the first bind.
     */
    val binding = ChallengeStatusInfoComponentBinding.inflate(context.layoutInflater, this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    init {
        // Hidden until a bind picks a footer mode, so an unbound card shows no empty footer.
        hide()
    }

    /**
     * Only the preview path forces the component visible without data.
     */
    override fun initPreview() {
        show()
    }

    fun showDisclaimer(challenge: Challenge, locale: Locale, withDisclaimer: Boolean) {
        with(binding.footerDisclaimerLabel) {
            val detailLabelViewAttributes =
                challenge.createDetailLabel(context, locale, withDisclaimer)

            // A null label means this challenge has nothing to disclose, so the whole component is
            // hidden rather than just the label.
            if (detailLabelViewAttributes != null) {
                text = detailLabelViewAttributes.text
                setTextColorRes(detailLabelViewAttributes.textColor)
                // Sets the label's icon as a start drawable; passing 0 for the other sides clears
                // any top, end or bottom drawable.
                setCompoundDrawablesWithIntrinsicBounds(detailLabelViewAttributes.icon, 0, 0, 0)
                showFooterDisclaimer()
            } else this@ChallengeStatusInfoComponent.hide()
        }
    }

    /**
     * Holds one progress-bar rendering. textColor tints the bar as well as both texts, and the two
     * quantities are already scaled by 100.
     */
    data class ProgressBarConfig(
        @ColorRes val textColor: Int,
        val description: String,
        @DrawableRes val progressBarIcon: Int = 0,
        val progressBarQuantity: Int,
        val progressBarQuantityPurchase: Int
    )

    /**
     * Returns null when the status resolves to NOT_SHOWED, and setProgressBar then hides the
     * component.
     */
    fun createProgressBarConfig(
        quantity: Double,
        quantityPurchased: Double,
        challengeStatus: ChallengeStatusEnum,
        remainingDays: Int,
        locale: Locale,
        executionMethod: ExecutionMethodEnum,
        isChallengeAsOfferEnabled: Boolean,
    ): ProgressBarConfig? {
        // Scaled by 100 so the progress bar keeps fractional progress
        val progressBarQuantityParsed = (quantity * 100).toInt()
        /**
         * For example, a goal of 5.5 and 2.25 purchased give a max of 550 and a progress of 225.
         */
        val progressBarQuantityPurchaseParsed = (quantityPurchased * 100).toInt()
        /**
         * Computed from the unscaled values and truncated later. The example above leaves 3.25,
         * which is shown as 3.
         */
        val quantityLeft = quantity - quantityPurchased

        return when (ProgressBarStatus.resolve(challengeStatus, remainingDays)) {
            ProgressBarStatus.IN_PROGRESS -> {
                // Leaves progressBarIcon at 0, so a reused view drops a timer icon set by an
                // earlier pending bind.
                ProgressBarConfig(
                    textColor = R.color.challenges_club_b_pills_in_progress_text,
                    description = formatCasesLeft(quantityLeft.toInt(), executionMethod, locale),
                    progressBarQuantity = progressBarQuantityParsed,
                    progressBarQuantityPurchase = progressBarQuantityPurchaseParsed
                )
            }

            ProgressBarStatus.COMPLETED -> {
                ProgressBarConfig(
                    textColor = R.color.challenges_club_b_pills_completed_text,
                    description = context.getString(
                        if (isChallengeAsOfferEnabled) {
                            R.string.challenges_club_b_card_progress_bar_completed_challenge_as_offer
                        } else {
                            R.string.challenges_club_b_card_progress_bar_completed_label
                        }
                    ),
                    progressBarQuantity = progressBarQuantityParsed,
                    progressBarQuantityPurchase = progressBarQuantityPurchaseParsed
                )
            }

            ProgressBarStatus.PENDING -> {
                ProgressBarConfig(
                    textColor = R.color.challenges_club_b_pills_pending_text,
                    description = context.getString(R.string.rewards_pending),
                    progressBarIcon = R.drawable.challenges_club_b_pills_timer,
                    progressBarQuantity = progressBarQuantityParsed,
                    progressBarQuantityPurchase = progressBarQuantityPurchaseParsed
                )
            }

            ProgressBarStatus.NOT_SHOWED -> null
        }
    }

    /**
     * The plural form is chosen from the whole-number amount left. The format argument is a locale
     * currency string for currency-fixed challenges and the raw integer for the others.
     */
    fun formatCasesLeft(
        quantityLeft: Int,
        executionMethod: ExecutionMethodEnum,
        locale: Locale
    ): String = String.format(
        locale,
        context.resources.getQuantityString(R.plurals.challenges_club_b_cases_left, quantityLeft),
        when (executionMethod) {
            ExecutionMethodEnum.PURCHASE_MULTIPLE_CURRENCY_FIXED -> locale.formatCurrency(quantityLeft)
            else -> quantityLeft
        }
    )

    fun formatProgressText(
        progressBarQuantityPurchase: Int,
        progressBarQuantity: Int,
        executionMethod: ExecutionMethodEnum,
        locale: Locale
    ): String {
        // Only currency-fixed challenges render both numbers as money, and the other methods print
        // plain integers.
        val isCurrencyFixed = executionMethod == ExecutionMethodEnum.PURCHASE_MULTIPLE_CURRENCY_FIXED
        val quantityActualPromotionParsedString = progressBarQuantityPurchase.toString()
        val quantityGoalPromotionParsedString = progressBarQuantity.toString()
        val quantityActualParsedString =
            if (isCurrencyFixed) locale.formatCurrency(progressBarQuantityPurchase)
            else quantityActualPromotionParsedString
        val quantityGoalParsedString =
            if (isCurrencyFixed) locale.formatCurrency(progressBarQuantity)
            else quantityGoalPromotionParsedString
        // The format takes the actual amount first and the goal second.
        val queryFormat = context.getString(R.string.challenges_club_b_progress_bar_quantity)

        return String.format(
            locale,
            queryFormat,
            quantityActualParsedString,
            quantityGoalParsedString
        )
    }

    /**
     * Takes unscaled goal and actual values and builds the config from them before touching any
     * view.
     */
    fun setProgressBar(
        locale: Locale,
        progressBarQuantity: Double,
        progressBarQuantityPurchase: Double,
        challengeStatus: ChallengeStatusEnum,
        remainingDays: Int,
        executionMethod: ExecutionMethodEnum,
        isChallengeAsOfferEnabled: Boolean,
    ) {
        val progressBarState =
            createProgressBarConfig(
                progressBarQuantity,
                progressBarQuantityPurchase,
                challengeStatus,
                remainingDays,
                locale,
                executionMethod,
                isChallengeAsOfferEnabled,
            )
        if (progressBarState != null) {
            with(binding) {
                footerProgressBarHorizontal.apply {
                    // max is set before progress, so the progress value is measured against the
                    // new maximum.
                    max = progressBarState.progressBarQuantity
                    progress = progressBarState.progressBarQuantityPurchase
                    progressTintList = ContextCompat.getColorStateList(context, progressBarState.textColor)
                }
                with(footerProgressBarQuantity) {
                    // Integer division undoes the ×100 scaling. With 225 and 550 the text receives
                    // 2 and 5, so fractions are dropped from the text but kept in the bar.
                    text = formatProgressText(
                        progressBarState.progressBarQuantityPurchase / 100,
                        progressBarState.progressBarQuantity / 100,
                        executionMethod,
                        locale
                    )
                    setTextColorRes(progressBarState.textColor)
                }
                with(footerProgressBarCasesLeft) {
                    setCompoundDrawablesWithIntrinsicBounds(progressBarState.progressBarIcon, 0, 0, 0)
                    text = progressBarState.description
                    setTextColorRes(progressBarState.textColor)
                }

                showFooterProgress()
            }
        } else {
            // No config means the status is not displayable, so the whole component disappears.
            hide()
        }
    }

    enum class ProgressBarStatus {
        COMPLETED,
        IN_PROGRESS,
        PENDING,
        NOT_SHOWED;

        companion object {

            /**
             * Maps a challenge status to a bar state. A PENDING challenge still counts as in
             * progress while remainingDays is 0 or more; at -1 it becomes PENDING. Any status
             * other than ACCEPTED, COMPLETED or PENDING yields NOT_SHOWED.
             */
            fun resolve(challengeStatus: ChallengeStatusEnum, remainingDays: Int) = when (challengeStatus) {
                ChallengeStatusEnum.ACCEPTED -> IN_PROGRESS
                ChallengeStatusEnum.COMPLETED -> COMPLETED
                ChallengeStatusEnum.PENDING -> if (remainingDays >= 0) IN_PROGRESS else PENDING
                else -> NOT_SHOWED
            }
        }
    }

    fun bindChallenge(
        challenge: Challenge,
        locale: Locale,
        withDisclaimer: Boolean
    ) {
        // Only these three execution methods get a progress bar, fed by the progression goal and
        // actual values.
        when (challenge.executionMethod) {
            ExecutionMethodEnum.PURCHASE_MULTIPLE,
            ExecutionMethodEnum.PURCHASE_MULTIPLE_VOLUME_FIXED,
            ExecutionMethodEnum.PURCHASE_MULTIPLE_CURRENCY_FIXED -> setProgressBar(
                locale = locale,
                progressBarQuantity = challenge.progression.goal,
                progressBarQuantityPurchase = challenge.progression.actual,
                challengeStatus = challenge.challengeStatus,
                remainingDays = challenge.stage.remainingDays,
                executionMethod = challenge.executionMethod,
                isChallengeAsOfferEnabled = withDisclaimer,
            )

            else -> showDisclaimer(challenge, locale, withDisclaimer)
        }
    }

    /**
     * Shows only the disclaimer label, hides all three progress views, then makes the component
     * visible.
     */
    fun showFooterDisclaimer() {
        with(binding) {
            footerDisclaimerLabel.show()
            footerProgressBarQuantity.hide()
            footerProgressBarCasesLeft.hide()
            footerProgressBarHorizontal.hide()

            show()
        }
    }

    /**
     * The inverse of showFooterDisclaimer. Both set all four children, so switching modes on a
     * reused view leaves no stale child visible.
     */
    fun showFooterProgress() {
        with(binding) {
            footerDisclaimerLabel.hide()
            footerProgressBarQuantity.show()
            footerProgressBarCasesLeft.show()
            footerProgressBarHorizontal.show()

            show()
        }
    }
}
