/*
 * Stores rewards and the rewards account through a SharedPreferencesProvider, each under its own
 * fixed key. The setters save the object. The getters read it back as serializable data and pass
 * null as the default.
 */
package unnamed

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.rewards.data.domain.model.RewardsAccount

class RewardsSharedPreferences(private val sharedPreferencesProvider: SharedPreferencesProvider) : RewardsStore {

    override fun setRewards(rewards: Rewards) {
        // setRewards and getRewards must use this same key to find each other's data.
        sharedPreferencesProvider.save(rewards, "com.dranero.android.tapwiser.rewards")
    }

    /**
     * Returns null when nothing is stored under the account key, because null is the default
     * passed to retrieve.
     */
    override fun getRewardsAccount(): RewardsAccount? {
        return sharedPreferencesProvider.retrieve(RewardsAccount::class.java,
            DataType.SERIALIZABLE,
            "com.dranero.android.tapwiser.rewards-account",
            null)
    }

    override fun setRewardsAccount(rewardsAccount: RewardsAccount) {
        sharedPreferencesProvider.save(rewardsAccount, "com.dranero.android.tapwiser.rewards-account")
    }

    override fun getRewards(): Rewards? {
        return sharedPreferencesProvider.retrieve(Rewards::class.java,
            DataType.SERIALIZABLE,
            "com.dranero.android.tapwiser.rewards",
            null)
    }
}
