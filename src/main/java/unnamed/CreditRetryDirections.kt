package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

internal class CreditRetryDirections {
    companion object {
        /**
         * Builds the action_provider directions on every call; nothing is cached.
         */
        fun create(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_provider)
        }
    }
}
