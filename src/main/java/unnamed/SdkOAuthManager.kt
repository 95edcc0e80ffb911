package unnamed

import android.app.Application
import android.content.Context
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import org.koin.java.KoinJavaComponent

/**
 * Sets the sign-in SDK up for the application and starts its integration with the app (the
 * action modules the gate and the screens behind it call).
 */
class SdkOAuthManager(context: Context) {

    private val accessManagementIntegration: Startable by KoinJavaComponent.inject(Startable::class.java)

    init {
        val id = NewRelic.startInteraction(StartupMilestone.SDK_OAUTH_INITIALIZER.interactionName)
        SDKOAuth.init(context.applicationContext as Application)
        accessManagementIntegration.start()
        initialized = true
        NewRelic.endInteraction(id)
    }

    companion object {
        var initialized: Boolean = false
    }
}
