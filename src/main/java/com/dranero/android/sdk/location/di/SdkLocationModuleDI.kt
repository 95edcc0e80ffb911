/*
 * Declares the Koin dependency graph for the location SDK. Mapper, repository and the four place
 * use cases are factories, so each lookup builds a fresh instance. LocationSdk is built as a
 * ViewModel from those use cases, while PlacesCache is the one shared singleton. Any parameter
 * resolved with get() needs a matching definition in a module loaded with this one; otherwise Koin
 * fails when that instance is first requested.
 */
package com.dranero.android.sdk.location.di

import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.sdk.location.data.remote.repository.places.PlacesRepositoryImp
import com.dranero.android.sdk.location.domain.bridge.LocationSdk
import com.dranero.android.sdk.location.domain.useCase.GetPlaceDetailUseCase
import com.dranero.android.sdk.location.domain.useCase.GetPlaceLatLongUseCase
import com.dranero.android.sdk.location.domain.useCase.GetPlacesUseCase
import com.dranero.android.sdk.location.domain.useCase.GetPlacesZipCodeUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.AutocompletePredictionMapper
import unnamed.PlacesCache
import unnamed.PlacesRepository

object SdkLocationModuleDI {
    val module = module {
        factory<AutocompletePredictionMapper> { AutocompletePredictionMapper() }
        // Bound to the PlacesRepository interface, so consumers ask for the interface and receive
        // PlacesRepositoryImp; being a factory, no repository state is shared between use cases.
        factory<PlacesRepository> {
            PlacesRepositoryImp(
                placesClientProvider = get(),
                beesConfigurationRepository = get(),
            )
        }
        factory<GetPlacesUseCase> {
            GetPlacesUseCase(
                coroutineContextProvider = get<CoroutineContextProvider>(),
                placesRepository = get(),
                requestWrapper = get(),
                placesMapper = get(),
            )
        }
        factory<GetPlaceDetailUseCase> {
            GetPlaceDetailUseCase(
                contextProvider = get<CoroutineContextProvider>(),
                placesRepository = get(),
                requestWrapper = get(),
            )
        }
        factory<GetPlacesZipCodeUseCase> {
            GetPlacesZipCodeUseCase(
                coroutineContextProvider = get<CoroutineContextProvider>(),
                placesRepository = get(),
                requestWrapper = get(),
                placesMapper = get(),
            )
        }
        factory<GetPlaceLatLongUseCase> {
            GetPlaceLatLongUseCase(
                contextProvider = get<CoroutineContextProvider>(),
                placesRepository = get(),
                requestWrapper = get(),
            )
        }
        // Scoped to the ViewModel owner's lifecycle, so one owner keeps the same LocationSdk
        // across configuration changes.
        viewModel {
            LocationSdk(
                getPlacesUseCase = get(),
                getPlaceDetailUseCase = get(),
                placesZipCodeUseCase = get(),
                latLongUseCase = get(),
                sdkLogs = get(),
            )
        }
        // Unlike the factories above, one PlacesCache exists per Koin container, so its contents
        // are shared by every consumer.
        single { PlacesCache(dataSource = get()) }
    }
}
