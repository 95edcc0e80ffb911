/*
 * Starts an asynchronous fetch of app settings through the Facebook SDK. When the fetch succeeds,
 * it asks FeatureManager about six features and enables the matching manager for each one its
 * callback reports as enabled. The fetched settings object is never read; its arrival is only the
 * trigger.
 */
package unnamed

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager

object FeatureFlagInitializer {

    @JvmStatic
    fun initialize() {
        val fetchedSettingsManager = FetchedAppSettingsManager
        fetchedSettingsManager.getAppSettingsAsync(object : FetchedAppSettingsManager.FetchedAppSettingsCallback {
            // Each check is independent, so a disabled feature does not stop later ones from being
            // enabled.
            override fun onSuccess(settings: FetchedAppSettings?) {
                FeatureManager.checkFeature(FeatureManager.Feature.AAM) { enabled ->
                    if (enabled) AamManager.enable()
                }
                FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering) { enabled ->
                    if (enabled) RestrictiveDataFilterManager.enable()
                }
                FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection) { enabled ->
                    if (enabled) ModelManager.f()
                }
                FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation) { enabled ->
                    if (enabled) EventDeactivationManager.enable()
                }
                FeatureManager.checkFeature(FeatureManager.Feature.IapLogging) { enabled ->
                    if (enabled) IapLoggingManager.enable()
                }
                FeatureManager.checkFeature(FeatureManager.Feature.CloudBridge) { enabled ->
                    if (enabled) CloudBridgeManager.enable()
                }
            }

            // A failed fetch enables nothing, and nothing here retries it.
            override fun onError() {}
        })
    }
}
