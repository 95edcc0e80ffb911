package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The support section's "My requests" summary of a POC: whether it has requests, and whether one has
 * a comment it has not read.
 */
data class SupportSectionRequestsItem(
    @SerializedName("hasRequests") val hasRequests: Boolean = false,
    @SerializedName("hasNewComments") val hasNewComments: Boolean = false
)
