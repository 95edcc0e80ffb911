/*
 * Maps a rewards error type to the image, texts, button label and action for an error screen.
 * buildErrorAttributes is an extension declared inside the object, so callers need the object in
 * scope to use it. Two types use fixed resources, a cancelled challenge picks between offer and
 * challenge wording, and every other type uses the caller's resources with defaults.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.ErrorViewAttributes
import com.dranero.android.rewards.data.domain.model.RewardsErrorType

internal object ErrorViewAttributesFactory {
    /**
     * The optional resource ids only affect the fallback branch, and the fixed types ignore them.
     * buttonAction is passed through unchanged in every branch.
     */
    fun RewardsErrorType.buildErrorAttributes(
        titleResId: Int? = null,
        descriptionResId: Int? = null,
        buttonResId: Int? = null,
        isChallengeAsOffer: Boolean,
        buttonAction: () -> Unit,
    ): ErrorViewAttributes {
        // Types other than the three listed fall to the last branch, where each null id takes its
        // default. For example, a null titleResId gives unknown_error_screen_title, while a given
        // descriptionResId is kept.
        return when (this) {
            RewardsErrorType.NETWORK_UNAVAILABLE -> ErrorViewAttributes(
                imageResId = R.drawable.img_network_error,
                titleResId = R.string.error_screen_title,
                descriptionResId = R.string.error_screen_description,
                buttonResId = R.string.retry_label_button,
                buttonAction = buttonAction,
            )

            RewardsErrorType.NO_PROGRAM_AVAILABLE -> ErrorViewAttributes(
                imageResId = R.drawable.ic_rewards,
                titleResId = R.string.rewards_not_available_error_screen_title,
                descriptionResId = R.string.rewards_not_available_error_screen_description,
                buttonResId = R.string.acknowledge,
                buttonAction = buttonAction,
            )

            // isChallengeAsOffer only affects the result for this type.
            RewardsErrorType.CANCELED_CHALLENGE -> challengeErrorAttributes(isChallengeAsOffer, buttonAction)

            else -> ErrorViewAttributes(
                imageResId = R.drawable.ic_cantina,
                titleResId = titleResId ?: R.string.unknown_error_screen_title,
                descriptionResId = descriptionResId ?: R.string.unknown_error_screen_description,
                buttonResId = buttonResId ?: R.string.acknowledge,
                buttonAction = buttonAction,
            )
        }
    }

    /**
     * Both variants share the same image and acknowledge button, and only the title and
     * description switch between offer wording and challenge wording.
     */
    private fun challengeErrorAttributes(isChallengeAsOffer: Boolean, buttonAction: () -> Unit): ErrorViewAttributes =
        if (isChallengeAsOffer) {
            ErrorViewAttributes(
                imageResId = R.drawable.img_pitcher_character,
                titleResId = R.string.offer_not_available_error_screen_title,
                descriptionResId = R.string.offer_not_available_error_screen_description,
                buttonResId = R.string.acknowledge,
                buttonAction = buttonAction
            )
        } else {
            ErrorViewAttributes(
                imageResId = R.drawable.img_pitcher_character,
                titleResId = R.string.challenge_not_available_anymore_error_title,
                descriptionResId = R.string.challenge_not_available_anymore_error_description,
                buttonResId = R.string.acknowledge,
                buttonAction = buttonAction
            )
        }
}
