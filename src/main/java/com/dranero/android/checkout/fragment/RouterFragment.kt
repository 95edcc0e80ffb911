/*
 * Checkout routing screen that hides the toolbar while it is started and shows it again once
 * stopped. When its view is created, it launches a collector that feeds RouterViewModel effects to
 * EffectEmitter, then sends the Start intent.
 */
package com.dranero.android.checkout.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dranero.android.checkout.core.CoreCheckoutFragment
import com.dranero.android.checkout.viewmodel.RouterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.RouterFragmentArgs
import unnamed.RouterFragmentBinding
import unnamed.viewBinding
import com.dranero.android.checkout.R

class RouterFragment : CoreCheckoutFragment(R.layout.router_fragment) {
    val binding by viewBinding(RouterFragmentBinding::bind)
    private val routerViewModel by viewModel<RouterViewModel>()

    val args: RouterFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hidden again in onStart because onStop shows the toolbar, so returning to this screen
        // must hide it once more.
        hideToolbar()
    }

    override fun onStart() {
        super.onStart()
        hideToolbar()
    }

    override fun onStop() {
        super.onStop()
        showToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched before the Start intent is sent, but collection only begins once the view
        // lifecycle reaches STARTED.
        addEffectCollector()

        routerViewModel.intent(RouterViewModel.Intent.Start)
    }

    /**
     * Scoped to viewLifecycleOwner, so collection ends when the view is destroyed and pauses while
     * the view is below STARTED.
     */
    private fun addEffectCollector() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        routerViewModel.effectFlow
            .collect(EffectEmitter(this@RouterFragment))
    }
}
