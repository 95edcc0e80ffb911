package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.InstanceContext
import unnamed.QuantifierStateMapper

/**
 * Built with no arguments, so the scope and instance context go unused.
 */
internal val QuantifierStateMapperFactory: (Scope, InstanceContext) -> QuantifierStateMapper = { _,
    _,
    ->
    QuantifierStateMapper()
}
