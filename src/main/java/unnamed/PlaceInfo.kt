package unnamed

import com.google.android.gms.maps.model.LatLng

/** The details of one place. */
data class PlaceInfo(
    val placeId: String,
    val name: String,
    val address: String,
    val addressComponents: List<Address>,
    val latLng: LatLng
)
