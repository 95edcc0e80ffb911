/*
 * Converts a nullable Place into a PlaceInfo that always has values. Missing strings become empty,
 * missing address components become an empty list, and a missing location becomes LatLng(0.0,
 * 0.0). Each address component is converted separately by mapAddressComponent.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place

internal object PlaceMapper : PlaceMapperBase<Place?, PlaceInfo>() {

    fun mapAddressComponent(addressComponent: AddressComponent): Address {
        // The name is passed through unchanged, while a null short name and null type entries are
        // replaced with empty strings.
        val name = addressComponent.name
        val shortName = addressComponent.shortName.orEmpty()
        val types = addressComponent.types.map { it.orEmpty() }
        return Address(name, shortName, types)
    }

    override fun map(data: Place?): PlaceInfo {
        return PlaceInfo(
            placeId = data?.id.orEmpty(),
            name = data?.displayName.orEmpty(),
            address = data?.formattedAddress.orEmpty(),
            addressComponents = data?.addressComponents?.asList()?.map(::mapAddressComponent).orEmpty(),
            latLng = data?.location ?: LatLng(0.0, 0.0),
        )
    }
}
