package com.dranero.android.checkout.paymentselection.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.dranero.android.checkout.R
import com.dranero.android.checkout.paymentselection.presentation.viewModel.RouterViewModel
import kotlinx.coroutines.launch
import unnamed.FragmentRouterPaymentBinding
import unnamed.viewBinding

/**
 * The payment selection's router (the main graph's paymentSelection, opened by the checkout's
 * payment method with the account, seller and cart): the HexaDsm list or the legacy list, as the
 * payment selection's configuration says, takes its place with the same arguments.
 */
class RouterPaymentFragment : Fragment(R.layout.fragment_router_payment) {

    internal val routerViewModel: RouterViewModel by lazy(
        RouterViewModelProvider(this, null, { requireArguments() }, RouterViewModelStoreProvider(this), null)
    )

    internal val binding by viewBinding(FragmentRouterPaymentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeUiState() }
        }
    }

    internal fun chooseNextDestination(hexaDsmEnabled: Boolean) {
        findNavController().navigate(
            if (hexaDsmEnabled) R.id.paymentSelectionComposeFragment else R.id.paymentSelectionFragment,
            arguments,
            navOptions { popUpTo(R.id.paymentSelection) { inclusive = true } }
        )
    }
}
