package unnamed

/**
 * The share button of a product tapped.
 */
data class ShareButtonEventProps(
    val buttonLabel: String?,
    val buttonName: String?,
    val referrer: String?,
    val screenName: String?
)
