package unnamed

import org.koin.core.scope.Scope

/**
 * The browse flags together with the graph that built the holder.
 */
class BrowseFlagsHolder(val browseFlags: BrowseFlags, val scope: Scope)
