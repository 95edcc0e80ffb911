package unnamed

import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingConfigs
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.RatingFeatureFlag

class RatingConfigMapper {
    companion object {
        /**
         * Flags are read from the provider on every call; both date formats are null when
         * ratingEndpoints is null.
         */
        fun createRatingConfig(
            ratingEndpoints: RatingConfigs?,
            sdkFeatureFlagsDI: FeatureFlagProvider,

            ): RatingFeatureFlags {
            return RatingFeatureFlags(
                isDynamicRatingEnabled = sdkFeatureFlagsDI.isEnabled(
                    featureFlagsList = RatingFeatureFlag.ANDROID_DYNAMIC_RATING_ENABLED
                ),
                inputDateFormatt =ratingEndpoints?.inputDateFormatt,
                outputDateFormat = ratingEndpoints?.outputDateFormatt,
                getMultiplerRatingEnable = sdkFeatureFlagsDI.isEnabled(
                    featureFlagsList = MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED
                ),
                isNewRatingCardEnabled = sdkFeatureFlagsDI.isEnabled(
                    featureFlagsList = RatingFeatureFlag.RATING_NEW_DESIGN_ENABLED
                ),
                isMultipleRatingEnabled = sdkFeatureFlagsDI.isEnabled(
                    featureFlagsList = RatingFeatureFlag.MULTIPLE_RATING_IN_HOME_ENABLED
                ),
                isRatingPreviewCardEnabled = sdkFeatureFlagsDI.isEnabled(
                    RatingFeatureFlag.RATING_PREVIEW_CARD_ENABLED
                )


            )

        }
    }
}
