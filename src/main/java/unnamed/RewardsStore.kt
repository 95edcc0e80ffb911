package unnamed

import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.rewards.data.domain.model.RewardsAccount

/** Where the last rewards balance and the rewards account are kept. */
interface RewardsStore {
    fun setRewards(rewards: Rewards)
    fun getRewards(): Rewards?
    fun setRewardsAccount(rewardsAccount: RewardsAccount)
    fun getRewardsAccount(): RewardsAccount?
}
