package unnamed

/**
 * Every flag defaults to off and both date formats default to null, so an instance built without
 * arguments enables none of these features.
 */
class RatingFeatureFlags(
    @field:s3b("androidDynamicRatingEnabled")
    val dynamicRatingEnabled: Boolean = false,

    @field:s3b("inputDateFormatt")
    val inputDateFormat: String? = null,

    @field:s3b("outputDateFormatt")
    val outputDateFormat: String? = null,

    @field:s3b("androidMultiContractEnabled")
    val multiContractEnabled: Boolean = false,

    @field:s3b("androidRatingsNewDesignEnabled")
    val ratingsNewDesignEnabled: Boolean = false,

    @field:s3b("androidMultipleRatingsInHomeEnabled")
    val multipleRatingsInHomeEnabled: Boolean = false,

    @field:s3b("androidRatingPreviewCardEnabled")
    val ratingPreviewCardEnabled: Boolean = false,
)
