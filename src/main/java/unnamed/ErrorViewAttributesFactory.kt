package unnamed

import com.dranero.android.rewards.data.domain.model.ErrorViewAttributes
import com.dranero.android.rewards.data.domain.model.RewardsErrorType

internal object ErrorViewAttributesFactory {
    /**
     * The resource id overrides apply only to the fallback branch; the named cases ignore them.
     * isChallengeAsOffer matters only for CANCELED_CHALLENGE.
     */
    fun RewardsErrorType.buildErrorAttributes(
        titleResId: Int? = null,
        descriptionResId: Int? = null,
        buttonResId: Int? = null,
        isChallengeAsOffer: Boolean,
        buttonAction: () -> Unit,
    ): ErrorViewAttributes {
        return when (this) {
            // Only the network case uses the retry label. Every other case uses acknowledge,
            // unless the fallback branch is given a buttonResId.
            RewardsErrorType.NETWORK_UNAVAILABLE -> ErrorViewAttributes(
                image = DrawableResources2.img_network_error,
                title = ColorTokens.error_screen_title,
                description = ColorTokens.error_screen_description,
                btnText = ColorTokens.retry_label_button,
                action = buttonAction,
            )

            RewardsErrorType.NO_PROGRAM_AVAILABLE -> ErrorViewAttributes(
                image = DrawableResources2.ic_rewards,
                title = ColorTokens.rewards_not_available_error_screen_title,
                description = ColorTokens.rewards_not_available_error_screen_description,
                btnText = ColorTokens.acknowledge,
                action = buttonAction,
            )

            // The flag picks the offer wording or the challenge wording for the same error.
            RewardsErrorType.CANCELED_CHALLENGE -> challengeErrorAttributes(isChallengeAsOffer, buttonAction)

            else -> ErrorViewAttributes(
                image = DrawableResources2.ic_cantina,
                title = titleResId ?: ColorTokens.unknown_error_screen_title,
                description = descriptionResId ?: ColorTokens.unknown_error_screen_description,
                btnText = buttonResId ?: ColorTokens.acknowledge,
                action = buttonAction,
            )
        }
    }

    /**
     * Both variants share the image and button and differ only in title and description.
     */
    private fun challengeErrorAttributes(isChallengeAsOffer: Boolean, buttonAction: () -> Unit): ErrorViewAttributes =
        if (isChallengeAsOffer) {
            ErrorViewAttributes(
                image = DrawableResources2.img_pitcher_character,
                title = ColorTokens.offer_not_available_error_screen_title,
                description = ColorTokens.offer_not_available_error_screen_description,
                btnText = ColorTokens.acknowledge,
                action = buttonAction
            )
        } else {
            ErrorViewAttributes(
                image = DrawableResources2.img_pitcher_character,
                title = ColorTokens.challenge_not_available_anymore_error_title,
                description = ColorTokens.challenge_not_available_anymore_error_description,
                btnText = ColorTokens.acknowledge,
                action = buttonAction
            )
        }
}
