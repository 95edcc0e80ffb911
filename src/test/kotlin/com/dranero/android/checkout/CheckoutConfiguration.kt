package com.dranero.android.checkout

import com.dranero.android.beesdatasource.datasource.cartcheckoutpayment.repository.CCPExperimentsRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.data.provider.ConfigurationProvider
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import org.koin.core.scope.Scope
import unnamed.AppLogger
import unnamed.CheckoutAccountMapper
import unnamed.DeliveryDateFeatureFlag
import unnamed.FeatureFlagsMapper
import unnamed.SdkFeatureFlags

/** The checkout's configuration use case as its definitions build it, over the data layer in the graph. */
internal fun Scope.fetchConfigurationUseCase() = FetchConfigurationUseCase(
    ConfigurationProvider(
        get(), get(), get<CheckoutRepository>(), get(), get<PaymentMethodRepository>(),
        FeatureFlagsMapper(), CheckoutAccountMapper(), get(),
        DeliveryDateFeatureFlag(get<SdkFeatureFlags>()), unnamed.ToggleOptimizelyFeatureFlag(get<SdkFeatureFlags>()),
        get(), get<CCPExperimentsRepository>()
    ),
    AppLogger(), get(), CartCheckoutDispatcherProvider()
)
