package unnamed

/**
 * A tap on a breadcrumb of a products page's trail.
 */
data class BreadcrumbProps(
    val breadcrumbName: String?,
    val category: String?,
    val referrer: String?,
    val storeId: String?,
    val vendorId: String?,
    val screenName: String?
)
