package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum

/**
 * What a challenge list is opened with: its section (`challengeSection`, as the rewards navigation
 * sets it) and whether it was opened to refresh (`fromRefresh`).
 */
data class ChallengeListFragmentArgs(
    val challengeSection: ChallengeSectionEnum = ChallengeSectionEnum.ALL_CHALLENGES,
    val fromRefresh: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeListFragmentArgs {
            bundle.classLoader = ChallengeListFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ChallengeListFragmentArgs(
                bundle.getSerializable("challengeSection") as? ChallengeSectionEnum ?: ChallengeSectionEnum.ALL_CHALLENGES,
                bundle.getBoolean("fromRefresh", false)
            )
        }
    }
}
