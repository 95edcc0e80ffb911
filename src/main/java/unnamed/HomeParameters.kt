package unnamed

import com.dranero.android.beeshome.features.collections.viewmodel.CollectionsViewModel
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel

/**
 * What the DSM home's composables take from their host: the home's view models, the category
 * navigator and the browse flags.
 */
data class HomeParameters(
    val homeViewModel: DsmHomeViewModel,
    val collectionsViewModel: CollectionsViewModel,
    val browseListener: CategoryNavigator,
    val browseFlags: BrowseFlags,
)
