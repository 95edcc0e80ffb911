/*
 * Inflates the free goods details layout, connects its quantity editor to the view model through
 * small function objects, then starts the view model with the navigation arguments. onCreateView
 * sets the binding, and onViewCreated runs setupUi before onResume, so every observer and editor
 * action exists before the view model posts state for the promotion. Each LiveData of the view
 * model is drawn into one view. Text labels go through show, which hides a label whose props are
 * empty.
 */
package com.dranero.android.deals.features.details.deals.freegoods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranero.android.browsecommons.shared_components.QuantityEditorAction
import com.dranero.android.deals.databinding.PdpFreeGoodsDetailsFragmentBinding
import unnamed.ComponentProps
import unnamed.FreeGoodListItemProps

/**
 * The legacy free goods details (the main graph's `freeGoodsDetailsFragment`, which the base app
 * actions open with the Compose browse screens off): the promotion its arguments name (or carry) over
 * [FreeGoodsDetailsViewModel], its price, limit and the goods it gives; the quantity editor's add,
 * update and remove go in the cart.
 */
class FreeGoodsDetailsFragment : Fragment() {

    /**
     * The delegate is lazy, so the first read, inside setupUi when the editor actions are built,
     * creates it from the provider.
     */
    val viewModel: FreeGoodsDetailsViewModel by lazy(
        FreeGoodsDetailsFragmentViewModelProvider(this, null, null, FreeGoodsDetailsFragmentStoreOwner(this), null)
    )

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PdpFreeGoodsDetailsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FreeGoodsDetailsFragmentBinding(
            inflater.inflate(com.dranero.android.deals.R.layout.pdp_free_goods_details_fragment, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        val args = FreeGoodsDetailsArgs.fromBundle(arguments)
        // Called from onViewCreated, so it runs each time the view is created, including when the
        // view is rebuilt from the back stack, and not on every fragment resume.
        viewModel.onResume(
            args.freeGood,
            args.freeGoodPosition,
            args.referrerScreen,
            args.screenName,
            args.generalId,
            args.page,
            args.pageItemCount
        )
    }

    private fun setupUi() {
        binding.freeGoodQuantityEditor.setActions(
            QuantityEditorAction(
                onQuantityUpdated = UpdateFreeGoodLambda(viewModel),
                onQuantityAdded = AddFreeGoodLambda(viewModel),
                onQuantityRemoved = RemoveFreeGoodLambda(viewModel),
                onQuantityIncrease = LocalQuantityIncreasedLambda(viewModel),
                onQuantityDecrease = LocalQuantityDecreasedLambda(viewModel),
                onQuantityAdjusted = FreeGoodQuantityAdjustedLambda(viewModel)
            )
        )
        // One renderer instance is built per view and reused for every freeGoodsState emission.
        val showFreeGoods = ShowFreeGoodsLambda(binding.freeGoodsDetailsList)
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
            // and are registered again when setupUi runs for a new view.
            imageState.observe(viewLifecycleOwner) { binding.freeGoodImage.render(it) }
            headerState.observe(viewLifecycleOwner) { show(binding.freeGoodName, it) }
            detailsState.observe(viewLifecycleOwner) { binding.freeGoodVolume.render(it) }
            descriptionState.observe(viewLifecycleOwner) { show(binding.freeGoodDescription, it) }
            priceState.observe(viewLifecycleOwner) { binding.freeGoodPrice.render(it) }
            maxQtyState.observe(viewLifecycleOwner) { show(binding.freeGoodMaxQuantity, it) }
            inventoryState.observe(viewLifecycleOwner) { binding.freeGoodQuantityEditor.render(it) }
            // Each good's image state, component props and volume info are repacked into
            // FreeGoodListItemProps, the item type the list component draws.
            freeGoodsState.observe(viewLifecycleOwner) { goods ->
                showFreeGoods(goods.map { FreeGoodListItemProps(it.imageState, it.componentProps, it.volumeInfo) })
            }
        }
    }

    private fun show(label: TextView, text: ComponentProps) {
        label.text = text.resolve(resources)
        // An empty props hides the label with GONE so it takes no space; for example, an empty max
        // quantity removes freeGoodMaxQuantity instead of leaving a blank row.
        label.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
