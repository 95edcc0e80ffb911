/*
 * Backs the shopping list feature with remote-config flags and three calls to the shopping list
 * service. Each service call first resolves the current account id and the current store id, then
 * hits the shopping list endpoint taken from remote config. Those lookups run inside withContext
 * on the injected dispatcher. Product responses pass through the cart sync repository before they
 * reach the caller, while update calls return the service's flow unchanged.
 */
package com.dranero.android.shoppinglist.data.repository

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.repository.DeliveryWindowsV2Repository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.shoppinglist.data.firebaseremoteconfig.ShoppingListConfigs
import com.dranero.android.shoppinglist.data.firebaseremoteconfig.ShoppingListConfigsMapper
import com.dranero.android.shoppinglist.data.firebaseremoteconfig.ShoppingListFirebaseRemoteConfigProvider
import com.dranero.android.shoppinglist.data.models.network.ShoppingListProductForm
import com.dranero.android.shoppinglist.data.models.product.ProductList
import com.dranero.android.shoppinglist.data.network.ShoppingListService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import unnamed.DispatcherProvider

class ShoppingListRepositoryImpl(
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val shoppingListService: ShoppingListService,
    private val firebaseRemoteConfigProvider: ShoppingListFirebaseRemoteConfigProvider,
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher,
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository,
    private val cartSyncRepository: CartSyncRepository,
    private val shoppingListConfigsMapper: ShoppingListConfigsMapper,
    private val deliveryWindowsV2Repository: DeliveryWindowsV2Repository,
) : ShoppingListRepository {

    /**
     * Combines the configured locale and the raw remote flags through the mapper, along with the
     * fixed "release" argument; this call does not switch dispatchers.
     */
    override fun getRemoteConfigFlags(): ShoppingListConfigs {
        val lcl = beesConfigurationRepository.getLocale()
        val flags = firebaseRemoteConfigProvider.getConfigs()
        return shoppingListConfigsMapper.toDomain(flags, lcl, "release")
    }

    override suspend fun getShoppingListProducts(): Flow<ProductList> = withContext(dispatcher) {
        // The id is converted to text, so a null account id is sent as the text "null".
        val accountId = userRepository.getCurrentAccountId().toString()
        // The store id comes from the first value of getStores; if there is no value, no current
        // store or no id, toString on the null result gives the text "null" rather than failing.
        val shoppingListId = storeRepository
            .getStores(accountId)
            .firstOrNull()
            ?.currentStore?.id
            .toString()
        // The delivery date is read once, before the request is built, so every emission of the
        // returned flow uses the same date.
        val deliveryDate = getDeliveryDate()
        shoppingListService.getShoppingListProducts(
            firebaseRemoteConfigProvider.getEndpoints().shoppinglist,
            accountId,
            shoppingListId,
            deliveryDate,
        ).map { remoteResponse ->
            return@map cartSyncRepository
                .syncShoppingListProducts(remoteResponse, dispatcher)
                .first()
        }
    }

    /**
     * The id and type are forwarded untouched; the service receives the element id before the
     * store id.
     */
    override suspend fun updateShoppingListElement(
        id: String,
        type: String,
    ): Flow<Unit> = withContext(dispatcher) {
        val accountId = userRepository.getCurrentAccountId().toString()
        val shoppingListId = storeRepository
            .getStores(accountId)
            .firstOrNull()
            ?.currentStore?.id
            .toString()
        shoppingListService.updateShoppingListElement(
            firebaseRemoteConfigProvider.getEndpoints().shoppinglist,
            accountId,
            id,
            shoppingListId,
            type,
        )
    }

    /**
     * The whole form list goes out in a single service call, with the store id resolved the same
     * way as for fetching products.
     */
    override suspend fun updateShoppingListProducts(
        list: List<ShoppingListProductForm>,
    ): Flow<Unit> = withContext(dispatcher) {
        val accountId = userRepository.getCurrentAccountId().toString()
        val shoppingListId = storeRepository
            .getStores(accountId)
            .firstOrNull()
            ?.currentStore?.id
            .toString()
        shoppingListService.updateShoppingListProducts(
            firebaseRemoteConfigProvider.getEndpoints().shoppinglist,
            accountId,
            list,
            shoppingListId,
        )
    }

    /**
     * The date comes directly from the delivery windows repository, with no formatting or fallback
     * here.
     */
    private suspend fun getDeliveryDate(): String =
        deliveryWindowsV2Repository.getLatestDeliveryDate()

}
