/*
 * Maps each challenge section to a fixed display title; the when covers all three shown values.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum

fun ChallengeSectionEnum.toTitle() : String = when (this) {
    ChallengeSectionEnum.YOUR_CHALLENGE -> "Accepted Challenges"
    ChallengeSectionEnum.SUGGESTED_CHALLENGE -> "Suggested Challenges"
    ChallengeSectionEnum.ALL_CHALLENGES -> "Challenge List"
}
