/*
 * Maps a ClaimResponse to Rewards with its transaction id and rewards.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.Rewards

fun ClaimResponse.toRewards() = Rewards(
    transactionId,
    rewards
)
