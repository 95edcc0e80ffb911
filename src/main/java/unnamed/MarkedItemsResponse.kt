package unnamed

/**
 * Setters are private; outside code can read these fields but not assign them.
 */
class MarkedItemsResponse {

    @s3b("marker")
    var marker: String? = null
        private set

    @s3b("items")
    var items: List<MarkedItem>? = null
        private set

}
