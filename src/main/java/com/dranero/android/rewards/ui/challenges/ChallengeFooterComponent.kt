/*
 * Renders a challenge card's footer in one of three modes, chosen from the challenge's status and
 * execution method: status info with a title, a full-width action button with an optional quantity
 * label, or an add-all-products button. bindChallenge is the entry point. Each show method
 * configures its view and then calls updateVisibility, so the last show call decides what is
 * visible. Button clicks go to the ChallengeFooterListener passed in.
 */
package com.dranero.android.rewards.ui.challenges

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.ui.challenges.compose.QuantityRequiredLabel
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.rewards.databinding.ChallengeFooterBinding
import unnamed.ChallengeActions as ChallengeFooterListener
import com.dranero.android.rewards.R.string as ColorTokens
import unnamed.layoutInflater
import java.util.Locale

class ChallengeFooterComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    val binding: ChallengeFooterBinding =
        ChallengeFooterBinding.inflate(context.layoutInflater, this, true)

    /**
     * All flags default to false, so a call naming one flag hides every other footer part; e.g.
     * updateVisibility(isAddAllVisible = true) hides the action button, status info, title and
     * quantity label.
     */
    fun updateVisibility(
        isStatusInfoVisible: Boolean = false,
        isActionButtonVisible: Boolean = false,
        isAddAllVisible: Boolean = false
    ) {
        binding.challengeButton.buttonIsVisible = isActionButtonVisible
        binding.statusInfoComponent.visibility = if (isStatusInfoVisible) VISIBLE else GONE
        binding.footerTitle.visibility = if (isStatusInfoVisible) VISIBLE else GONE
        binding.challengeAddAllProductsButton.buttonIsVisible = isAddAllVisible
        // The quantity label is only hidden here; when the action button shows, its visibility is
        // left to showQuantityRequiredLabel.
        if (!isActionButtonVisible) {
            binding.quantityRequiredLabel.hide()
        }
    }

    /**
     * Returns a string resource from R.string (imported as ColorTokens), picking the offer wording
     * when challengeAsOffer is true; it is passed to setupButton as textRes.
     */
    fun getActionButtonTextColor(challengeAsOffer: Boolean): Int {
        return if (challengeAsOffer) ColorTokens.actionButtonOfferText else ColorTokens.actionButtonText
    }

    fun bindChallenge(
        challenge: Challenge,
        locale: Locale,
        challengeFooterListener: ChallengeFooterListener,
        showQuantityRequiredLabel: Boolean = false,
        challengeAsOffer: Boolean = false
    ) {
        when (challenge.challengeStatus) {
            ChallengeStatusEnum.COMPLETED,
            ChallengeStatusEnum.PENDING -> showCompletedStatus(challenge, locale, challengeAsOffer)

            ChallengeStatusEnum.ACCEPTED -> {
                // Only the exact PURCHASE method gets the add-all button; PURCHASE_MULTIPLE and
                // every other method show the status info instead.
                if (challenge.executionMethod != ExecutionMethodEnum.PURCHASE) {
                    showCompletedStatus(challenge, locale, challengeAsOffer)
                } else {
                    showAddAllButton(challenge, challengeFooterListener)

                }
            }

            else -> {
                // Every remaining status shows the action button; the quantity label's content is
                // set even when showQuantityRequiredLabel is false, and the label then stays GONE.
                showActionButton(challenge, challengeFooterListener, challengeAsOffer)
                showQuantityRequiredLabel(
                    locale = locale,
                    goal = challenge.progression.goal,
                    isVisible = showQuantityRequiredLabel,
                    executionMethod = challenge.executionMethod
                )
            }
        }

        // Runs after every branch, so the offer title replaces the title text whichever mode was
        // chosen, though the title is visible only in status info mode.
        if (challengeAsOffer) {
            binding.footerTitle.text = context.resources.getString(ColorTokens.offerFooterTitle)
        }
    }

    fun showActionButton(
        challenge: Challenge,
        challengeFooterListener: ChallengeFooterListener,
        challengeAsOffer: Boolean
    ) {
        updateVisibility(isActionButtonVisible = true)

        when (challenge.executionMethod) {
            ExecutionMethodEnum.PURCHASE,
            ExecutionMethodEnum.PURCHASE_MULTIPLE,
            ExecutionMethodEnum.PURCHASE_MULTIPLE_VOLUME_FIXED,
            ExecutionMethodEnum.PURCHASE_MULTIPLE_CURRENCY_FIXED -> {
                // All four purchase methods accept the challenge on click; only the button text
                // varies with challengeAsOffer.
                binding.setupButton(
                    textRes = getActionButtonTextColor(challengeAsOffer)
                ) {
                    challengeFooterListener.acceptChallenge(challenge)
                }
            }

            ExecutionMethodEnum.MARK_COMPLETE -> binding.setupButton(ColorTokens.markCompleteText) {
                challengeFooterListener.markAsComplete(challenge)
            }

            ExecutionMethodEnum.TAKE_PHOTO -> binding.setupButton(ColorTokens.takePhotoText) {
                challengeFooterListener.takePhoto(challenge)
            }

            else -> {
                // ignore
            }
        }
    }

    fun showAddAllButton(
        challenge: Challenge,
        challengeFooterListener: ChallengeFooterListener
    ) {
        // Uses the SECONDARY variant, while setupButton passes no variant and so gets configure's
        // default.
        binding.challengeAddAllProductsButton.configure(
            buttonText = context.resources.getString(ColorTokens.addAllToTruckText),
            isEnabled = true,
            onClick = { challengeFooterListener.addAllProductsToCart(challenge) },
            buttonVariant = ButtonVariant.SECONDARY,
            buttonWidth = ButtonWidth.FULL_WIDTH,
        )

        updateVisibility(isAddAllVisible = true)
    }

    /**
     * An extension on the binding, so challengeButton resolves to this footer's button; the text
     * comes from the component's context, and the button is always enabled and full width.
     */
    fun ChallengeFooterBinding.setupButton(
        @StringRes textRes: Int,
        onClick: () -> Unit
    ) {
        challengeButton.configure(
            buttonText = context.resources.getString(textRes),
            isEnabled = true,
            onClick = onClick,
            buttonWidth = ButtonWidth.FULL_WIDTH
        )
    }

    fun showCompletedStatus(
        challenge: Challenge,
        locale: Locale,
        challengeAsOffer: Boolean
    ) {
        // Hands the status content to the nested status info component, then shows it with the
        // title and hides both buttons and the quantity label.
        binding.statusInfoComponent.bindChallenge(challenge, locale, challengeAsOffer)
        updateVisibility(isStatusInfoVisible = true)
    }

    fun showQuantityRequiredLabel(
        locale: Locale,
        goal: Double,
        isVisible: Boolean,
        executionMethod: ExecutionMethodEnum
    ) {
        // quantityRequiredLabel is a Compose host whose content is replaced on every call;
        // visibility is applied separately below.
        binding.quantityRequiredLabel.setContent {
            QuantityRequiredLabel(
                locale = locale,
                goal = goal,
                executionMethodEnum = executionMethod
            )
        }
        binding.quantityRequiredLabel.visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }
}
