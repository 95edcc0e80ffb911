/*
 * Holds a single Koin module for the location data source, built once from
 * LocationDataSourceDIModuleDefinition and returned by getModule.
 */
package com.dranero.android.beesdatasource.datasource.location.di

import org.koin.core.module.Module
import org.koin.dsl.module

object LocationDataSourceDI {

    private val module = module(override = false, createdAtStart = false,
        moduleDeclaration = LocationDataSourceDIModuleDefinition
    )

    fun getModule(): Module = module

}
