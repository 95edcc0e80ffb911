package com.dranero.android.sdk.actions.deeplink

import android.net.Uri
import com.dranero.android.beesdatasource.datasource.deeplink.DeeplinkRepository
import com.dranero.android.beesdatasource.exceptions.NoFirebaseProviderConfigsException
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import unnamed.AnalyticsLogger
import unnamed.ModuleDeepLinkHandler
import unnamed.RequestExecutor
import unnamed.SessionProvider

class ModuleDeeplinkProcessorImpl(
    private val moduleRouters: List<ModuleDeepLinkHandler>,
    private val baseAppActions: BaseAppActions,
    private val deeplinkState: SessionProvider,
    private val deeplinkRepository: DeeplinkRepository,
    private val sdkLogs: AnalyticsLogger
) : RequestExecutor {
    override fun execute(
        path: String,
        parameters: Map<String, String>,
        moduleDeeplinkRouter: ModuleDeepLinkHandler
    ) {
        // The router hands back an internal path, which is opened as "<module>://<path>?<query>"
        moduleDeeplinkRouter.execute(path, parameters) { path, parameter, bottomNavActivity ->
            kotlin.runCatching {
                // Example: {a=1, b=2} gives "a=1&b=2", so the URL becomes
                // "<module>://<path>?a=1&b=2"; no parameters give an empty query.
                val parametersAsString = parameter?.map { "${Uri.encode(it.key)}=${Uri.encode(it.value)}" }?.joinToString("&").orEmpty()
                val url = "${moduleDeeplinkRouter.moduleName}://$path?$parametersAsString"
                baseAppActions.openUrl(url)
                // Runs only if openUrl returned without throwing.
                deeplinkState.updateBottomNavigationTab(bottomNavActivity)
            }
        }
    }

    override fun resolveResponse(path: String): ModuleDeepLinkHandler? {
        // Paths must match exactly, and the first matching router in list order wins; a router
        // whose module has no configuration matches nothing.
        return moduleRouters.firstOrNull { moduleDeeplinkRouter ->
            try {
                val config = deeplinkRepository.getConfigs(moduleDeeplinkRouter.featureConfigurationName)
                config.deeplinkPaths.any { deeplinkPath ->
                    deeplinkPath == path
                }
            } catch (exception: NoFirebaseProviderConfigsException) {
                sdkLogs.logError("ModuleDeeplinkProcessorImpl", exception.message, exception)
                false
            }
        }
    }
}
