/*
 * Backs the rewards feature by building endpoint URLs from templates, filling in the current
 * account and challenge ids, then calling the challenge and cart services and returning results
 * through requestWrapper.wrapper as ApiResult values. Which endpoint is used depends on whether
 * multi-contract is enabled and on feature flags, and both are read again on every call. Paged
 * challenge and transaction lists come from Pager flows cached in the caller's scope. The hub
 * screen is built from parallel fetches whose optional parts fall back to null on failure.
 * Balances, tiers and the resolved account are written to RewardsStore as a side effect, and
 * delivery-center ids are cached per account.
 */
package com.dranero.android.rewards.data.remote.repository

import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.dranero.android.beesdatasource.datasource.cart.integration.CartRewardService
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.integration.DeliveryWindowsV2RewardService
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.rewards.base.exceptions.InvalidFilterListException
import com.dranero.android.rewards.data.RewardsRequestWrapper
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.ClubBCategory
import com.dranero.android.rewards.data.domain.model.ClubBChallenges
import com.dranero.android.rewards.data.domain.model.ClubBHub
import com.dranero.android.rewards.data.domain.model.ClubBHubRedeemables
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.Combos
import com.dranero.android.rewards.data.domain.model.DeliveryCenterState
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.Filters
import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.rewards.data.domain.model.RewardsAccount
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.Sku
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import okhttp3.MultipartBody
import com.dranero.android.rewards.data.remote.repository.challenge.ChallengePagingSource
import com.dranero.android.rewards.data.remote.repository.transactionHistory.TransactionPagingSource
import unnamed.ChallengePagingSourceParams
import unnamed.ChallengeService
import unnamed.ClubBCategoryMapper
import unnamed.ClubBHubMapper
import unnamed.ComboRepository
import unnamed.firstActiveChallenge
import unnamed.mapCombosToRewards
import unnamed.toClubBChallenges
import unnamed.toRewards
import unnamed.DevelopmentFeatureFlag
import unnamed.EnrollmentMapper
import unnamed.FeatureFlag
import unnamed.FiltersParams
import unnamed.PointsToBeEarnedMapper
import unnamed.RedeemRequest
import unnamed.RewardsFirebaseRepository
import unnamed.DeliveryCenterStateStore
import unnamed.RewardsStore
import unnamed.collectSkuIds
import unnamed.toClubBHubRedeemables
import unnamed.toClubBHubVendors
import unnamed.toCombos
import unnamed.toFilters
import unnamed.toRegularProducts
import java.util.Locale

/**
 * Implements ComboRepository over the injected services. It keeps no mutable state of its own
 * apart from the lazily loaded endpoint set, so every call reads the account, multi-contract mode
 * and flags fresh.
 */
class RewardsRepositoryImpl(
    private val service: ChallengeService,
    private val rewardsFirebaseRepository: RewardsFirebaseRepository,
    private val userRepository:  UserRepository,
    private val requestWrapper: RewardsRequestWrapper,
    private val beesConfiguration: BeesConfigurationRepository,
    private val rewardsPrefsProvider: RewardsStore,
    private val cartRewardService: CartRewardService,
    private val deliveryWindowsV2RewardService: DeliveryWindowsV2RewardService,
    private val multiContractFirebaseRepository: MultiContractFirebaseRepository,
    private val generalRepository: GeneralRepository,
    private val featureFlag: FeatureFlag,
    private val developmentFeatureFlag: DevelopmentFeatureFlag,
    private val rewardsMemoryProvider: DeliveryCenterStateStore
) : ComboRepository {

    /**
     * Loaded on first use and then kept for the lifetime of this instance, so later changes to the
     * endpoint source are not seen by an existing repository.
     */
    private val rewardsEndpoints by lazy {
        rewardsFirebaseRepository.getEndpoints()
    }

    /**
     * Token inside endpoint templates that each request replaces with the id from getAccountId().
     */
    private val accountIdPlaceholder = "{accountId}"

    /**
     * Token inside action endpoint templates that is replaced with the caller's challenge id.
     */
    private val challengeIdPlaceholder = "{challengeId}"

    override suspend fun getChallenges(
        scope: CoroutineScope,
        pagingConfig: PagingConfig,
        challengeSection: ChallengeSectionEnum,
        orderBy: String,
        filterItems: List<FilterItem>?
    ) = requestWrapper.wrapper {
        // The account id, filters, multi-contract mode, execution methods, flag and inventory date
        // are all resolved once here and frozen into the params, so every page loaded by this
        // pager uses the same values.
        val accountId = getAccountId()
        val queryString = buildQueryString(filterItems)
        // The query string is appended after placeholder replacement, so filter ids never pass
        // through the token replacement.
        val challengesUrl = buildAccountUrl(accountId) + queryString
        val pagingSourceFactory = ChallengePagingSourceFactory(
            ChallengePagingSourceParams(
                service = service,
                url = challengesUrl,
                section = challengeSection,
                orderBy = orderBy,
                isMultiContract = isMultiContract(),
                executionMethods = getExecutionMethods(),
                groupVariants = developmentFeatureFlag.isChallengesFlowEnabled(),
                inventoryDate = getDeliveryWindowsReward()
            )
        )

        // cachedIn keeps loaded pages in the given scope, so collectors in that scope share one
        // paging stream instead of each starting its own load.
        Pager(
            config = pagingConfig,
            pagingSourceFactory = pagingSourceFactory
        ).flow.cachedIn(scope)
    }

    override suspend fun getTransactions(
        scope: CoroutineScope,
        pagingConfig: PagingConfig,
    ) = requestWrapper.wrapper {
        val accountId = getAccountId()
        // The factory gets this repository itself, not only the service, so transaction pages are
        // loaded through the repository's members.
        Pager(
            config = pagingConfig,
            pagingSourceFactory = TransactionsPagingSourceFactory(
                repository = this@RewardsRepositoryImpl,
                accountId = accountId,
            )
        ).flow.cachedIn(scope)
    }

    override suspend fun getChallenge(challengeId: String) = requestWrapper.wrapper {
        val accountId = getAccountId()
        val challengesUrl = buildAccountUrl(accountId)

        // Requests a single item (page 0, size 1) filtered by challengeId from the same account
        // URL the paged list uses.
        val challenge = service.getChallenges(
            url = challengesUrl,
            challengeId = challengeId,
            executionMethod = getExecutionMethods(),
            page = 0,
            pageSize = 1,
            groupVariants = developmentFeatureFlag.isChallengesFlowEnabled(),
            inventoryDate = getDeliveryWindowsReward(),
        )

        // The result is whatever firstActiveChallenge picks from the returned list for the current
        // multi-contract mode.
        challenge.challenges.firstActiveChallenge(isMultiContract())
    }

    override suspend fun acceptChallenge(challengeId: String): ApiResult<Unit, RewardsError> = requestWrapper.wrapper {
        // Both tokens are replaced in the challengeAccept template before the call; getAccountId()
        // runs after the challenge id is substituted.
        service.submitRedemption(
            rewardsEndpoints.challengeAccept
                .replace(challengeIdPlaceholder, challengeId)
                .replace(accountIdPlaceholder, getAccountId())
        )
    }

    override suspend fun completeChallenge(challengeId: String): ApiResult<Unit, RewardsError> = requestWrapper.wrapper {
        // Same URL building as acceptChallenge, against the challengeComplete template, sent
        // through submitClaim.
        service.submitClaim(
            rewardsEndpoints.challengeComplete
                .replace(challengeIdPlaceholder, challengeId)
                .replace(accountIdPlaceholder, getAccountId())
        )
    }

    override suspend fun uploadPhoto(file: MultipartBody.Part, challengeId: String): ApiResult<Unit, RewardsError> = requestWrapper.wrapper {
        // The photo part goes to the rewardsPhotoUpload template with both tokens filled in.
        service.uploadChallengeFile(
            rewardsEndpoints.rewardsPhotoUpload
                .replace(challengeIdPlaceholder, challengeId)
                .replace(accountIdPlaceholder, getAccountId()),
            file
        )
    }

    override suspend fun getEnrollment() = requestWrapper.wrapper {
        // The enrollment URL needs only the account token, since no challenge id is involved.
        val dataResponse =
            service.getChallengeStatus(
                rewardsEndpoints.enrollment.replace(accountIdPlaceholder, getAccountId())
            )
        // The stored Rewards gets the response's points as its tier and a balance of 0, so after
        // this call the store shows a zero balance until getHub or getRewards writes a real one.
        rewardsPrefsProvider.setRewards(
            Rewards(
                balance = 0,
                tier = dataResponse.points
            )
        )
        EnrollmentMapper.toEnrollment(dataResponse)
    }

    override suspend fun enroll() = requestWrapper.wrapper {
        val accountId = getAccountId()
        // The account is both redeemer and redeemed in the enrollment request.
        val redeemRequest = RedeemRequest(
            redeemerId = accountId, redeemedId = accountId
        )
        // The endpoint is the multi-contract or single-contract rewards template, sent without
        // token replacement.
        val rewards = service.redeemChallenge(getEnrollmentEndpoint(), redeemRequest).toRewards()
        rewardsPrefsProvider.setRewards(rewards)
        rewards
    }

    /**
     * Optional part of the hub: any failure, including URL building through getAccountId(), yields
     * null so the hub still loads without challenges.
     */
    private suspend fun getClubBHubChallenges(): ClubBChallenges? {
        val url = buildClubBHubChallengesUrl(getAccountId())
        return try {
            val challengeClubB = service.getChallengeSummary(
                url = url,
                executionMethod = getExecutionMethods(),
                groupVariants = developmentFeatureFlag.isChallengesFlowEnabled(),
                inventoryDate = getDeliveryWindowsReward()
            )
            // Challenges are mapped with the current multi-contract mode.
            challengeClubB.toClubBChallenges(isMultiContract())
        } catch (throwable: Throwable) {
            null
        }
    }

    /**
     * The required part of the hub. Unlike the other hub parts it has no catch here, so its
     * failure propagates out of getClubBHub.
     */
    private suspend fun getHub(): ClubBHub {
        // The full account is fetched, not just the id, though only accountId is used for the URL.
        val rewardsAccount = getRewardsAccount()
        val url = rewardsEndpoints.hub.replace(accountIdPlaceholder, rewardsAccount.accountId)
        val hubResponse = service.getChallengeProgress(url)
        // Every hub load refreshes the stored balance and tier from the response.
        rewardsPrefsProvider.setRewards(
            Rewards(
                balance = hubResponse.balance,
                tier = hubResponse.tier
            )
        )
        return ClubBHubMapper.toClubBHub(hubResponse)
    }

    /**
     * Returns null on any failure. The categories are mapped with the default store id, which
     * getRewardsAccount sets only in multi-contract mode and leaves null otherwise.
     */
    private suspend fun getClubBHubCategories(): List<ClubBCategory>? {
        val url = buildClubBHubCategoriesUrl(getAccountId())
        return try {
            service
                .getClubBHubCategories(url)
                .categories
                .let { ClubBCategoryMapper.toClubBCategories(it, getRewardsAccount().defaultStoreId) }
        } catch (throwable: Throwable) {
            null
        }
    }

    /**
     * Returns null when the redeemable flag is off for the current delivery-center ids, or when
     * any step throws.
     */
    private suspend fun getClubBHubRedeemables(): ClubBHubRedeemables? {
        val deliveryCenterIds = getDeliveryCenterIds()

        // The delivery-center ids may be null when that feature is off or the lookup failed; the
        // flag check receives that null as is.
        if (!featureFlag.isRedeemableEnabled(deliveryCenterIds)) {
            return null
        }
        return try {
            val url = getClubBHubRedeemableUrl()
            // Uses the redemption-flow flag for variant grouping, not the challenges-flow flag the
            // challenge calls use.
            val response = service.getChallengeRewards(
                url = url,
                groupVariants = developmentFeatureFlag.isRedemptionFlowEnabled(),
                inventoryDate = getDeliveryWindowsReward(),
            ).toClubBHubRedeemables(
                lineLimit = getDropdownIncrementLineLimits(),
                isMultiContract = isMultiContract(),
                isFeaturedRedemptionEnabled = true
            )
            response
        } catch (throwable: Throwable) {
            println(throwable)
            null
        }
    }

    /**
     * Returns the mapped vendors, or null on any failure. It is used both for the hub's vendor
     * list and as the source of delivery-center ids.
     */
    private suspend fun getHubVendors() = try {
        val vendors = service.getChallengeDetail(
            rewardsEndpoints.hubVendors.replace(accountIdPlaceholder, getAccountId())
        )
        vendors.toClubBHubVendors()
    } catch (throwable: Throwable) {
        null
    }

    override suspend fun getClubBHub() = requestWrapper.wrapper {
        // coroutineScope lets the four async parts run in parallel and makes the block wait for
        // all of them before returning.
        coroutineScope {
            // The combos flow is only created here; nothing is collected until a caller collects
            // the mapped flow.
            val combosFlow = fetchCombos()
            val hub = async { getHub() }
            val categories = async { getClubBHubCategories() }
            val challenges = async { getClubBHubChallenges() }
            val redeemables = async { getClubBHubRedeemables() }

            // Redeemables are awaited first because the combos depend on them.
            val redeemablesValue = redeemables.await()

            // Combos exist only when redeemables loaded, and they are built from the priority
            // redeemables joined with the cart combo flow.
            val combos = if (redeemablesValue != null) {
                val redeemablesCombos = redeemablesValue.priorityRedeemables
                combosFlow.mapToCombos(Combos(redeemablesCombos))
            } else {
                null
            }

            // Kotlin evaluates the receiver first and then the arguments in order, so
            // getHubVendors() runs only after the hub has been awaited, in sequence rather than in
            // parallel with the other parts.
            hub.await().copy(
                redeemable = redeemablesValue,
                vendors = getHubVendors(),
                combos = combos,
                categories = categories.await(),
                challenges = challenges.await()
            )
        }
    }

    override suspend fun getRedeemablesFilters() = requestWrapper.wrapper {
        // With cart redemption on, the item-based filters endpoint is used instead of the
        // redeemables one.
        val endPoint = if(featureFlag.isCartRedemptionEnabled()){
            rewardsEndpoints.redeemableItemsFilters
        } else {
            rewardsEndpoints.redeemablesFilters
        }
        val redeemableUrl = endPoint.replace(accountIdPlaceholder, getAccountId())
        service.getChallengeTypes(redeemableUrl).toFilters()
    }

    override suspend fun getChallengesFilters() = requestWrapper.wrapper {
        // The multi-contract mode chooses the endpoint here, and getFilters checks it again.
        val url = getChallengesEndpoint(isMultiContractEnabled = isMultiContract())
            .replace(accountIdPlaceholder, getAccountId())
        getFilters(url, getExecutionMethods())
    }

    private suspend fun getFilters(
        url: String,
        executionMethods: Set<ExecutionMethodEnum>
    ): Filters {
        // Filters are only supported in multi-contract mode. Otherwise the exception is thrown
        // inside the wrapper rather than a request being made.
        return if (isMultiContract()) {
            val response = service.getChallengeFilters(
                url = url,
                executionMethod = executionMethods
            )
            response.toFilters()
        } else {
            throw InvalidFilterListException("Filter unavailable when it is not multi-contract")
        }
    }

    override suspend fun addItemsToCart(skuList: List<Sku>): ApiResult<List<Sku>, RewardsError> =
        requestWrapper.wrapper {
            // Every SKU goes to the cart in one insert, which returns a single cart id.
            val products = skuList.toRegularProducts()
            val cartId = cartRewardService.insertRewardProducts(products)

            // The same SKU objects are changed in place to carry the cart id and returned, so the
            // caller's list also sees the change.
            skuList.map { sku ->
                sku.cartId = cartId
                sku
            }
        }

    override suspend fun purchaseSingleAddItemsToCart(skuList: List<Sku>): ApiResult<List<Sku>, RewardsError> =
        requestWrapper.wrapper {
            // Quantities are raised by what is already in the cart. For example, 2 selected with 3
            // in the cart inserts 5. These are copies, so the originals keep quantitySelected.
            val skuWithQuantity = populateSkuTruckQuantity(skuList).map { sku ->
                sku.copy(quantitySelected = sku.quantitySelected + sku.truckQuantity)
            }

            val products = skuWithQuantity.toRegularProducts()
            val cartId = cartRewardService.insertRewardProducts(products)

            // The returned list holds the original objects, which now carry their truck quantities
            // from populateSkuTruckQuantity and the new cart id, with quantitySelected unchanged.
            skuList.map { sku ->
                sku.cartId = cartId
                sku
            }
        }

    /**
     * Writes into each SKU and each of its variants the quantity of the matching cart item, and
     * returns the same list it was given.
     */
    private suspend fun populateSkuTruckQuantity(skuList: List<Sku>): List<Sku> {
        // An empty list returns early so no cart lookup is made.
        if (skuList.isNullOrEmpty()) {
            return skuList
        }
        // One lookup covers all ids gathered by collectSkuIds, and every SKU and variant is then
        // matched against that response.
        val skuResponse = cartRewardService.getRegularItemsById(skuList.collectSkuIds())

        skuList.forEach { sku ->
            sku.truckQuantity = skuResponse.findTruckQuantity(sku.id)
            sku.variants?.forEach { variant ->
                variant.truckQuantity = skuResponse.findTruckQuantity(variant.id)
            }
        }

        return skuList
    }

    /**
     * Returns the quantity of the first cart item with the given id, or 0 when none matches.
     */
    private fun List<CartItem>.findTruckQuantity(id: String): Int {
        return firstOrNull { cartItem -> cartItem.id == id }?.quantity ?: 0
    }

    override suspend fun getPointsToBeEarned(itemId: List<String>) = requestWrapper.wrapper {
        // Only the account token is filled in; the item ids go to the service separately.
        val requestUrl = rewardsEndpoints.pointsToEarn.replace(accountIdPlaceholder, getAccountId())
        PointsToBeEarnedMapper.toPointsToBeEarned(
            service.getItemsByIds(
                url = requestUrl,
                itemId = itemId
            )
        )
    }

    override suspend fun getChallengeSkusQuantityFromCart(challenge: Challenge) =
        requestWrapper.wrapper {
            // The SKUs come from the challenge's execution, which may be missing.
            val skus: List<Sku>? = challenge
                .execution
                ?.sku

            // Without SKUs the quantity is 0 and the cart is not read. Otherwise the cart
            // quantities of those SKUs are summed: items holding 2 and 3 give 5.
            val skuQuantity = if (skus.isNullOrEmpty()) {
                0
            } else {
                cartRewardService.getRegularItemsById(skus.map { it.id })
                    .map { it.quantity }
                    .sum()
            }

            // When execution is null, the safe call leaves it null and the computed quantity is
            // dropped.
            challenge.copy(execution = challenge.execution?.copy(quantityLeft = skuQuantity))
        }

    override fun getLocale() = beesConfiguration.getLocale()

    override suspend fun getRewards() = requestWrapper.wrapper {
        // Here the account id is appended to the end of the endpoint rather than replacing a
        // token.
        val rewards = service.getChallengeHistory(
            getEnrollmentEndpoint() + getAccountId()
        ).toRewards()
        // Like enroll, this stores the fetched rewards before returning them.
        rewardsPrefsProvider.setRewards(rewards)
        rewards
    }

    override suspend fun addComboToCart(combo: Combo) = requestWrapper.wrapper {
        // The combo goes to the cart with all of its variants, and the passed combo is changed in
        // place to carry the cart id.
        val cartId = cartRewardService.insertRewardProducts(((combo.variants ?: emptyList()) + combo).mapCombosToRewards())
        combo.cartId = cartId
        combo
    }

    override suspend fun getRedeemablesWithCart(
        filtersParams: FiltersParams?
    ): ApiResult<Flow<Combos>, RewardsError> = requestWrapper.wrapper {
        // The delivery-center ids decide whether featured redemption applies to this listing.
        val deliveryCenterIds = getDeliveryCenterIds()
        val isFeaturedRedemptionEnabled = featureFlag.isRedeemableEnabled(deliveryCenterIds)
        // Single-contract mode uses the plain redeemables template, while multi-contract mode uses
        // getRedeemableEndpoint, which already has the account filled in.
        val rewardsUrl = if (!isMultiContract()) {
            rewardsEndpoints.redeemables.replace(accountIdPlaceholder, getAccountId())
        } else {
            getRedeemableEndpoint()
        }
        val queryString = buildQueryString(filtersParams?.filters)
        // The second replacement finds no token left in either branch's URL; the filter query is
        // then appended.
        val completeUrl = rewardsUrl.replace(accountIdPlaceholder, getAccountId()) + queryString
        val sortOption = resolveSortOption(
            filtersParams?.sortOption,
            isFeaturedRedemptionEnabled = isFeaturedRedemptionEnabled
        )

        // The remote combos are fetched once, then joined with the live cart flow, so cart changes
        // update the emitted quantities without another request.
        val combosRemote = service.getRedeemable(
            url = completeUrl,
            orderBy = sortOption,
            groupVariants = developmentFeatureFlag.isRedemptionFlowEnabled(),
            inventoryDate = getDeliveryWindowsReward()
        ).toCombos(
            isMultiContract = isMultiContract(),
            isFeaturedRedemptionEnabled = isFeaturedRedemptionEnabled
        )

        fetchCombos().mapToCombos(combosRemote)
    }

    /**
     * Read from the general configs on each call; the hub passes it to the redeemables mapper as
     * the line limit.
     */
    override fun getDropdownIncrementLineLimits(): Int {
        return generalRepository.getConfigs().dropdownIncrementLineLimits
    }

    /**
     * The multi-contract or single-contract rewards template, used by enroll and getRewards.
     */
    private fun getEnrollmentEndpoint(): String {
        return if (isMultiContract()) {
            rewardsEndpoints.rewardsMulticontract
        } else {
            rewardsEndpoints.rewards
        }
    }

    /**
     * Cart redemption picks the item-based endpoint; otherwise the multi-contract redeemables
     * endpoint is used. The account token is replaced in both cases.
     */
    private suspend fun getRedeemableEndpoint(): String {
        return (if(featureFlag.isCartRedemptionEnabled()){
            rewardsEndpoints.redeemableItems
        } else {
            rewardsEndpoints.redeemablesMulticontract
        }).replace(accountIdPlaceholder, getAccountId())
    }

    // With featured redemption on, an unset sort falls back to relevance ordering.
    private fun resolveSortOption(sortOption: String?, isFeaturedRedemptionEnabled: Boolean): String? {
        return if (sortOption == null && isFeaturedRedemptionEnabled) "RELEVANCE" else sortOption
    }

    /**
     * Builds the whole account on each call, so each use also writes the account to the store.
     */
    private suspend fun getAccountId(): String {
        return getRewardsAccount().accountId
    }

    private suspend fun getRewardsAccount(): RewardsAccount {
        // A missing current account id becomes an empty string rather than null.
        val currentAccountId = userRepository.getCurrentAccountId().orEmpty()
        // Takes only the first value emitted by the user flow, so this suspends until a user value
        // is emitted.
        val user = userRepository.getCurrentUser().first()
        val currentAccount = user?.currentAccount
        val currentMultiContractAccount = user?.currentMultiContractAccount
        val storeInfo = currentMultiContractAccount?.storeInfo
        val currentStore = storeInfo?.currentStore
        val defaultStore = storeInfo?.defaultStore

        // In multi-contract mode the name and vendor come from the multi-contract account's
        // current store; otherwise they come from the plain current account.
        val displayName = if (isMultiContract()) {
            currentMultiContractAccount?.displayName.orEmpty()
        } else {
            currentAccount?.name.orEmpty()
        }
        val userId = user?.userID.orEmpty()
        val vendorId = if (isMultiContract()) {
            currentStore?.vendorId
        } else {
            currentAccount?.vendorId
        }
        // The current store id is taken from the multi-contract store info in either mode and is
        // null when that info is absent.
        val currentStoreId = currentStore?.id
        // A default store id is only set in multi-contract mode.
        val defaultStoreId = if (isMultiContract()) {
            defaultStore?.id
        } else {
            null
        }

        val rewardsAccount = RewardsAccount(
            currentAccountId,
            displayName,
            userId,
            vendorId = vendorId,
            currentStoreId = currentStoreId,
            defaultStoreId = defaultStoreId
        )

        // Each resolution overwrites the stored account with this snapshot.
        rewardsPrefsProvider.setRewardsAccount(rewardsAccount)
        return rewardsAccount
    }

    /**
     * Read on each call, so the mode can differ between two calls inside one request.
     */
    private fun isMultiContract(): Boolean =
        multiContractFirebaseRepository.isMultiContractEnabled()

    /**
     * Null or empty filters add no parameters. Items are grouped by their query parameter, keeping
     * the order in which each key first appears, and every id is appended: brand 1, brand 2 and
     * type 3 give ?brand=1&brand=2&type=3, with Uri.Builder encoding the values.
     */
    fun buildQueryString(filterItems: List<FilterItem>?): String {
        return Uri.Builder().apply {
            filterItems
                ?.groupBy { it.queryParam }
                ?.forEach { (key, values) ->
                    values.forEach { appendQueryParameter(key, it.id) }
                }
        }.build().toString()
    }

    /**
     * Multi-contract mode uses the promotions filters path, and single-contract mode uses the
     * plain challenges template.
     */
    private fun buildAccountUrl(accountId: String): String {
        val challengesEndpoint = if (isMultiContract()) {
            rewardsEndpoints.challengesWithPromotions.challengesFiltersPath
        } else {
            rewardsEndpoints.challenges
        }
        return challengesEndpoint.replace(accountIdPlaceholder, accountId)
    }

    /**
     * The hub challenges URL, using the promotions path in multi-contract mode.
     */
    private fun buildClubBHubChallengesUrl(accountId: String) =
        (if (isMultiContract()) {
            rewardsEndpoints.challengesWithPromotions.clubBHubChallengesPath
        } else {
            rewardsEndpoints.clubBHubChallenges
        }).replace(accountIdPlaceholder, accountId)

    /**
     * The hub categories URL, using the multi-contract variant when that mode is on.
     */
    private fun buildClubBHubCategoriesUrl(accountId: String) =
        (if (isMultiContract()) {
            rewardsEndpoints.clubBHubCategoriesMulticontract
        } else {
            rewardsEndpoints.clubBHubCategories
        }).replace(accountIdPlaceholder, accountId)


    /**
     * Picks the redeemable template by the cart redemption flag, with the account token still
     * unreplaced.
     */
    private fun buildClubBHubRedeemableUrl(): String =
        if (featureFlag.isCartRedemptionEnabled()) {
            rewardsEndpoints.clubBHubRedeemableItems
        } else {
            rewardsEndpoints.clubBHubRedeemable
        }

    /**
     * Fills the account into the template chosen by buildClubBHubRedeemableUrl.
     */
    private suspend fun getClubBHubRedeemableUrl(): String =
        buildClubBHubRedeemableUrl()
            .replace(accountIdPlaceholder, getAccountId())

    /**
     * The endpoint for the challenge filters request, chosen by the given flag rather than reading
     * the mode again.
     */
    private fun getChallengesEndpoint(isMultiContractEnabled: Boolean): String {
        return if (isMultiContractEnabled) {
            rewardsEndpoints.challengesWithPromotions.challengesPath
        } else {
            rewardsEndpoints.challengesFilters
        }
    }

    /**
     * Returns the delivery-center ids for the current account, with the result cached by account
     * id in the memory store. It returns null when the feature is off, when the lookup failed or
     * when anything throws.
     */
    private suspend fun getDeliveryCenterIds(): String? {
        return try {
            if (!featureFlag.isDeliveryCenterEnabled()) {
                return null
            }
            // Despite its name, this value is the account id and serves as the cache key.
            val url = getAccountId()
            when (val state = rewardsMemoryProvider.getState(url)) {
                is DeliveryCenterState.NotLoaded -> {
                    // Only the NotLoaded state triggers a vendor fetch. A failed or null result is
                    // stored as Error, so later calls for this account return null without
                    // retrying as long as that state is kept.
                    val deliveryCenterIdsBody = getHubVendors()?.joinIdsWithBrackets()
                    val newState = if (deliveryCenterIdsBody == null)
                        DeliveryCenterState.Error
                    else
                        DeliveryCenterState.Success(deliveryCenterIdsBody)

                    rewardsMemoryProvider.putState(
                        url, state = newState
                    )
                    deliveryCenterIdsBody
                }

                is DeliveryCenterState.Error -> null
                is DeliveryCenterState.Success ->
                    state.ids
            }
        } catch (throwable: Throwable) {
            null
        }
    }

    /**
     * All execution methods are allowed only when multi-contract mode and the execution-methods
     * flag are both on; otherwise the fixed five are used.
     */
    fun getExecutionMethods(): Set<ExecutionMethodEnum> {
        return if (isMultiContract() && developmentFeatureFlag.isExecutionMethodsEnabled()) {
            ExecutionMethodEnum.entries.toSet()
        } else {
            setOf(
                ExecutionMethodEnum.MARK_COMPLETE,
                ExecutionMethodEnum.TAKE_PHOTO,
                ExecutionMethodEnum.PURCHASE,
                ExecutionMethodEnum.PURCHASE_MULTIPLE,
                ExecutionMethodEnum.PURCHASE_MULTIPLE_VOLUME_FIXED
            )
        }
    }

    /**
     * The inventory date sent with challenge and redeemable requests, fetched again on each call.
     */
    suspend fun getDeliveryWindowsReward(): String = deliveryWindowsV2RewardService.getDeliveryWindowsReward()

    /**
     * A flow of cart reward products limited to the three types in rewardProductTypes.
     */
    fun fetchCombos(): Flow<List<RewardsProduct>> =
        cartRewardService.fetchCombosReward(rewardProductTypes)

    /**
     * For each cart emission, copies the cart quantities onto the combos and their variants.
     */
    fun Flow<List<RewardsProduct>>.mapToCombos(combos: Combos): Flow<Combos> =
        MapToCombosFlow(this, combos)

    // The members the repository's pieces (GetClubBHub, AddComboToCart, the paging source
    // factories...) reach, under the names they call them.
    internal fun getRewardsApiService() = service
    internal fun getCartRewardService() = cartRewardService
    internal fun invokeEndpoints() = rewardsEndpoints
    internal suspend fun invokeHub() = getHub()
    internal suspend fun invokeClubBHubChallenges() = getClubBHubChallenges()
    internal suspend fun invokeClubBHubCategories() = getClubBHubCategories()
    internal suspend fun invokeClubBHubRedeemables() = getClubBHubRedeemables()
    internal suspend fun invokePopulateSkuTruckQuantity(skuList: List<Sku>) = populateSkuTruckQuantity(skuList)

    companion object {
        // The cart product types that count as combos when the combo flow is read from the cart.
        private val rewardProductTypes = listOf(
            CartRewardService.RewardProductType.DT,
            CartRewardService.RewardProductType.DT_3P,
            CartRewardService.RewardProductType.REDEEMABLE
        )
    }
}
