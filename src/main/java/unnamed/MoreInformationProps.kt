package unnamed

/**
 * A "more information" drawer of [informationType] opened or closed on [screenName].
 */
data class MoreInformationProps(
    val informationType: String?,
    val screenName: String?
)
