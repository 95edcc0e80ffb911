package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Whether a comment reached the support system.
 */
data class IntegrationStatus(
    @SerializedName("status") val status: String = ""
)
