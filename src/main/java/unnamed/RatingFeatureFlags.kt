/*
 * Holds rating feature flags that Gson deserializes, with each property bound to the JSON key
 * given in its SerializedName annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The date-format properties bind only to the keys spelled "inputDateFormatt" and
 * "outputDateFormatt". Constructor defaults are false for each flag and null for each format.
 */
class RatingFeatureFlags(
    @field:SerializedName("androidDynamicRatingEnabled")
    val dynamicRatingEnabled: Boolean = false,

    @field:SerializedName("inputDateFormatt")
    val inputDateFormat: String? = null,

    @field:SerializedName("outputDateFormatt")
    val outputDateFormat: String? = null,

    @field:SerializedName("androidMultiContractEnabled")
    val multiContractEnabled: Boolean = false,

    @field:SerializedName("androidRatingsNewDesignEnabled")
    val ratingsNewDesignEnabled: Boolean = false,

    @field:SerializedName("androidMultipleRatingsInHomeEnabled")
    val multipleRatingsInHomeEnabled: Boolean = false,

    @field:SerializedName("androidRatingPreviewCardEnabled")
    val ratingPreviewCardEnabled: Boolean = false,
)
