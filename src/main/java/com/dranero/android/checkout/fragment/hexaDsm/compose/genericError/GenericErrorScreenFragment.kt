package com.dranero.android.checkout.fragment.hexaDsm.compose.genericError

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dranero.android.checkout.core.CoreCheckoutComposeFragment

class GenericErrorScreenFragment : CoreCheckoutComposeFragment() {

    /**
     * The shared toolbar is hidden while this screen is started. onStop shows it again, so
     * leaving the screen restores it, and onStart hides it again on return.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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

    private fun backButtonAction(): Unit = requireActivity().onBackPressedDispatcher.onBackPressed()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, not merely
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                genericScreen(::backButtonAction)
            }
        }
    }
}
