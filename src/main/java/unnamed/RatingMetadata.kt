/*
 * Rating record fields that Gson maps from JSON keys; each field is a nullable string that
 * defaults to empty.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. With it, keys missing
 * from the JSON stay "", while an explicit JSON null becomes null. The key "comments" fills
 * commentResolution, and thumbnailUrl alone is read-only.
 */
data class RatingMetadata(

    @SerializedName("total")
    var total: String? = "",

    @SerializedName("orderNumber")
    var orderNumber: String? = "",

    @SerializedName("vendorId")
    var vendorId: String? = "",

    @SerializedName("deliveryDate")
    var deliveryDate: String? = "",

    @SerializedName("vendorName")
    var vendorName: String? = "",

    @SerializedName("status")
    var status: String? = "",

    @SerializedName("updateDate")
    var updateDate: String? = "",

    @SerializedName("subject")
    var subject: String? = "",

    @SerializedName("client")
    var client: String? = "",

    @SerializedName("category")
    var category: String? = "",

    @SerializedName("comments")
    var commentResolution: String? = "",

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = ""
)
