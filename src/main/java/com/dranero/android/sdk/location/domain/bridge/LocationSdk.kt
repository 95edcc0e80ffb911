/*
 * Exposes place lookups to UI observers. Each public method hands a query string to one of the
 * injected use cases, tied to viewModelScope. Non-null successes are published into a private
 * MutableLiveData that callers read through its public LiveData. Some calls chain: a zip code
 * lookup feeds its place id into getPlaceById, and a full-address search feeds its first result's
 * id into the private lat/long lookup. Failures are logged through sdkLogs, and only the
 * full-address path also raises errorFlag.
 */
package com.dranero.android.sdk.location.domain.bridge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.sdk.location.domain.useCase.GetPlaceDetailUseCase
import com.dranero.android.sdk.location.domain.useCase.GetPlaceLatLongUseCase
import com.dranero.android.sdk.location.domain.useCase.GetPlacesUseCase
import com.dranero.android.sdk.location.domain.useCase.GetPlacesZipCodeUseCase
import com.google.android.gms.maps.model.LatLng
import unnamed.AppLogger
import unnamed.LocationItem
import unnamed.PlaceInfo
import unnamed.asLiveData

class LocationSdk(
    private val getPlacesUseCase: GetPlacesUseCase,
    private val getPlaceDetailUseCase: GetPlaceDetailUseCase,
    private val placesZipCodeUseCase: GetPlacesZipCodeUseCase,
    private val latLongUseCase: GetPlaceLatLongUseCase,
    private val sdkLogs: AppLogger
) : ViewModel() {

    private val placesData = MutableLiveData<List<LocationItem>?>()
    val places: LiveData<List<LocationItem>?> = placesData.asLiveData()

    private val placeDetailData = MutableLiveData<PlaceInfo?>()
    val placeDetail: LiveData<PlaceInfo?> = placeDetailData.asLiveData()

    private val latLngData = MutableLiveData<LatLng?>()
    val latLng: LiveData<LatLng?> = latLngData.asLiveData()

    private val errorFlagData = MutableLiveData<Boolean>()
    val errorFlag: LiveData<Boolean> = errorFlagData.asLiveData()

    /**
     * A null success result is ignored, so places keeps its previous list rather than being
     * cleared.
     */
    fun getPlaces(query: String) {
        getPlacesUseCase.invoke(
            viewModelScope,
            query,
            onError = {
                sdkLogs.logError(LocationSdk::class.java.simpleName, it.message ?: "error on places call")
            },
            onSuccess = {
                it?.let { placesData.value = it }
            }
        )
    }

    fun getPlaceById(placeId: String) {
        getPlaceDetailUseCase.invoke(
            viewModelScope,
            placeId,
            onError = {
                sdkLogs.logError(LocationSdk::class.java.simpleName, it.message ?: "place detail error")
            },
            onSuccess = {
                it?.let { placeDetailData.value = it }
            }
        )
    }

    /**
     * Private, and reached only from getLatLongByFullAddress once a place id has been found.
     */
    private fun getLatLongUpdated(input: String) {
        latLongUseCase.invoke(
            viewModelScope,
            input,
            onError = {
                sdkLogs.logError(LocationSdk::class.java.simpleName, it.message ?: "latitude and longitude error")
            },
            onSuccess = {
                it?.let { latLngData.value = it }
            }
        )
    }

    /**
     * On failure the lookup is retried once with dashes stripped, so "12345-678" becomes
     * "12345678", and callClean does not retry again. A success is not published directly but
     * chains into getPlaceById, so the result arrives on placeDetail.
     */
    fun getPlacesByZipCode(zipCode: String) {
        placesZipCodeUseCase.invoke(
            viewModelScope,
            zipCode,
            onError = {
                sdkLogs.logError(LocationSdk::class.java.simpleName, it.message ?: "place detail error")

                // Retry the lookup with the dash removed from the zip code
                val zipcodeMask = zipCode.replace("-", "")
                callClean(zipcodeMask)
            },
            onSuccess = {
                it?.let { getPlaceById(it.placeId) }
            }
        )
    }

    fun getLatLongByFullAddress(fullAddress: String) {
        getPlacesUseCase.invoke(
            viewModelScope,
            fullAddress,
            onError = {
                errorFlagData.value = true
                sdkLogs.logError(LocationSdk::class.java.simpleName, it.message ?: "error on places call")
            },
            onSuccess = {
                it?.let { list -> if (list.isEmpty()) errorFlagData.value = true else getLatLongUpdated(list[0].placeId) }
            }
        )
    }

    /**
     * Chains into getPlaceById the same way getPlacesByZipCode does, but has no fallback, so a
     * second failure is only logged.
     */
    private fun callClean(zipcodeMask: String) {
        placesZipCodeUseCase.invoke(
            viewModelScope,
            zipcodeMask,
            onError = {
                sdkLogs.logError(LocationSdk::class.java.simpleName, it.message ?: "place detail error")
            },
            onSuccess = {
                it?.let { getPlaceById(it.placeId) }
            }
        )
    }
}
