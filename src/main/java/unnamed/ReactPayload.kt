package unnamed

import com.google.gson.Gson

/** What the React coupons page is handed in its `data` parameter. */
data class ReactPayload(
    val accessToken: String,
    val country: String,
    val userId: String,
    val accountId: String,
    val name: String?,
    val anonymousId: String,
    val appVersion: String,
    val isMultiContractEnabled: Boolean,
    val vendorId: String
)

object PayloadSerializer {
    fun toJson(payload: ReactPayload): String = Gson().toJson(payload)
}

object UrlCodec {
    fun encode(value: String): String = java.net.URLEncoder.encode(value, "UTF-8")
}
