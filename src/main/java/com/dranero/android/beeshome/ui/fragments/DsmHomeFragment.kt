package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dranero.android.beeshome.features.collections.viewmodel.CollectionsViewModel
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel
import com.dranero.android.browse.BrowseNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BrowseFlags
import unnamed.BrowserIntentFactory2
import unnamed.CategoryNavigator
import unnamed.DeeplinkActions

/**
 * The DSM home's host (the browse start destination while the hexa DSM flag is on): a Compose view
 * that the home's content is set into, disposed with the fragment's view.
 */
class DsmHomeFragment : androidx.fragment.app.Fragment() {

    internal val dsmHomeViewModel: DsmHomeViewModel by viewModel()
    internal val collectionsViewModel: CollectionsViewModel by viewModel()
    internal val browseListener: CategoryNavigator by inject()
    internal val browseFlags: BrowseFlags by inject()
    internal val browseCommonsActions: DeeplinkActions by inject()
    internal val getChooserIntentUseCase: BrowserIntentFactory2 by inject()
    private val browseNavigator: BrowseNavigator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DsmHomeContent(this@DsmHomeFragment) }
        }

    internal fun launchUrl(url: String) {
        openChooserIntent(url)
    }

    /**
     * Reloads the home's sections with the given loading state.
     */
    internal fun reloadHome(state: LoadingState) {
        dsmHomeViewModel.fetchHomeSection()
        collectionsViewModel.fetchData(state)
    }

    /**
     * Opens the register-to-buy flow for the account's document with the vendor.
     */
    internal fun openRegister(document: String, businessName: String, vendorName: String, vendorId: String) {
        browseNavigator.openDocumentForVendor(this, document, businessName, vendorName, vendorId)
    }
}
