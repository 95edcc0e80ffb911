package unnamed

import com.dranero.android.sdk.featureflag.provider.enums.RatingFeatureFlag
import org.koin.java.KoinJavaComponent

/** The ratings' feature flags as the app's flag provider answers them. */
object FeatureManager {
    private val sdkFeatureFlags: FeatureFlagProvider by KoinJavaComponent.inject(FeatureFlagProvider::class.java)

    /** The rating screens' new design tints the menu icons and whitens the status bar. */
    fun isTintIconsActive(): Boolean = sdkFeatureFlags.isEnabled(RatingFeatureFlag.RATING_NEW_DESIGN_ENABLED)
}
