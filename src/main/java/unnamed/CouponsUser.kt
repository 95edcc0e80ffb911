package unnamed

/** The user and account the coupons page is opened for. */
data class CouponsUser(
    val userId: String,
    val accountId: String,
    val name: String?,
    val vendorId: String
)

/** The address the coupons web view loads. */
data class WebViewUrl(val url: String)
