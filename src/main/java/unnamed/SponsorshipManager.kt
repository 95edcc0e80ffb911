/*
 * Constructing it injects the sponsorship provider via Koin, initialises and starts it within a
 * New Relic interaction, then sets a class-wide flag.
 */
package unnamed

import com.dranero.android.tapwiser.core.integrations.sponsorship.Sponsorship
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import org.koin.java.KoinJavaComponent

/**
 * Initialises and starts the sponsored-data provider; Sponsorship catches and logs its failures.
 */
class SponsorshipManager {

    private val sponsorship: Sponsorship by KoinJavaComponent.inject(Sponsorship::class.java)

    init {
        val id = NewRelic.startInteraction(StartupMilestone.SPONSORSHIP_INITIALIZER.interactionName)
        sponsorship.init()
        sponsorship.start()
        initialized = true
        NewRelic.endInteraction(id)
    }

    companion object {
        /**
         * Shared by every instance: true once any one has finished init and start.
         */
        var initialized: Boolean = false
    }
}
