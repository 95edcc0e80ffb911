package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Where a product exchange is asked for: the coordinates and the address, each "" when unknown.
 */
data class LocationData(
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("address") val address: String
)
