package unnamed

/**
 * The FIFO "more information" tapped on [screenName].
 */
data class FifoMoreInfoProps(val screenName: String?)
