/*
 * Reports the rating flow's analytics events to Segment through the SDK analytics provider. The
 * account id, rating case and rating config are read from the repository cache once, in the
 * constructor, so every event carries the values cached at that moment. Each tracking method
 * builds a generated event from those fields plus its arguments, with the referrer taken from the
 * case's entry method type. When the case, its entry method or that type is null, the builder is
 * skipped and null is passed to the Segment track call. When segment() returns null, nothing is
 * tracked.
 */
package com.dranero.android.ratings.config

import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.DeliveryRatingModalViewed
import com.segment.generated.DeliveryRatingSubmissionCompleted
import com.segment.generated.DeliveryRatingSubmissionFailed
import com.segment.generated.DeliveryRatingSubmitted
import java.util.Locale
import unnamed.ListConverter
import unnamed.RatingCase
import unnamed.RatingConfig
import unnamed.RatingRepository
import unnamed.RatingTracking

class NextGenRatingTrackingImpl(
    private val sdkAnalytics: SDKAnalyticsDI,
    ratingRepository: RatingRepository
) : RatingTracking {

    /**
     * These are snapshots taken at construction and never refreshed, so each stays null if the
     * cache held nothing when this instance was built.
     */
    val pocId: String?
    val useCase: RatingCase?
    val ratingScale: RatingConfig?
    val deliveryDate: String?

    init {
        pocId = ratingRepository.getCachedAccountId()
        useCase = ratingRepository.getCachedRatingCase()
        ratingScale = ratingRepository.getCachedRatingConfig()
        // The use case's delivery date is a string, tracked as the service sends it.
        deliveryDate = useCase?.deliveryDate
    }

    /**
     * The locale is built from the cached rating config's language and country, falling back to
     * the device default when no config was cached.
     */
    fun getLocale(): Locale {
        return ratingScale?.let {
            Locale(it.language, it.country)
        } ?: Locale.getDefault()
    }

    override fun trackDeliveryRatingSubmissionCompleted(
        englishTranslationRatingReason: List<String>?,
        nativeTranslationRatingReason: List<String>?,
        ratingFreeText: String?,
        ratingGiven: Int?,
        ratingReason: String?,
        vendorId: String?
    ) {
        // The safe call skips the whole event when the Segment client is unavailable; inside the
        // lambda, this is the receiver on which the generated track method is called.
        sdkAnalytics.segment()?.track {
            this.trackDeliveryRatingSubmissionCompleted(
                useCase?.entryMethod?.type?.let {
                    // Int ratings are widened to Long for the builder, so a rating of 4 against a
                    // cached maximum of 5 is sent as 4L and 5L; the order id is the case's use
                    // case id, and the vendor id is the caller's argument.
                    DeliveryRatingSubmissionCompleted.Builder()
                        .deliveryDate(deliveryDate)
                        .englishTranslationRatingReason(
                            englishTranslationRatingReason?.let { ListConverter.convert(it) }
                        )
                        .nativeLanguageRatingReason(
                            nativeTranslationRatingReason?.let { ListConverter.convert(it) }
                        )
                        .orderId(useCase?.useCaseId)
                        .pocId(pocId)
                        .ratingFreeText(ratingFreeText)
                        .ratingGiven(ratingGiven?.toLong())
                        .ratingMaximum(ratingScale?.ratingMaxValue?.toLong())
                        .ratingReason(ratingReason)
                        .referrer(it)
                        .screenName("Rating Screen")
                        .vendorId(vendorId)
                        .build()
                }
            )
        }
    }

    /**
     * Builds the same fields as the completed event, only with the submitted event's builder and
     * track method.
     */
    override fun trackDeliveryRatingSubmitted(
        englishTranslationRatingReason: List<String>?,
        nativeTranslationRatingReason: List<String>?,
        ratingFreeText: String?,
        ratingGiven: Int?,
        ratingReason: String?,
        vendorId: String?
    ) {
        sdkAnalytics.segment()?.track {
            this.trackDeliveryRatingSubmitted(
                useCase?.entryMethod?.type?.let {
                    DeliveryRatingSubmitted.Builder()
                        .deliveryDate(deliveryDate)
                        .englishTranslationRatingReason(
                            englishTranslationRatingReason?.let { ListConverter.convert(it) }
                        )
                        .nativeLanguageRatingReason(
                            nativeTranslationRatingReason?.let { ListConverter.convert(it) }
                        )
                        .orderId(useCase?.useCaseId)
                        .pocId(pocId)
                        .ratingFreeText(ratingFreeText)
                        .ratingGiven(ratingGiven?.toLong())
                        .ratingMaximum(ratingScale?.ratingMaxValue?.toLong())
                        .ratingReason(ratingReason)
                        .referrer(it)
                        .screenName("Rating Screen")
                        .vendorId(vendorId)
                        .build()
                }
            )
        }
    }

    /**
     * Sends fewer fields than the submission events, with no rating values or reasons, and takes
     * the vendor id from the cached case instead of an argument.
     */
    override fun trackRatingModelViewed() {
        sdkAnalytics.segment()?.track {
            this.trackDeliveryRatingModalViewed(
                useCase?.entryMethod?.type?.let {
                    DeliveryRatingModalViewed.Builder()
                        .orderId(useCase?.useCaseId)
                        .deliveryDate(deliveryDate)
                        .pocId(pocId)
                        .screenName("Rating Screen")
                        .referrer(it)
                        .vendorId(useCase?.vendorId)
                        .build()
                }
            )
        }
    }

    /**
     * Carries the same fields as the completed event plus the caller's failure reason.
     */
    override fun trackDeliveryRatingSubmissionFailed(
        englishTranslationRatingReason: List<String>?,
        failureReason: String?,
        nativeTranslationRatingReason: List<String>?,
        ratingFreeText: String?,
        ratingGiven: Int?,
        ratingReason: String?,
        vendorId: String?
    ) {
        sdkAnalytics.segment()?.track {
            this.trackDeliveryRatingSubmissionFailed(
                useCase?.entryMethod?.type?.let {
                    DeliveryRatingSubmissionFailed.Builder()
                        .deliveryDate(deliveryDate)
                        .englishTranslationRatingReason(
                            englishTranslationRatingReason?.let { ListConverter.convert(it) }
                        )
                        .failureReason(failureReason)
                        .nativeLanguageRatingReason(
                            nativeTranslationRatingReason?.let { ListConverter.convert(it) }
                        )
                        .orderId(useCase?.useCaseId)
                        .pocId(pocId)
                        .ratingFreeText(ratingFreeText)
                        .ratingGiven(ratingGiven?.toLong())
                        .ratingMaximum(ratingScale?.ratingMaxValue?.toLong())
                        .ratingReason(ratingReason)
                        .referrer(it)
                        .screenName("Rating Screen")
                        .vendorId(vendorId)
                        .build()
                }
            )
        }
    }
}
