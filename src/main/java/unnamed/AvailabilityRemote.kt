/*
 * Holds a nullable count that Gson reads from the JSON key "count".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AvailabilityRemote (
    @SerializedName("count") var count: Int?
)
