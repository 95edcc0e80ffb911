package com.dranero.android.orderhistory.core

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.order.models.firebaseremoteconfig.FeesTranslation
import com.dranero.android.beesdatasource.datasource.order.models.firebaseremoteconfig.OrderConfigs
import com.dranero.android.beesdatasource.datasource.order.models.firebaseremoteconfig.OrderEndpoints
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale
import unnamed.FeatureFlagProvider

/**
 * The order history's settings: the endpoints and flags of the remote config `order_configuration`
 * (read on each call), the multi-contract flag and the app's locale.
 */
class OrderHistoryConfiguration(
    firebaseProvider: FirebaseRemoteConfigProvider,
    private val featureFlagProvider: FeatureFlagProvider
) : ModuleFirebaseRemoteConfigProvider<OrderEndpoints, OrderConfigs>(firebaseProvider) {

    override fun getKey(): String = "order_configuration"

    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<OrderEndpoints, OrderConfigs>?>() {}.type

    val locale: Locale
        get() = Locale.getDefault()

    val orderListV3: String
        get() = getEndpoints().orderListV3

    val isMultiContractEnabled: Boolean
        get() = featureFlagProvider.isEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)

    val isErpOrderNumberPrioritized: Boolean
        get() = getEnvironmentConfiguration().configs?.isErpOrderNumberPrioritized ?: false

    private val configs: OrderConfigs?
        get() = getEnvironmentConfiguration().configs

    /** Whether an order shows what changed since it was placed (quantities, totals). */
    fun orderTransparencyEnabled(featureFlag: FeatureFlagProvider): Boolean =
        configs?.isOrderTransparencyEnabled ?: false

    /** The Hexa DSM screens (`isHexaDsmEnabled`); off, the legacy forms. */
    val isOrderHistoryHexaDsmEnabled: Boolean
        get() = configs?.isOrderHistoryHexaDsmEnabled ?: false

    /** The redesigned details (`isOrderDetailsRedesignEnabled`); off, the legacy details. */
    val isOrderDetailsRedesignEnabled: Boolean
        get() = configs?.isOrderDetailsRedesignEnabled ?: false

    val isReorderEnabled: Boolean
        get() = configs?.isReorderEnabled ?: false

    val isOrderHelpSupportEnabled: Boolean
        get() = configs?.isOrderHelpSupportEnabled ?: false

    val isOrderProductQuantityEditEnabled: Boolean
        get() = configs?.isOrderProductQuantityEditEnabled ?: false

    val isOrderDeliveryDateEditEnabled: Boolean
        get() = configs?.isOrderDeliveryDateEditEnabled ?: false

    /** The fees' and taxes' names by language. */
    val feesTranslationList: List<FeesTranslation>?
        get() = configs?.feesTranslationList
}
