/*
 * Builds RatingFeatureFlags from remote rating configs and a feature flag provider. Five booleans
 * come from provider lookups of rating and multi-contract flags. The input and output date formats
 * come from the configs and are null when the configs are null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingConfigs
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.RatingFeatureFlag

class RatingConfigMapper {
    companion object {
        /**
         * ratingEndpoints may be null; only the date formats depend on it, so every flag is still
         * read from the provider.
         */
        fun createRatingConfig(
            ratingEndpoints: RatingConfigs?,
            sdkFeatureFlagsDI: FeatureFlagProvider,

            ): RatingFeatureFlags {
            return RatingFeatureFlags(
                dynamicRatingEnabled = sdkFeatureFlagsDI.isEnabled(
                    feature = RatingFeatureFlag.ANDROID_DYNAMIC_RATING_ENABLED
                ),
                inputDateFormat = ratingEndpoints?.inputDateFormatt,
                outputDateFormat = ratingEndpoints?.outputDateFormatt,
                multiContractEnabled = sdkFeatureFlagsDI.isEnabled(
                    feature = MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED
                ),
                ratingsNewDesignEnabled = sdkFeatureFlagsDI.isEnabled(
                    feature = RatingFeatureFlag.RATING_NEW_DESIGN_ENABLED
                ),
                multipleRatingsInHomeEnabled = sdkFeatureFlagsDI.isEnabled(
                    feature = RatingFeatureFlag.MULTIPLE_RATING_IN_HOME_ENABLED
                ),
                ratingPreviewCardEnabled = sdkFeatureFlagsDI.isEnabled(
                    RatingFeatureFlag.RATING_PREVIEW_CARD_ENABLED
                )


            )

        }
    }
}
