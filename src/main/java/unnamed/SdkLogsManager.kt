/*
 * Sets up SDK logging on construction and times the setup as a NewRelic interaction. It configures
 * the injected AnalyticsLogger, records build properties, logs a start message, and then sets
 * sdkLogsInitialized.
 */
package unnamed

import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import org.koin.java.KoinJavaComponent

class SdkLogsManager {

    /**
     * Resolved from Koin on first access, which init performs, so Koin must be started before
     * construction.
     */
    private val sdkLogger: AnalyticsLogger by KoinJavaComponent.inject(AnalyticsLogger::class.java)
    var loggingEnabled: Boolean = false

    init {

        val startWorkUUID =
            NewRelic.startInteraction(StartupMilestone.SDK_LOGS_INITIALIZER.interactionName)
        getLogger().setLoggingEnabled(loggingEnabled)
        logBuildInfo()
        getLogger().logInfo("SdkLogsManager", "SDK Logs initialized")

        sdkLogsInitialized = true
        NewRelic.endInteraction(startWorkUUID)
    }

    fun getLogger(): AnalyticsLogger = sdkLogger

    fun logBuildInfo() {
        getLogger().setUserProperty("git_sha", "c67c9f0b3")
        getLogger().setUserProperty("build_time", "2023-11-29 01:19:24 UTC")
    }

    companion object {
        var sdkLogsInitialized = false
    }
}
