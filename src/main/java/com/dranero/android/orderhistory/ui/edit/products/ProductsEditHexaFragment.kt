/*
 * Hosts the products edit as a Compose screen under BeesTheme and turns the view model's one-shot
 * effects into navigation: the confirmation destination, popping back, or the app's browse menu.
 * Back presses are passed to the view model instead of being handled here, so the view model
 * decides whether to ask before leaving. Effects are collected only while the view is started.
 */
package com.dranero.android.orderhistory.ui.edit.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The products edit of a placed order, opened from its details' edit button: each line's quantity,
 * removing a line, saving (then the edit's confirmation), discarding, or adding items in browse.
 * Back asks to discard the changes first, when there are any.
 */
class ProductsEditHexaFragment : Fragment() {

    /**
     * Built from the fragment's arguments, which the view model reads as its saved state: the
     * order number and the lines.
     */
    internal val viewModel: ProductsEditViewModel by stateViewModel(state = { requireArguments() })

    /**
     * Injected by Koin and used here only to open browse.
     */
    private val appActions: BaseAppActions by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // screen lives exactly as long as the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { BeesTheme { ProductsEditRoute(viewModel = viewModel) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback goes away with the view. While it is
        // registered, it replaces the default back behavior, so leaving happens only through the
        // NavigateBack effect.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.handleIntent(ProductsEditViewModel.ViewIntent.DiscardChangesAndNavigateBack)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while STARTED and starts again on each return, so effects emitted
            // while the view is stopped are never seen here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewEffect.collect { effect ->
                    when (effect) {
                        is ProductsEditViewModel.ViewEffect.NavigateToSuccess -> findNavController().navigate(
                            ProductsEditHexaFragmentDirections.actionToOrderEditSuccess(effect.orderNumber)
                        )
                        ProductsEditViewModel.ViewEffect.NavigateBack -> findNavController().popBackStack()
                        // Passes true unchanged to the app's browse action.
                        ProductsEditViewModel.ViewEffect.NavigateToBrowse -> appActions.menuBrowseAction(true)
                    }
                }
            }
        }
    }
}
