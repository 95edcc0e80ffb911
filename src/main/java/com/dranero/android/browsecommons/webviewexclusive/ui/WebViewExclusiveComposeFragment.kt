/*
 * Loads the web-exclusive page named by the "url" argument into the controller's web view when the
 * fragment is created, and sets up a Compose view that draws ComposeContent for this fragment.
 * Each finished page load clears the view model's loading state and reports the loaded address.
 * The store id is fetched into the view model separately.
 */
package com.dranero.android.browsecommons.webviewexclusive.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.DeeplinkActions

/**
 * The web-exclusives page: a web-exclusive category's signed web page (argument "url") inside the app, under a
 * top bar whose back leaves it (the list opens it where no browser can).
 */
class WebViewExclusiveComposeFragment : Fragment() {

    internal val viewModel by lazy { ViewModelInjection(this, null, null, ViewModelStoreHolderProvider(this), null)() as WebViewExclusiveComposeViewModel }
    internal val webViewExclusiveController by lazy(ControllerInjection(this, null, null))
    private val sessionRepository by lazy(SessionInjection(this, null, null))
    internal val browseCommonsActions: DeeplinkActions by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The store id is read in a coroutine tied to the fragment's lifecycle. launch returns at
        // once, so the page load below starts without waiting for it.
        lifecycleScope.launch { viewModel.storeId = sessionRepository.getStoreId() }
        // requireArguments throws when the fragment has no arguments at all. A bundle without
        // "url" loads an empty string.
        webViewExclusiveController.load(requireArguments().getString("url").orEmpty()) { url ->
            viewModel.setLoading(false)
            viewModel.trackPageLoaded(url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { ComposeContent(this@WebViewExclusiveComposeFragment) } }
}
