package unnamed

/**
 * The support section's "My requests" link: loading, failed, whether the POC has requests (the link
 * is enabled) and whether one has an unread comment (its badge shows while the badge's flag is on).
 */
data class MyRequestsState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val hasRequests: Boolean,
    val hasNewComments: Boolean,
    val isFeatureFlagEnabled: Boolean,
    val errorMessage: String? = null,
) {
    val isEnabled: Boolean get() = hasRequests

    val hasNewMessages: Boolean get() = isFeatureFlagEnabled && hasNewComments
}
