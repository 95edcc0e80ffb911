package unnamed

/** Query parameters by name. */
interface QueryParams {
    val values: Map<String, String>
}

/** A coupons page to open: its path and its extra parameters. */
data class RequestData(
    val path: String = "",
    val extra: Map<String, String> = emptyMap()
) : QueryParams {
    override val values: Map<String, String> get() = extra
}
