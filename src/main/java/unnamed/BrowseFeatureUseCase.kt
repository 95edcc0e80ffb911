package unnamed

/**
 * The browse features that are on, from the browse flags (`BrowseFeatureUseCaseDefinition`).
 */
class BrowseFeatureUseCase(
    private val browseFlags: BrowseFlags
)
