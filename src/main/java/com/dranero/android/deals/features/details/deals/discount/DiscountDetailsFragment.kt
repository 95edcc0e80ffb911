/*
 * Drives the legacy discount details screen. onCreateView inflates the layout and keeps the
 * binding that onViewCreated uses. onViewCreated connects the quantity editor's callbacks, then
 * binds each LiveData of the view model to its view. The stepped discount table is added as a
 * child fragment when the shared prices first arrive. The screen then starts through onResume with
 * the navigation arguments.
 */
package com.dranero.android.deals.features.details.deals.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranero.android.browsecommons.shared_components.QuantityEditorAction
import com.dranero.android.deals.databinding.PdpDiscountDetailsFragmentBinding
import com.dranero.android.deals.features.details.deals.discount.table.DiscountTableArgs
import com.dranero.android.deals.features.details.deals.discount.table.DiscountTableFragment
import unnamed.ComponentProps

/**
 * The legacy discount details (the main graph's `discountDetailsFragment`, which the base app
 * actions open with the Compose browse screens off): the promotion its arguments name (or carry)
 * over [DiscountDetailsViewModel], its price at the quantity picked, its limits and discount cues,
 * the stepped discount's table ([DiscountTableFragment]); the quantity editor's add, update and
 * remove go in the cart.
 */
class DiscountDetailsFragment : Fragment() {

    /**
     * Created on first read and cast to DiscountDetailsViewModel; it is first read in
     * onViewCreated, at the editor setup.
     */
    val viewModel: DiscountDetailsViewModel by lazy {
        DiscountDetailsViewModelProvider(this, null, null, DiscountDetailsViewModelOwner(this)::invoke, null)() as DiscountDetailsViewModel
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PdpDiscountDetailsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DiscountDetailsBindingFunction.invoke(inflater.inflate(com.dranero.android.deals.R.layout.pdp_discount_details_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RemoveDealLambda and QuantityAdjustedFunction take the view model itself, so building
        // them creates it here; the others keep the fragment and read viewModel when called.
        // DealDecreasedLambda and DealEditedLambda drop the adapter position and pass only the new
        // quantity to onDealChanged.
        binding.discountQuantityEditor.setActions(
            QuantityEditorAction(
                onQuantityAdded = AddDealLambda(this)::invoke,
                onQuantityUpdated = UpdateDealLambda(this)::invoke,
                onQuantityRemoved = RemoveDealLambda(viewModel)::invoke,
                onQuantityIncrease = DealChangedLambda(this)::invoke,
                onQuantityDecrease = DealDecreasedLambda(this)::invoke,
                onQuantityEdited = DealEditedLambda(this)::invoke,
                onQuantityAdjusted = QuantityAdjustedFunction(viewModel)::invoke
            )
        )
        with(viewModel) {
            imageLiveData.observe(viewLifecycleOwner) { binding.discountImage.render(it) }
            itemInfoLiveData.observe(viewLifecycleOwner) { show(binding.discountItemName, it) }
            descriptionLiveData.observe(viewLifecycleOwner) { show(binding.discountDescription, it) }
            stepperLiveData.observe(viewLifecycleOwner) { binding.discountVolume.render(it) }
            priceLiveData.observe(viewLifecycleOwner) { binding.discountPrice.render(it) }
            discountCuesLiveData.observe(viewLifecycleOwner) { binding.discountCues.render(it) }
            maxQtyLiveData.observe(viewLifecycleOwner) { show(binding.discountMaxQuantity, it) }
            quantityWarningLiveData.observe(viewLifecycleOwner) { show(binding.discountQuantityWarning, it) }
            quantityEditorLiveData.observe(viewLifecycleOwner) { binding.discountQuantityEditor.render(it) }
            // The table is added only when the container has no fragment, so a repeated prices
            // emission or a child restored after recreation does not add a second one. A table
            // already present keeps the prices it was created with.
            sharedPricesLiveData.observe(viewLifecycleOwner) { prices ->
                if (childFragmentManager.findFragmentById(binding.discountTable.id) == null) {
                    val table = DiscountTableFragment().apply {
                        // The prices travel in the arguments bundle, so the table reads them back
                        // through DiscountTableArgs.fromBundle, even after recreation.
                        arguments = Bundle().also { DiscountTableArgs(prices).writeToBundle(it) }
                    }
                    // commit schedules the add rather than running it at once.
                    childFragmentManager.beginTransaction().add(binding.discountTable.id, table).commit()
                }
            }
        }
        val args = DiscountDetailsArgs.fromBundle(arguments)
        // A null referrerScreen is passed as an empty string.
        viewModel.onResume(
            args.deal,
            args.dealPosition,
            args.referrerScreen.orEmpty(),
            SCREEN_NAME,
            args.dealId,
            args.page,
            args.pageItemCount
        )
    }

    /**
     * Sets the resolved text even when the label ends up hidden; empty props hide the label with
     * GONE, so it takes no space.
     */
    private fun show(label: TextView, text: ComponentProps) {
        label.text = text.resolve(resources)
        label.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    private companion object {
        const val SCREEN_NAME = "Discount Details"
    }
}
