/*
 * Builds recommendation requests from the current account, a feature flag and the latest delivery
 * date, fetches them through the remote provider, and then aligns every returned item with what is
 * already in the cart. Endpoints and configs are read straight from the Firebase remote-config
 * provider. The multi-contract flag decides which account flow getAccount reads, and
 * isMultiContract reports that same flag. getRecommendation awaits the delivery date, resolves
 * vendor ids, builds the params, calls the remote provider, and finally mutates the returned model
 * through syncWithCart before handing it back.
 */
package com.dranero.android.beerrecommender.data.repository

import com.dranero.android.beerrecommender.data.dto.ASAccountDTO
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASAccountModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.data.model.ASServiceParamsModel
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderConfigs
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderEndpoints
import com.dranero.android.beerrecommender.data.providers.RecommenderFirebaseRemoteConfigProvider
import com.dranero.android.beerrecommender.data.providers.RecommenderRemoteProvider
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.repository.DeliveryWindowsV2Repository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import kotlinx.coroutines.flow.first
import unnamed.FeatureFlagProvider

class RecommenderRepositoryImpl(
    private val firebaseProvider: RecommenderFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository,
    private val remoteProvider: RecommenderRemoteProvider,
    private val sdkFeatureFlagsDI: FeatureFlagProvider,
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val deliveryWindowsV2Repository: DeliveryWindowsV2Repository,
) : RecommenderRepository {
    private suspend fun getDeliveryDate() = deliveryWindowsV2Repository.getLatestDeliveryDate()

    override fun getEndpoints(): RecommenderEndpoints = firebaseProvider.endpoints

    // Resets every recommended item, then copies quantities of the items already in the cart.
    private suspend fun syncWithCart(model: ASRecommendationModel) {
        // Only the first emission of the cart flow is taken, so cart changes made after this call
        // do not reach the model.
        val productsInCart = cartAlgoSellingService.fetchAlgoSellingProducts().first()
        model.items.forEach { product ->
            product.addedToCart = false
            product.cartQuantity = 0
            // Items not found in the cart fall back to the suggested quantity as their current
            // quantity.
            product.currentQuantity = product.suggestedQuantity

            // Matching is by id, and with firstOrNull a duplicate id in the cart only contributes
            // its first entry.
            productsInCart.firstOrNull { it.id == product.id }?.let {
                product.addedToCart = true
                product.cartQuantity = it.quantity
                product.currentQuantity = it.quantity
            }
        }
    }

    override suspend fun getPartnerStore(): String? {
        // Yields null when there is no current account or when vendor or participation data is
        // absent anywhere along the chain.
        return userRepository.getCurrentAccount().first()?.vendor?.vendorParticipation?.partnerStore
    }

    override suspend fun getAccount(): ASAccountModel =
        if (sdkFeatureFlagsDI.isEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)) {
            ASAccountDTO().toDomain(userRepository.getCurrentMultiContractAccount().first())
        } else {
            ASAccountDTO().toDomain(userRepository.getCurrentAccount().first())
        }

    override suspend fun getRecommendation(
        useCase: ASUseCaseEnum,
        vendorIds: List<String>?,
        vendorItemId: String?,
        sortFilterParams: Map<String, String>?,
        vendorId: String?,
        filterProductByVendorId: Boolean?,
        page: Int?,
        pageSize: Int?
    ): ASRecommendationModel {
        val deliveryDate = getDeliveryDate()
        // A non-null vendorIds list wins over vendorId; for example, vendorIds null and vendorId
        // "v1" gives ["v1"], and both null gives null.
        val formattedVendorIds = vendorIds ?: vendorId?.let { listOf(it) }

        val params = ASServiceParamsModel(
            getEndpoints().algoSellingGlobalBusinessUrl,
            getAccount().accountId,
            useCase,
            getAccount().storeId,
            formattedVendorIds,
            vendorItemId,
            sortFilterParams,
            deliveryDate = deliveryDate,
            filterProductByVendorId = filterProductByVendorId,
            page = page,
            pageSize = pageSize
        )

        // apply returns the same model instance after syncWithCart, so the caller receives
        // cart-aligned quantities.
        return remoteProvider.getRecommendation(params).apply { syncWithCart(this) }
    }

    override fun getConfigs(): RecommenderConfigs = firebaseProvider.configs

    override suspend fun hasEnforcementEnabled(): Boolean? =
        userRepository.getCurrentAccount().first()?.vendor?.vendorParticipation?.enforcementEnabled

    override suspend fun hasUpsellEnabled(): Boolean? =
        userRepository.getCurrentAccount().first()?.vendor?.vendorParticipation?.hasUpSellEnabled

    override suspend fun isMultiContract(): Boolean =
        sdkFeatureFlagsDI.isEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)
}
