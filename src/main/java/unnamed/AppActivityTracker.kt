/*
 * Tracks activity views only after background setup has run with app-event auto-logging enabled.
 * That setup loads rule config from fetched app settings into RuleRegistry. Each resumed activity
 * is then handed to ActivityViewObserver if rules exist. Errors are caught and not thrown.
 */
package unnamed

import android.app.Activity
import com.facebook.internal.FetchedAppSettingsManager

internal object AppActivityTracker {
	private val tag = AppActivityTracker::class.java.canonicalName
	/**
	 * Volatile because the executor thread writes it and whichever thread calls onActivityResumed
	 * reads it.
	 */
	@Volatile
	private var initialized = false


	@JvmStatic
	fun startTracking() {
		try {
			SdkEnvironment.executor().execute { initialize() }
		} catch (e: Exception) {
			SdkUtils.logException(tag, e)
		}
	}


	private fun initialize() {
		val context = SdkEnvironment.applicationContext()
		val autoLogAppEventsEnabled = AppEventsSettings.isAutoLogAppEventsEnabled(context)
		// Rules are fetched only when auto-logging is on. Otherwise initialized stays false, and
		// onActivityResumed never tracks.
		if (autoLogAppEventsEnabled) {
			fetchAppSettings()
			initialized = true
		}
	}


	@JvmStatic
	fun onActivityResumed(activity: Activity) {
		try {
			if (!initialized) return

			// Setup still ends with initialized true when the settings or their rule config are
			// null, so the rules can be empty here.
			if (RuleRegistry.currentRules().isEmpty()) return

			ActivityViewObserver.startTracking(activity)
		} catch (e: Exception) {
		}
	}


	private fun fetchAppSettings() {
		val localFetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(SdkEnvironment.applicationId(), false) ?: return
		val restrictiveParamConfig = localFetchedAppSettings.ruleConfig ?: return
		RuleRegistry.updateRules(restrictiveParamConfig)
	}
}
