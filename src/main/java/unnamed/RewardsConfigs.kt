package unnamed

import com.dranero.android.rewards.data.domain.model.Rewards

/** The account's rewards as last loaded (the hub and the programme keep them in [RewardsStore]). */
class RewardsConfigs(private val rewardsStore: RewardsStore) {

    /** The points and tier; no points before the programme loaded. */
    val userPoints: Rewards get() = rewardsStore.getRewards() ?: Rewards(balance = 0)

    val pointBalance: Int get() = userPoints.balance
    val tierType: String? get() = userPoints.tier

    /** The vendor and the store of the account the rewards are asked for. */
    val vendorId: String? get() = rewardsStore.getRewardsAccount()?.vendorId
    val storeId: String? get() = rewardsStore.getRewardsAccount()?.currentStoreId

    /** The account the rewards are asked for; empty before the programme loaded. */
    val accountId: String get() = rewardsStore.getRewardsAccount()?.accountId.orEmpty()
}
