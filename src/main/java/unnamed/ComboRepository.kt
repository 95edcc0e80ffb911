package unnamed

import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.sdk.commons.core.ApiResult

/** The rewards data of the current account. */
interface ComboRepository {
    suspend fun getRewards(): ApiResult<Rewards, RewardsError>
}
