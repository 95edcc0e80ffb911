/*
 * Declares four tracking calls for a delivery rating: the prompt viewed, the rating submitted, and
 * the submission completed or failed. All rating arguments are nullable, and the typealias names
 * the same interface.
 */
package unnamed

/** The rating screen's delivery-rating events, sent through the SDK's analytics. */
interface RatingTracking {
    fun trackDeliveryRatingSubmissionCompleted(
        englishTranslationRatingReason: List<String>?,
        nativeTranslationRatingReason: List<String>?,
        ratingFreeText: String?,
        ratingGiven: Int?,
        ratingReason: String?,
        vendorId: String?
    )

    fun trackDeliveryRatingSubmitted(
        englishTranslationRatingReason: List<String>?,
        nativeTranslationRatingReason: List<String>?,
        ratingFreeText: String?,
        ratingGiven: Int?,
        ratingReason: String?,
        vendorId: String?
    )

    fun trackRatingModelViewed()

    /**
     * Takes the other submission calls' arguments plus failureReason, inserted second in the
     * alphabetical parameter order, so positional callers cannot reuse their argument order.
     */
    fun trackDeliveryRatingSubmissionFailed(
        englishTranslationRatingReason: List<String>?,
        failureReason: String?,
        nativeTranslationRatingReason: List<String>?,
        ratingFreeText: String?,
        ratingGiven: Int?,
        ratingReason: String?,
        vendorId: String?
    )
}

/** The name the ratings' Koin module binds the tracker under. */
typealias NextGenRatingTracking = RatingTracking
