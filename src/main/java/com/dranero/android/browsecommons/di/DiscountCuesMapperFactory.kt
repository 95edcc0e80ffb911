package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.DiscountCuesMapper
import unnamed.InstanceContext

/**
 * This factory is public, unlike most here, and builds the mapper without dependencies.
 */
val DiscountCuesMapperFactory: (Scope, InstanceContext) -> DiscountCuesMapper = { _, _ ->
    DiscountCuesMapper()
}
