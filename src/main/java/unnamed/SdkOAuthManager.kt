package unnamed

import android.app.Application
import android.content.Context
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic

/**
 * Makes sure the sign-in SDK holds the application before anything asks it for a session.
 */
class SdkOAuthManager(context: Context) {

    init {
        val id = NewRelic.startInteraction(StartupMilestone.SDK_OAUTH_INITIALIZER.interactionName)
        SDKOAuth.init(context.applicationContext as Application)
        initialized = true
        NewRelic.endInteraction(id)
    }

    companion object {
        var initialized: Boolean = false
    }
}
