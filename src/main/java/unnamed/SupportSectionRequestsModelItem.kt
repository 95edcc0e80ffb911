/*
 * Holds two Gson-mapped support-section flags that default to false; its toString gives the same
 * text a data class would.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SupportSectionRequestsModelItem(
    @SerializedName("hasRequests")
    val hasRequests: Boolean = false,
    @SerializedName("hasNewComments")
    val hasNewComments: Boolean = false
) {
    override fun toString(): String {
        return "SupportSectionRequestsModelItem(hasRequests=$hasRequests, hasNewComments=$hasNewComments)"
    }
}
