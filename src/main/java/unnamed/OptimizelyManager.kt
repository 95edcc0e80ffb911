package unnamed

import android.content.Context
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import com.optimizely.ab.android.sdk.OptimizelyClient
import org.koin.java.KoinJavaComponent

/**
 * Holds the Optimizely client that the experiment and flag clients read. The SDK is set up with
 * the key from the keys provider; without a key the client stays uninitialised and answers every
 * decision with its defaults.
 */
class OptimizelyManager(context: Context) {

    private val apiKeyProvider: ApiKeyProvider by KoinJavaComponent.inject(ApiKeyProvider::class.java)

    val optimizely: OptimizelyClient

    init {
        val id = NewRelic.startInteraction(StartupMilestone.OPTIMIZELY_INITIALIZER.interactionName)
        val sdkKey = runCatching { apiKeyProvider.optimizelyToken() }.getOrDefault("")
        val manager = com.optimizely.ab.android.sdk.OptimizelyManager.builder()
            .withSDKKey(sdkKey)
            .build(context.applicationContext)
        optimizely = if (sdkKey.isNotBlank()) {
            manager.initialize(context.applicationContext, null as Int?)
        } else {
            manager.optimizely
        }
        initialized = true
        NewRelic.endInteraction(id)
    }

    companion object {
        var initialized: Boolean = false
    }
}
