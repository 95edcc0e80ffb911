/*
 * Declares Retrofit suspend endpoints for challenges, rewards, redeemables, history and file
 * uploads. Each method takes its target address through @Url, so the caller supplies the path on
 * every call. Retrofit leaves out any query parameter passed as null, and sends a collection as
 * one repeated parameter per element.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

// Retrofit reads the parameter types from Java: without wildcards, Set<ExecutionMethodEnum> is a plain Set.
@JvmSuppressWildcards
interface ChallengeService {
    /**
     * executionMethod and groupVariants must be passed; the other filters default to null and are
     * then left out of the query.
     */
    @GET
    suspend fun getChallenges(
        @Url url: String,
        @Query("challengeIds") challengeId: String? = null,
        @Query("executionMethod") executionMethod: Set<ExecutionMethodEnum>,
        @Query("section") section: ChallengeSectionEnum? = null,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("groupVariants") groupVariants: Boolean,
        @Query("inventoryDate") inventoryDate: String? = null,
    ): ChallengePageResponse

    @GET
    suspend fun getChallengeDetail(
        @Url url: String,
    ): ChallengeDetailResponse

    /**
     * Returns Unit, so only the status code matters; a non-2xx response is thrown as an
     * HttpException from the suspend call.
     */
    @POST
    suspend fun submitClaim(
        @Url url: String,
    )

    @GET
    suspend fun getChallengeTypes(
        @Url url: String,
    ): FiltersRemote

    /**
     * projection is sent as "FILTERS" unless the caller overrides it; passing null explicitly
     * drops the parameter.
     */
    @GET
    suspend fun getChallengeFilters(
        @Url url: String,
        @Query("projection") projection: String? = "FILTERS",
        @Query("executionMethod") executionMethod: Set<ExecutionMethodEnum>,
    ): FiltersRemote

    @GET
    suspend fun getChallengeSummary(
        @Url url: String,
        @Query("executionMethod") executionMethod: Set<ExecutionMethodEnum>,
        @Query("groupVariants") groupVariants: Boolean,
        @Query("inventoryDate") inventoryDate: String?,
    ): ChallengeListResponse

    @GET
    suspend fun getChallengeRewards(
        @Url url: String,
        @Query("groupVariants") groupVariants: Boolean,
        @Query("inventoryDate") inventoryDate: String?,
    ): ClubBHubRedeemablesRemote

    @GET
    suspend fun getClubBHubCategories(
        @Url url: String,
    ): ClubBCategoriesResponse

    @GET
    suspend fun getChallengeProgress(
        @Url url: String,
    ): ClubBHubRemote

    @POST
    suspend fun redeemChallenge(
        @Url url: String,
        @Body request: RedeemRequest,
    ): ClaimResponse

    @GET
    suspend fun getChallengeHistory(
        @Url url: String,
    ): ClaimResponse

    @GET
    suspend fun getChallengePage(
        @Url url: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): TransactionHistoryContentRemote

    /**
     * Each id in the list becomes its own itemIds query parameter, so an empty list sends none.
     */
    @GET
    suspend fun getItemsByIds(
        @Url url: String,
        @Query("itemIds") itemId: List<String>,
    ): List<ItemDetail>

    @GET
    suspend fun getChallengeStatus(
        @Url url: String,
    ): ChallengeStatusResponse

    @Multipart
    @POST
    suspend fun uploadChallengeFile(
        @Url url: String,
        @Part file: MultipartBody.Part,
    )

    @POST
    suspend fun submitRedemption(
        @Url url: String,
    )

    /**
     * pageSize is sent as 9999 unless the caller overrides it, and passing null removes it from
     * the query.
     */
    @GET
    suspend fun getRedeemable(
        @Url url: String,
        @Query("pageSize") pageSize: Int? = 9999,
        @Query("orderBy") orderBy: String? = null,
        @Query("groupVariants") groupVariants: Boolean,
        @Query("inventoryDate") inventoryDate: String? = null,
    ): RedeemablesRemote

    @GET
    suspend fun getChallengeRules(
        @Url url: String,
    ): ChallengeRulesResponse
}
