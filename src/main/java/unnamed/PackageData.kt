package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The package an invoiced item is sold in: its brand and its size, as the invoice's JSON names them.
 */
class PackageData(
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("packageSize")
    val packageSize: String? = null
)
