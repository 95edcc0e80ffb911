/*
 * Builds the navigation actions the rewards screens pass to the navigator. Each screen's holder
 * class has a private constructor and exposes factories in its companion. Actions without
 * arguments are ActionOnlyNavDirections; actions with arguments go through the private builders
 * below, so every screen that opens the challenge list, the challenge details or the rewards entry
 * sends the same argument keys. Arguments stay as key-value pairs until the navigator reads them.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum

/*
 * The rewards screens' directions (Safe Args style) that RewardsNavigatorImpl takes. The main graph
 * is built in code, so each action is the id of the destination it opens, with the arguments that
 * destination's Args read (ChallengeListFragmentArgs, ChallengeDetailsFragmentArgs, CameraFragmentArgs).
 */

/** One action to a destination of the main graph with its arguments. */
data class RewardsNavDirections(
    override val actionId: Int,
    private val args: List<Pair<String, Any?>> = emptyList()
) : NavDirections {
    /**
     * A new Bundle is built on each read. bundleOf stores each value by its runtime type, stores a
     * null as a null entry, and throws for a type a Bundle cannot hold.
     */
    override val arguments get() = bundleOf(*args.toTypedArray())
}

/**
 * The keys must match the names the challenge list's Args read. For example, (true, a section)
 * gives fromRefresh=true and challengeSection=that section.
 */
private fun challengeList(fromRefresh: Boolean, challengeSection: ChallengeSectionEnum): NavDirections =
    RewardsNavDirections(R.id.challengeListFragment, listOf("fromRefresh" to fromRefresh, "challengeSection" to challengeSection))

/**
 * The callers here give either an id (from the rewards entry) or a full challenge (from the hub
 * and the list), and the other one travels as a null entry under its key.
 */
private fun challengeDetails(challenge: Challenge?, challengeId: String?, source: String?): NavDirections =
    RewardsNavDirections(
        R.id.clubBChallengeDetailsFragment,
        listOf("challenge" to challenge, "challengeId" to challengeId, "source" to source)
    )

/** The rewards entry opened again: the two flags travel with it; its Args read only its link. */
private fun rewardsMain(fromEnrollment: Boolean, fromRefresh: Boolean): NavDirections =
    RewardsNavDirections(R.id.rewardsMainFragment, listOf("fromEnrollment" to fromEnrollment, "fromRefresh" to fromRefresh))

class RewardsMainFragmentDirections private constructor() {
    companion object {
        fun actionGlobalRedeemListFragment(): NavDirections = ActionOnlyNavDirections(R.id.redeemListFragment)
        fun actionRewardsMainFragmentToHistory(): NavDirections = ActionOnlyNavDirections(R.id.transactionHistoryFragment)
        fun actionRewardsMainFragmentWithSection(fromRefresh: Boolean, challengeSection: ChallengeSectionEnum) =
            challengeList(fromRefresh, challengeSection)
        fun actionRewardsMainFragmentToHub(): NavDirections = ActionOnlyNavDirections(R.id.clubBHubComposeFragment)
        fun actionRewardsMainFragmentToRewards(): NavDirections = ActionOnlyNavDirections(R.id.rewardsMainFragment)
        /**
         * Same destination as actionRewardsMainFragmentToRewards, but this one carries the two
         * flags.
         */
        fun actionRewardsMainFragment(fromEnrollment: Boolean, fromRefresh: Boolean) = rewardsMain(fromEnrollment, fromRefresh)
        /**
         * Only the id is known here, so the challenge entry goes out as null.
         */
        fun actionRewardsMainFragmentChallenge(challengeId: String, source: String?) = challengeDetails(null, challengeId, source)
    }
}

class ClubBHubDirections private constructor() {
    companion object {
        fun actionClubBHubComposeFragment(fromRefresh: Boolean, challengeSection: ChallengeSectionEnum) =
            challengeList(fromRefresh, challengeSection)
        fun actionClubBHubComposeFragmentFromChallenge(challenge: Challenge, source: String) =
            challengeDetails(challenge, null, source)
        fun actionClubBHubComposeFragmentToHistory(): NavDirections = ActionOnlyNavDirections(R.id.transactionHistoryFragment)
    }
}

class ClubBChallengeDetailDirections private constructor() {
    companion object {
        fun actionClubBChallengeDetail(fromRefresh: Boolean, challengeSection: ChallengeSectionEnum) =
            challengeList(fromRefresh, challengeSection)
        /**
         * The camera gets the challenge alone; no source key is sent.
         */
        fun actionClubBChallengeCamera(challenge: Challenge): NavDirections =
            RewardsNavDirections(R.id.cameraFragment, listOf("challenge" to challenge))
    }
}

class ChallengeListDirections private constructor() {
    companion object {
        fun actionChallengeListFragment(challenge: Challenge, source: String) = challengeDetails(challenge, null, source)
    }
}

class CameraDirections private constructor() {
    companion object {
        fun actionCameraFragmentToPhotoUploadSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.photoUploadSuccessFragment)
    }
}

/** Enrolment: the dynamic enrolment page is the one this build's graph holds, for both. */
class EnrollmentDirections private constructor() {
    companion object {
        /**
         * Both flags are always sent, under the same keys the rewards entry uses.
         */
        fun actionEnrollment(fromEnrollment: Boolean, fromRefresh: Boolean): NavDirections =
            RewardsNavDirections(R.id.enrollDynamicFragment, listOf("fromEnrollment" to fromEnrollment, "fromRefresh" to fromRefresh))
    }
}

class EnrollmentDirectionsLegacy private constructor() {
    companion object {
        /**
         * Delegates, so the legacy entry and the current one open the same destination with
         * identical arguments.
         */
        fun actionEnrollment(fromEnrollment: Boolean, fromRefresh: Boolean) =
            EnrollmentDirections.actionEnrollment(fromEnrollment, fromRefresh)
    }
}
