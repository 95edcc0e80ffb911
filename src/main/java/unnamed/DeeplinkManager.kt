/*
 * At construction, reads the deeplink paths from each module router's configuration and maps each
 * path to the first module that claims it, timing the work as a New Relic interaction. A later
 * claim on the same path is logged. Outside production, it is also thrown as
 * DuplicateDeeplinkPathException, which aborts construction. A router whose config lookup throws
 * NoFirebaseProviderConfigsException is logged and skipped, and the remaining routers still run.
 * The companion flag initialized becomes true only after every router has been processed.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deeplink.DeeplinkRepository
import com.dranero.android.beesdatasource.exceptions.NoFirebaseProviderConfigsException
import com.dranero.android.tapwiser.exceptions.DuplicateDeeplinkPathException
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic

class DeeplinkManager(
  moduleDeeplinkRouters: List<ModuleDeepLinkHandler>,
  deeplinkRepository: DeeplinkRepository,
  isProdEnvironment: Boolean,
  sdkLogs: AnalyticsLogger
) {
  companion object {
    @JvmField
    var initialized: Boolean = false
  }

  init {
    val interaction = NewRelic.startInteraction(StartupMilestone.DEEP_LINK_INITIALIZER.interactionName)

    // Maps each deeplink path to the name of the module that registered it first
    val deeplinkPaths = mutableMapOf<String, String>()

    moduleDeeplinkRouters.forEach { deeplinkRouter ->
      try {
        deeplinkRepository.getConfigs(deeplinkRouter.featureConfigurationName).deeplinkPaths.forEach { path ->
          deeplinkPaths[path]?.let { existing ->
            val message = "Failed to register $path for ${deeplinkRouter.moduleName}. This path is already registered for $existing"
            sdkLogs.logInfo("DuplicateDeeplinkPath", message)
            if (!isProdEnvironment) {
              // Throwing here leaves init early, so initialized stays false and endInteraction is
              // not reached.
              throw DuplicateDeeplinkPathException(message)
            }
          } ?: run { deeplinkPaths[path] = deeplinkRouter.moduleName }
        }
      } catch (e: NoFirebaseProviderConfigsException) {
        sdkLogs.logError("DeeplinkManager", e.message, e)
      }
    }

    initialized = true
    NewRelic.endInteraction(interaction)
  }
}
