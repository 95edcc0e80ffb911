/*
 * Drives the legacy combo details screen. onCreateView inflates the layout and stores the binding,
 * which onViewCreated then relies on. onViewCreated routes the system back press through the deals
 * actions and hands each quantity editor callback to a small action object holding this fragment.
 * It also binds every LiveData of the view model to its view. Only after that does it pass the
 * navigation arguments to onComboOpened.
 */
package com.dranero.android.deals.features.details.combodetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dranero.android.browsecommons.shared_components.ComboListItemComponent
import com.dranero.android.browsecommons.shared_components.QuantityEditorAction
import com.dranero.android.deals.databinding.PdpComboDetailsFragmentBinding
import unnamed.ComboListItemProps
import unnamed.DealsActions

/**
 * The legacy combo details (the main graph's `comboDetailsFragment`, which the base app actions
 * open with the Compose browse screens off): the combo its arguments name over
 * [ComboDetailsViewModel], its quantity editor's changes tracked and its add, update and remove
 * put in the cart; its back arrow goes through the deals' actions.
 */
class ComboDetailsFragment : Fragment() {

    /**
     * Created on first read, in onViewCreated, and cast to ComboDetailsViewModel; a delegate
     * returning another type throws ClassCastException there.
     */
    val viewModel: ComboDetailsViewModel by lazy {
        ComboDetailsViewModelDelegate(this, null, null, ViewModelStoreFactory(this), null)() as ComboDetailsViewModel
    }

    /**
     * Resolved only when first read, which happens on the first back press.
     */
    private val dealsActions: DealsActions by lazy(DealsActionsInjection(this, null, null))

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PdpComboDetailsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = ComboDetailsBindingFunction.invoke(inflater.inflate(com.dranero.android.deals.R.layout.pdp_combo_details_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; it
        // is enabled from the start and replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = BackToDealsFunction(dealsActions).invoke()
        })
        binding.comboQuantityEditor.setActions(
            QuantityEditorAction(
                onQuantityAdded = AddComboAction(this)::invoke,
                onQuantityUpdated = UpdateComboAction(this)::invoke,
                onQuantityRemoved = RemoveComboAction(this)::invoke,
                onQuantityIncrease = PlusQuantityAction(this)::invoke,
                onQuantityDecrease = MinusQuantityAction(this)::invoke,
                onQuantityEdited = FreeFormQuantityAction(this)::invoke
            )
        )
        with(viewModel) {
            // Each of the three known states shows exactly one of loading, error or content; any
            // other state hides all three.
            loadingState.observe(viewLifecycleOwner) { state ->
                binding.comboLoading.visibility = if (state is ComboDetailsViewModel.LoadingState.Loading) View.VISIBLE else View.GONE
                binding.comboError.visibility = if (state is ComboDetailsViewModel.LoadingState.Error) View.VISIBLE else View.GONE
                binding.comboContent.visibility = if (state is ComboDetailsViewModel.LoadingState.Loaded) View.VISIBLE else View.GONE
            }
            imageState.observe(viewLifecycleOwner) { binding.comboImage.render(it) }
            // ComponentProps are resolved against resources when each value arrives, so string ids
            // and format values become text at render time.
            titleState.observe(viewLifecycleOwner) { binding.comboTitle.text = it.resolve(resources) }
            subtitleState.observe(viewLifecycleOwner) { binding.comboSubtitle.text = it.resolve(resources) }
            limitState.observe(viewLifecycleOwner) { binding.comboLimit.text = it.resolve(resources) }
            priceState.observe(viewLifecycleOwner) { binding.comboPrice.render(it) }
            quantityState.observe(viewLifecycleOwner) { binding.comboQuantityEditor.render(it) }
            itemsState.observe(viewLifecycleOwner) { showItems(binding.comboItems, it) }
            freeGoodsState.observe(viewLifecycleOwner) { showItems(binding.comboFreeGoods, it) }
        }
        val args = ComboDetailsArgs.fromBundle(arguments)
        // SCREEN_NAME goes along with the arguments; the parameter order must match
        // onComboOpened's signature.
        viewModel.onComboOpened(
            args.comboId,
            args.comboPosition,
            args.referrerScreen,
            args.recommendationComboInfo,
            SCREEN_NAME,
            args.page,
            args.pageItemCount
        )
    }

    /**
     * Rebuilds the container on each emission: it clears it, then adds one ComboListItemComponent
     * per item. Repeated emissions therefore never stack rows, and an empty list leaves the
     * container empty.
     */
    private fun showItems(list: LinearLayout, items: List<ComboListItemProps>) {
        list.removeAllViews()
        items.forEach { item -> list.addView(ComboListItemComponent(requireContext()).apply { render(item) }) }
    }

    private companion object {
        const val SCREEN_NAME = "Combo Details"
    }
}
