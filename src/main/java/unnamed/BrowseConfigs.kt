package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseEndpoints

/**
 * The browse flags and endpoints that the core data module resolved, handed on together.
 */
class BrowseConfigs(
    val flags: BrowseFlags,
    val endpoints: BrowseEndpoints
)
