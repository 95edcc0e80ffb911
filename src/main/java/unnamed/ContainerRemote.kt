/*
 * Holds one container's details as read from JSON with Gson; every field is nullable, since any
 * key may be absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContainerRemote(
    @SerializedName("returnable") val returnable: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("itemSize") val itemSize: Int?,
    @SerializedName("unitOfMeasurement") val unitOfMeasurement: String?,
    @SerializedName("fullContainerDescription") val fullContainerDescription: String?
)
