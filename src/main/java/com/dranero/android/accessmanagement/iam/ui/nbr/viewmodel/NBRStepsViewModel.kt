package com.dranero.android.accessmanagement.iam.ui.nbr.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.PlaceInfo

/**
 * The new business's register as its steps fill it: the business's values by key ("address",
 * "latitude", "longitude"), the address shown on the map and the map's first-use flags.
 */
class NBRStepsViewModel : ViewModel() {

    private val _business = MutableStateFlow<Map<String, String>>(emptyMap())
    val business: StateFlow<Map<String, String>> = _business.asStateFlow()

    private val _initialPositionLatLng = MutableStateFlow<LatLng?>(null)
    val initialPositionLatLng: StateFlow<LatLng?> = _initialPositionLatLng.asStateFlow()

    var addressOnMap: String by mutableStateOf("")
        private set

    private val _alertOnMapHidden = MutableStateFlow(false)
    val alertOnMapHidden: StateFlow<Boolean> = _alertOnMapHidden.asStateFlow()

    private var mapReady = false
    private var firstMapIteration = true

    fun isMapReady(): Boolean = mapReady

    fun isMapReady(ready: Boolean) {
        mapReady = ready
    }

    fun isFirstMapIteration(): Boolean = firstMapIteration

    fun isFirstMapIteration(first: Boolean) {
        firstMapIteration = first
    }

    fun showAlertOnMap(hidden: Boolean) {
        _alertOnMapHidden.value = hidden
    }

    /** The place under the map's pointer; [fromMap] when the map or the device moved it, not a chosen address. */
    fun updateLatLong(latLng: LatLng, fromMap: Boolean = false) {
        _business.value = _business.value + mapOf(
            LATITUDE to latLng.latitude.toString(),
            LONGITUDE to latLng.longitude.toString()
        )
        if (!fromMap && _initialPositionLatLng.value == null) _initialPositionLatLng.value = latLng
    }

    /**
     * The address the user picked in the search: the register keeps it and its place, and the map,
     * drawn again when the search closes, starts there.
     */
    fun onAddressChosen(place: PlaceInfo) {
        addressOnMap = place.address
        _business.value = _business.value + (ADDRESS to place.address)
        _initialPositionLatLng.value = place.latLng
        updateLatLong(place.latLng)
    }

    companion object {
        const val ADDRESS = "address"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
    }
}
