/*
 * Reports the last request's trace ID by reading it, on each call, from a lazily Koin-injected
 * service factory.
 */
package com.dranero.android.beerrecommender.core.wrapper

import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.java.KoinJavaComponent

class NetworkWrapperImp: NetworkWrapper {

    private val serviceFactory: ServiceFactoryDI by KoinJavaComponent.inject(ServiceFactoryDI::class.java)

    override fun getRequestTraceID() = serviceFactory.lastRequestTraceID
}
