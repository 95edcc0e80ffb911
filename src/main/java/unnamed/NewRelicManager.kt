package unnamed

import android.content.Context
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import org.koin.java.KoinJavaComponent

/**
 * Starts the New Relic agent with the application token from the keys provider. Without a token
 * the agent is not started and the interactions the app records stay local.
 */
class NewRelicManager(context: Context) {

    private val apiKeyProvider: ApiKeyProvider by KoinJavaComponent.inject(ApiKeyProvider::class.java)

    init {
        val token = runCatching { apiKeyProvider.newRelicToken() }.getOrDefault("")
        if (token.isNotBlank()) {
            NewRelic.withApplicationToken(token).start(context.applicationContext)
        }
        val id = NewRelic.startInteraction(StartupMilestone.NEW_RELIC_INITIALIZER.interactionName)
        initialized = true
        NewRelic.endInteraction(id)
    }

    companion object {
        var initialized: Boolean = false
    }
}
