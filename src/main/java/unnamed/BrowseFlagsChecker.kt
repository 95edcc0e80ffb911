package unnamed

/**
 * The browse flags as the browse commons' graph gives them to its callers.
 */
class BrowseFlagsChecker(val browseFlags: BrowseFlags)
