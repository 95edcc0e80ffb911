package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.data.provider.SubClientProvider
import org.koin.core.definition.Definition
import unnamed.SubClientProviderApi

/**
 * subClientItemMapper is looked up from the graph, so its binding must be declared too.
 */
internal val SubClientProviderDefinition: Definition<SubClientProviderApi> = {
    SubClientProvider(
        subClientRepository = get(),
        checkoutRepository = get(),
        subClientItemMapper = get()
    )
}
