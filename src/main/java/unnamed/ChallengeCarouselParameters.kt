package unnamed

import com.dranero.android.rewards.data.domain.model.Challenge
import java.util.Locale

/**
 * A hub challenge carousel: its challenges (the first [hubPosition] as cards), the closing card's
 * subtitle, and what a tap on a card or on the closing card does.
 */
data class ChallengeCarouselParameters(
    val challenges: List<Challenge>,
    val locale: Locale,
    val lastCardSubtitle: String,
    val onItemClicked: (Challenge, Int) -> Unit,
    val onFooterCardClicked: () -> Unit,
    val hubPosition: Int,
    val isChallengeAsOfferEnabled: Boolean
) {
    /** The cards shown, then the closing card. */
    val challenge: List<Challenge> get() = challenges.take(hubPosition)
    val pageCount: Int get() = challenge.size + 1
}
