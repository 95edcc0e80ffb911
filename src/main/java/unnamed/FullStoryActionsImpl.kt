package unnamed

import com.dranero.android.tapwiser.core.integrations.fullstory.FullStory

/** Does nothing when no FullStory integration is bound. */
class FullStoryActionsImpl(private val fullStory: FullStory?) : FullStoryActions {
    override fun identifyUser() {
        fullStory?.identifyUser()
    }

    override fun anonymize() {
        fullStory?.anonymize()
    }
}
