/*
 * Provides the business-register map component as a Koin singleton, so every injection shares one
 * CustomMapView tagged with the MAP_VIEW component type.
 */
package com.dranero.android.tapwiser.di

import com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base.BaseComponentType
import com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base.BaseMapComponent
import com.dranero.android.tapwiser.businessregister.CustomMapView
import org.koin.dsl.module

object BusinessRegisterDI {
    val module = module {
        single<BaseMapComponent> { CustomMapView(BaseComponentType.MAP_VIEW) }
    }
}
