/*
 * Maps a ChallengeListResponse into ClubBChallenges, filtering both lists through
 * toValidChallenges, and a null list stays null.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.ClubBChallenges

fun ChallengeListResponse.toClubBChallenges(isMultiContract : Boolean): ClubBChallenges {
    return ClubBChallenges(
        challenges?.toValidChallenges(isMultiContract),
        otherChallenges?.toValidChallenges(isMultiContract)
    )
}
