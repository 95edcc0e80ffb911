/*
 * Holds five endpoint strings as process-wide state. Each starts as an empty string, and only
 * setEndpoints can change them because every setter is private.
 */
package unnamed

/**
 * The rating service's endpoints, set when the service starts.
 */
object RatingEndpoints {
    var baseUrl: String = ""
        private set
    var getOrdersEndpoint: String = ""
        private set
    var getReceiptListEndpoint: String = ""
        private set
    var submitFeedbackEndpoint: String = ""
        private set
    var ratingConfigEndpoint: String = ""
        private set

    /**
     * Replaces all five values in one call, so a later call overwrites every earlier value
     * together.
     */
    fun setEndpoints(
        baseUrl: String,
        getOrdersEndpoint: String,
        getReceiptListEndpoint: String,
        submitFeedbackEndpoint: String,
        ratingConfigEndpoint: String
    ) {
        this.baseUrl = baseUrl
        this.getOrdersEndpoint = getOrdersEndpoint
        this.getReceiptListEndpoint = getReceiptListEndpoint
        this.submitFeedbackEndpoint = submitFeedbackEndpoint
        this.ratingConfigEndpoint = ratingConfigEndpoint
    }
}
