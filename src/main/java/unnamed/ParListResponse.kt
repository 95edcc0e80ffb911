package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An account's PAR list as the v1 service sends it.
 */
data class ParListResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("items") val items: List<ParItem2>?
)
