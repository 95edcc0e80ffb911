/*
 * Shows the confirmation after an order edit in a Compose view and, driven by its view model's
 * effects, returns to the edited order's details. The composition lasts as long as the fragment's
 * view tree. Effects are collected only while the view is at least started. Navigation opens a
 * fresh details screen with the order number from this fragment's own arguments and pops the older
 * details entry and everything above it.
 */
package com.dranero.android.orderhistory.ui.edit.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsHexaFragmentArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The confirmation of an order's edit (argument "orderNumber"): the order is being updated; its
 * button leads back to the order's details, loaded again.
 */
class EditSuccessFragment : Fragment() {

    /**
     * Koin's viewModel() delegate creates it lazily on first access and keeps it in this
     * fragment's view-model store.
     */
    internal val viewModel: EditSuccessViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view tree is destroyed, not when the
            // ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The content object is built once per view, outside setContent, so recomposition
            // reuses it.
            val content = EditSuccessContent(this@EditSuccessFragment)
            setContent { content() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection on stop and starts it again on start, so no
            // effect is handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectViewEffects() }
        }
    }

    /** The edited order's details, in place of the details and the edit under this screen. */
    internal fun navigateToDetails() {
        // popUpTo with inclusive true removes the existing details entry and all above it, this
        // screen included, so Back from the new details does not come back here.
        findNavController().navigate(
            R.id.orderDetailsHexaFragment,
            OrderDetailsHexaFragmentArgs(EditSuccessFragmentArgs.fromBundle(requireArguments()).orderNumber).toBundle(),
            NavOptions.Builder().setPopUpTo(R.id.orderDetailsHexaFragment, true).build()
        )
    }
}
