package unnamed

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each property to its JSON field name.
 */
data class AccountProduct(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String
)
