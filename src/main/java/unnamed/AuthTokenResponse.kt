package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The support chat's sign-in for a POC: its token and the chat's address.
 */
data class AuthTokenResponse(
    @SerializedName("token") val token: String = "",
    @SerializedName("url") val url: String = ""
)
