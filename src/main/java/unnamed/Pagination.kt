package unnamed

import com.google.gson.annotations.SerializedName

/** The page facts of the rewards lists. */
data class Pagination(
    @SerializedName("page") val page: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("totalPages") val totalPages: Int = 0
)
