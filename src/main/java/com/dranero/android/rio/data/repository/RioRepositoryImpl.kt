/*
 * Reads and saves par lists and par items through a remote API, and picks between an account-only
 * path and a store-aware path using the multi-contract feature flag. Each overriding method
 * switches to the injected dispatcher, reads the base URL from the configuration repository's
 * endpoints, and takes the account and, when needed, the current store from the user repository. A
 * fetched par list is changed in place before it is returned: it gets inventory solution types on
 * the single-contract path, par-enabled flags on every item, and quantities from the cart. The
 * flag is read again at each check, so one call can see it change partway through.
 */
package com.dranero.android.rio.data.repository

import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.rio.data.enums.PARInventorySolutionTypeEnum
import com.dranero.android.rio.data.enums.PARItemEnum
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

import unnamed.AccountMapper
import unnamed.ParListAccountModel
import unnamed.AddParItemRequest
import unnamed.DispatcherProvider
import unnamed.FeatureFlagProvider
import unnamed.ItemRemoteMapper
import unnamed.ParItemRequest
import unnamed.ParList
import unnamed.ParListApi
import unnamed.ParListRequest
import unnamed.PutParListRequest
import unnamed.RioConfigurationRepository
import unnamed.RioRepository

/**
 * Every overriding method runs its body on dispatcher, which defaults to
 * DispatcherProvider.computationDispatcher when none is passed.
 */
internal class RioRepositoryImpl constructor(
    private val rioRemoteProvider: ParListApi,
    private val rioFirebase: RioConfigurationRepository,
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher,
    private val userRepository: UserRepository,
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val sdkFeatureFlagsDI: FeatureFlagProvider,
    private val parItemRequestMapper: ItemRemoteMapper,
    ) : RioRepository {

    override suspend fun putParList(parList: ParListRequest): Unit =
        withContext(dispatcher) {

            // The single-contract path sends the request unchanged and takes the account id from
            // the signed-in account. The multi-contract path builds a PutParListRequest with the
            // store id and the items mapped by parItemRequestMapper.
            if (!isMultiContractEnabled()) {
                val rio = rioFirebase.getEndpoints().rio
                val account = getAccount()
                rioRemoteProvider.createParList(
                    url = rio,
                    accountId = account.accountId,
                    parList = parList
                )
            } else {
                val rio = rioFirebase.getEndpoints().rio
                // The account id here comes from the request itself, not from getAccount, so it
                // can differ from the signed-in account.
                val account = parList.accountId
                val storeInfo = getStoreId()

                val items = parItemRequestMapper.mapList(parList.list)

                rioRemoteProvider.updateParList(
                    url = rio,
                    parList = PutParListRequest(
                        accountId = account,
                        storeId = storeInfo,
                        parLevel = parList.parLevel,
                        list = items
                    )
                )
            }
        }

    override suspend fun putParItem(parItem: ParItemRequest): Unit =
        withContext(dispatcher) {
            // With the flag off, an existing item is updated through updateParItem. With it on,
            // addParItem sends an AddParItemRequest for the platformId, always typed
            // PARItemEnum.ITEM.
            if (!isMultiContractEnabled()) {
                val rio = rioFirebase.getEndpoints().rio
                val account = getAccount()
                rioRemoteProvider.updateParItem(
                    url = rio,
                    accountId = account.accountId,
                    parItem = parItem
                )
            } else {
                val rio = rioFirebase.getEndpoints().rio
                val account = getAccount().accountId
                val platformId = parItem.platformId
                val storeId = getStoreId()

                rioRemoteProvider.addParItem(
                    url = rio,
                    parItem = AddParItemRequest(
                        accountId = account,
                        platformId = platformId,
                        storeId = storeId,
                        type = PARItemEnum.ITEM)
                )
            }
        }

    override suspend fun getParList(): ParList? =
        withContext(dispatcher) {

            // Holds the fetched list, or null when the API returns none; the later steps only run
            // on a non-null list.
            val gh = when {
                isMultiContractEnabled() -> {
                    val rio = rioFirebase.getEndpoints().rio
                    val account = getAccount().accountId
                    val storeId = getStoreId()

                    rioRemoteProvider.getParListForStore(
                        url = rio,
                        accountId = account,
                        storeId = storeId
                    )
                }
                else -> {
                    val rio = rioFirebase.getEndpoints().rio
                    val account = getAccount().accountId

                    rioRemoteProvider.getParList(rio, account)
                }
            }

            if (!isMultiContractEnabled()) {
                // firstOrNull gives null if the flow completes without emitting. The lookup then
                // falls back to the empty name, and every type ends up null.
                val account = userRepository.getCurrentAccount().firstOrNull()
                val inventorySolutionType =
                    account?.vendor?.vendorParticipation?.inventorySolutionType

                // Unknown or missing inventory solution types map to null.
                gh?.items?.forEach { wg ->
                    wg.inventorySolution?.also { dh ->
                        dh.type = runCatching {
                            enumValueOf<PARInventorySolutionTypeEnum>(
                                inventorySolutionType ?: ""
                            )
                        }.getOrNull()
                    }
                }
            }

            gh?.let {
                // The list-level parEnabled value is copied onto each item. syncWithCart then
                // changes the same objects, so the returned list carries the cart quantities.
                it.items.forEach { item -> item.isParEnabled = it.parEnabled }
                syncWithCart(it)
            }
            gh
        }

    /**
     * first() suspends until the selected account flow emits. It throws NoSuchElementException if
     * that flow completes empty.
     */
    private suspend fun getAccount(): ParListAccountModel =
        when {
            isMultiContractEnabled() ->
                AccountMapper()
                    .map(
                        userRepository.getCurrentMultiContractAccount().first()
                    )
            else ->
                AccountMapper()
                    .map(
                        userRepository.getCurrentAccount().first()
                    )

        }

    /**
     * Unlike the overriding methods, this does not switch dispatchers, so it runs in the caller's
     * coroutine context.
     */
    suspend fun getParItem(platformId: String): Any? {
        val rio = rioFirebase.getEndpoints().rio
        val account = getAccount().accountId
        val storeId = getStoreId()

        return rioRemoteProvider.getStoreParList(
            url = rio,
            accountId = account,
            platformId = platformId,
            storeId = storeId
        )
    }

    private suspend fun getStoreId(): String {
        // If the account, its store info or its current store is null, toString on the null id
        // returns the string "null", and that string is returned.
        return userRepository.getCurrentMultiContractAccount().first()?.storeInfo?.currentStore?.id.toString()
    }

    /**
     * The flag is queried on each call and not cached, so callers that check it twice may get
     * different answers.
     */
    private fun isMultiContractEnabled(): Boolean {
        return sdkFeatureFlagsDI.isEnabled(
            MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED
        )
    }

    // Resets each item's quantities, then takes both from the matching cart product.
    private suspend fun syncWithCart(gh: ParList) {
        // The cart's products as they are now (the flow keeps emitting while the cart changes).
        cartAlgoSellingService.fetchAlgoSellingProducts()
            .first()
            .run {
                gh.items.forEach { wg ->
                    wg.quantity = 0
                    wg.cartQuantity = 0
                    // Items with no cart match keep quantity 0. If several products share an id,
                    // the first one wins.
                    firstOrNull { wg.id == it.id }?.also {
                        // Both fields take the cart quantity. For example, a cart product with the
                        // item's id and quantity 3 leaves the item with quantity 3 and
                        // cartQuantity 3.
                        wg.quantity = it.quantity
                        wg.cartQuantity = it.quantity
                    }
                }
            }
    }
}
