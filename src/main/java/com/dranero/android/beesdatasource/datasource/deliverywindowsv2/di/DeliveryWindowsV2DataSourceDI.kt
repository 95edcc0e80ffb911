/*
 * Wires the delivery-windows feature into Koin. The Retrofit service is created once and shared.
 * The repository and the reward service are built anew on each request, each from the dependency
 * registered before it.
 */
package com.dranero.android.beesdatasource.datasource.deliverywindowsv2.di

import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.integration.DeliveryWindowsV2RewardService
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.remote.DeliveryWindowsV2Service
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.repository.DeliveryWindowsV2Repository
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.repository.DeliveryWindowsV2RepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

object DeliveryWindowsV2DataSourceDI {
    val module = module {
        // A single, so the Retrofit proxy is made once per Koin container and every repository
        // built below shares it.
        single {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "DeliveryWindowsV2DataSourceDI-DeliveryWindowsV2Service")
            ).create(DeliveryWindowsV2Service::class.java)
        }
        // The three get() calls resolve, by type, the service, the browse remote-config provider
        // and the user repository that the constructor takes.
        factory<DeliveryWindowsV2Repository> { DeliveryWindowsV2RepositoryImpl(get(), get(), get()) }
        factory { DeliveryWindowsV2RewardService(get()) }
    }
}
