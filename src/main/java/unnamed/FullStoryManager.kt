package unnamed

import com.dranero.android.tapwiser.core.integrations.fullstory.FullStory
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import org.koin.java.KoinJavaComponent

/**
 * Starts the FullStory session integration; FullStory itself decides from consent and its flag
 * whether anything is recorded.
 */
class FullStoryManager {

    private val fullStory: FullStory by KoinJavaComponent.inject(FullStory::class.java)

    init {
        val id = NewRelic.startInteraction(StartupMilestone.FULL_STORY_INITIALIZER.interactionName)
        fullStory.initialize()
        initialized = true
        NewRelic.endInteraction(id)
    }

    companion object {
        var initialized: Boolean = false
    }
}
