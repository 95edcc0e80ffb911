package unnamed

/**
 * The web-exclusives screen seen from [screenName].
 */
data class WebExclusivesScreenViewedEventProps(val screenName: String)
