/*
 * Resolves one catalogue item by id. On each collection it reads remote config, builds the header
 * and query for the chosen service version, takes the first emission of the provider's flow and
 * picks the matching item. Both paths send the locale's country. Only the V3 path reads the
 * multi-contract account and can swap the item for a lot of a non-regular aging group.
 */
package com.dranero.android.beesdatasource.datasource.productlist.providers.items

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.usecase.StockControlUseCase
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Reads catalogue items through the V3 items service when remote config enables it
 * (itemsV3Enabled), else through V1. V3 asks for the multi-contract account and its current store.
 */
internal class ItemsRepositoryImpl(
    private val remote: ItemsRemoteProvider,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository,
    private val configurationRepository: BeesConfigurationRepository,
    private val stockControlUseCase: StockControlUseCase
) : ItemsRepository {

    /**
     * Gives an empty string when the locale has no country, so the country header is still sent,
     * with an empty value.
     */
    private fun getCountry(): String = configurationRepository.getLocale().country.orEmpty()

    /**
     * Configs and endpoints are read inside the flow, so each collection uses the values that are
     * current at that moment.
     */
    override fun getItemByIdAsync(itemId: String, query: ItemsQuery, isRegular: Boolean): Flow<Item?> = flow {
        val configs = browseFirebase.getConfigs()
        val endpoints = browseFirebase.getEndpoints()
        if (configs.itemsV3Enabled) {
            // first() waits for the account flow's first value. A null account drops the accountId
            // and storeId parameters instead of sending empty ones.
            val account = userRepository.getCurrentMultiContractAccount().first()
            // In map-plus-pairs the pairs override same-named keys from ItemsQuery. For example,
            // item "42" with a projection set sends projection, itemIds=42, and accountId and
            // storeId when they are known.
            val items = remote.getItemsAsyncV3(
                url = endpoints.itemsV3,
                header = mapOf(COUNTRY to getCountry()),
                query = query.toMap() + listOfNotNull(
                    ITEM_IDS to itemId,
                    account?.accountId?.let { ACCOUNT_ID to it },
                    account?.storeInfo?.currentStore?.id?.let { STORE_ID to it }
                )
            ).first()
            // The first item whose itemId or id equals the requested id wins, and no match emits
            // null.
            emit(items.firstOrNull { it.itemId == itemId || it.id == itemId }?.let { lotOf(it, isRegular) })
        } else {
            // V1 sends the account id as a header, empty when there is none, and takes the stock
            // control type from StockControlUseCase when the flow runs.
            val items = remote.getItemsAsync(
                url = endpoints.items,
                header = mapOf(ACCOUNT_ID to userRepository.getCurrentAccountId().orEmpty(), COUNTRY to getCountry()),
                query = query.toMap() + (ITEM_IDS to itemId),
                solutionType = stockControlUseCase()
            ).first()
            // Only itemId is compared here. A null Items, or a null items list, emits null.
            emit(items?.items?.firstOrNull { it.itemId == itemId })
        }
    }

    /** The regular item, or its first lot of another aging group (the item itself when it has none). */
    private fun lotOf(item: Item, isRegular: Boolean): Item =
        if (isRegular) item else item.agingGroups.firstOrNull { it.agingGroup != REGULAR } ?: item

    /**
     * Parameter and header names shared by both paths. REGULAR is the aging group that lotOf skips
     * when isRegular is false.
     */
    private companion object {
        const val REGULAR = "REGULAR"
        const val ITEM_IDS = "itemIds"
        const val ACCOUNT_ID = "accountId"
        const val STORE_ID = "storeId"
        const val COUNTRY = "country"
    }
}
