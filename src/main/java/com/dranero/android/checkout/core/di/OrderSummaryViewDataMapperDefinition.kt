/*
 * Builds OrderSummaryViewDataMapper with the locale taken from BeesConfigurationRepository.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import org.koin.core.definition.Definition
import unnamed.OrderSummaryViewDataMapper

/**
 * getLocale() runs once when Koin executes this lambda, so each mapper instance keeps the locale
 * it was created with.
 */
internal val OrderSummaryViewDataMapperDefinition: Definition<OrderSummaryViewDataMapper> = {
    val configurationRepository: BeesConfigurationRepository = get()
    OrderSummaryViewDataMapper(locale = configurationRepository.getLocale())
}
