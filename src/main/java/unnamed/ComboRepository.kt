/*
 * Declares the operations behind the rewards features. Every suspend member returns ApiResult, so
 * a failure arrives as a RewardsError value. getLocale and getDropdownIncrementLineLimits are the
 * only members that don't suspend. Challenges and transactions come as a Flow of PagingData inside
 * the result, and redeemables with cart data come as a Flow of Combos.
 */
package unnamed

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.ClubBHub
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.Combos
import com.dranero.android.rewards.data.domain.model.Enrollment
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.Filters
import com.dranero.android.rewards.data.domain.model.PointsToBeEarned
import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.Sku
import com.dranero.android.rewards.data.domain.model.TransactionHistory
import com.dranero.android.sdk.commons.core.ApiResult
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/** The rewards data of the current account: program, hub, challenges, redeemables and history. */
interface ComboRepository {
    suspend fun getRewards(): ApiResult<Rewards, RewardsError>

    /**
     * The caller supplies the coroutine scope and paging config for the returned stream. One
     * challenge section is asked for, ordered by orderBy and narrowed by the nullable filterItems.
     */
    suspend fun getChallenges(
        scope: CoroutineScope,
        pagingConfig: PagingConfig,
        challengeSection: ChallengeSectionEnum,
        orderBy: String,
        filterItems: List<FilterItem>?
    ): ApiResult<Flow<PagingData<Challenge>>, RewardsError>

    suspend fun getTransactions(
        scope: CoroutineScope,
        pagingConfig: PagingConfig,
    ): ApiResult<Flow<PagingData<TransactionHistory>>, RewardsError>

    suspend fun getChallenge(challengeId: String): ApiResult<Challenge, RewardsError>

    suspend fun acceptChallenge(challengeId: String): ApiResult<Unit, RewardsError>

    suspend fun completeChallenge(challengeId: String): ApiResult<Unit, RewardsError>

    /**
     * The photo is sent as one multipart part together with the challenge id it belongs to.
     */
    suspend fun uploadPhoto(file: MultipartBody.Part, challengeId: String): ApiResult<Unit, RewardsError>

    suspend fun getEnrollment(): ApiResult<Enrollment, RewardsError>

    /**
     * Enrolling answers with Rewards, the same type getRewards returns, so callers can update the
     * program state from either call.
     */
    suspend fun enroll(): ApiResult<Rewards, RewardsError>

    suspend fun getClubBHub(): ApiResult<ClubBHub, RewardsError>

    suspend fun getRedeemablesFilters(): ApiResult<Filters, RewardsError>

    suspend fun getChallengesFilters(): ApiResult<Filters, RewardsError>

    /**
     * This has the same signature as purchaseSingleAddItemsToCart, so only the member a caller
     * chooses decides which operation runs.
     */
    suspend fun addItemsToCart(skuList: List<Sku>): ApiResult<List<Sku>, RewardsError>

    suspend fun purchaseSingleAddItemsToCart(skuList: List<Sku>): ApiResult<List<Sku>, RewardsError>

    suspend fun getPointsToBeEarned(itemId: List<String>): ApiResult<List<PointsToBeEarned>, RewardsError>

    /**
     * Takes a Challenge and returns a Challenge inside ApiResult, so callers use the returned
     * value rather than the one passed in.
     */
    suspend fun getChallengeSkusQuantityFromCart(challenge: Challenge): ApiResult<Challenge, RewardsError>

    fun getLocale(): Locale

    suspend fun addComboToCart(combo: Combo): ApiResult<Combo, RewardsError>

    /**
     * Unlike the challenge and transaction lists, this result wraps a plain Flow of Combos rather
     * than paging data; filtersParams may be null.
     */
    suspend fun getRedeemablesWithCart(filtersParams: FiltersParams?): ApiResult<Flow<Combos>, RewardsError>

    fun getDropdownIncrementLineLimits(): Int
}
