package unnamed

internal class ProviderFactory {
    companion object {
        /**
         * Calls ga with the action_provider id on every call; nothing is cached.
         */
        fun create(): sg7 {
            return ga(R.id.action_provider)
        }
    }
}
