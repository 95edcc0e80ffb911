package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranero.android.rewards.data.domain.model.Challenge

/**
 * What a challenge's details are opened with: the challenge itself (from a list), or its id (from a
 * link), and the screen that opened them (`source`).
 */
data class ChallengeDetailsFragmentArgs(
    val challenge: Challenge? = null,
    val challengeId: String? = null,
    val source: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeDetailsFragmentArgs {
            bundle.classLoader = ChallengeDetailsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ChallengeDetailsFragmentArgs(
                bundle.getParcelable("challenge"),
                bundle.getString("challengeId"),
                bundle.getString("source")
            )
        }
    }
}
