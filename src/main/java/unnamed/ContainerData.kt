/*
 * Holds container details read by Gson from JSON keys matching each property name; every field is
 * nullable, so absent keys leave null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContainerData(
    @SerializedName("itemSize")
    val itemSize: Int?,
    @SerializedName("size")
    val size: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("returnable")
    val returnable: Boolean?,
    @SerializedName("unitOfMeasurement")
    val unitOfMeasurement: String?
)
