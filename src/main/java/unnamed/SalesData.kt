package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The account's sales representatives, each with the phone numbers to reach them.
 */
data class SalesData(
    @SerializedName("salesReps") val salesReps: List<SalesRep>
)

data class SalesRep(
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: List<String>?
)
