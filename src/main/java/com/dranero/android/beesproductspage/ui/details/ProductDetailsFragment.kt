/*
 * Shows one product's details in a View-based PdpComponent. Each product state from the view model
 * re-renders the component and re-binds its quantity callbacks, which call the add, update and
 * remove methods. An error flag toggles the retry view, and the pallet switch is wired only when
 * palletization is on. After wiring, updateInfo sends the SKU and the recommendation and tracking
 * arguments, and every resume sends a screen-view event.
 */
package com.dranero.android.beesproductspage.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranero.android.beesproductspage.databinding.FragmentProductDetailsBinding
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.shared_components.PdpComponent
import com.dranero.android.browsecommons.shared_components.PdpComponentActions
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shopexcommons.shared_components.SwitchActions

/**
 * The legacy product details (R.id.productDetailsFragment: BaseAppActions.openProductDetails with the
 * Compose browse screens off): the product's page with its quantity editor (add, change, remove its
 * cart line), the pallet switch where palletization is on, and a retry when the product fails to load.
 */
class ProductDetailsFragment : Fragment() {

    /**
     * Missing arguments fall back to an empty Bundle.
     */
    internal val pdpViewModel: ProductDetailsViewModel by lazy(
        ProductDetailsViewModelLambda(this, null, { arguments ?: Bundle() }, ViewModelStoreLambda(this), null)
    )
    private val appLogger by lazy(InjectAppLogger(this, null, null))

    /**
     * Empty when the arguments carry no itemId.
     */
    internal val productSKU: String get() = arguments?.getString("itemId").orEmpty()

    lateinit var binding: FragmentProductDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pdp = binding.pdp as PdpComponent<Item>
        // Every emission renders again and replaces the actions, and it also reveals the
        // component, which stays hidden until the first state.
        pdpViewModel.productDetailsState.observe(viewLifecycleOwner) { props ->
            pdp.render(props)
            pdp.setActions(
                PdpComponentActions(
                    onQuantityAdded = { _, quantity -> pdpViewModel.addProduct(quantity) },
                    onQuantityUpdated = { _, _, quantity -> pdpViewModel.updateProduct(quantity) },
                    onQuantityRemoved = { _, _ -> pdpViewModel.removeProduct() }
                )
            )
            pdp.visibility = View.VISIBLE
        }
        // A null value counts as hidden; only a true value logs and shows the error view.
        pdpViewModel.errorVisible.observe(viewLifecycleOwner) { visible ->
            if (visible == true) appLogger.info(TAG, "product $productSKU failed to load")
            binding.errorView.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
        // Retry fetches the same SKU again.
        binding.tryAgainBtn.setOnClickListener { pdpViewModel.retrieveProductInfo(productSKU) }
        // The check is made once per view creation; the switch is neither wired nor observed while
        // palletization is off.
        if (pdpViewModel.isPalletizationEnabled()) {
            binding.palletSwitch.setActions(SwitchActions { pdpViewModel.changeState(it) })
            pdpViewModel.palletsEnabledLive.observe(viewLifecycleOwner, PalletizationSwitchListener(binding.palletSwitch, this))
        }
        val arguments = arguments ?: Bundle()
        // Called on every view creation. A missing recommendedQuantity arrives as -1, and missing
        // booleans arrive as false.
        pdpViewModel.updateInfo(
            productSKU,
            arguments.get("trackingInfo") as? TrackingInfo,
            arguments.getString("recommendationId").orEmpty(),
            arguments.getString("recommendationType").orEmpty(),
            arguments.getLong("recommendedQuantity", -1L),
            arguments.getBoolean("isSuggested"),
            arguments.getBoolean("isRegular")
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the page tracks another view.
        pdpViewModel.trackScreenViewEvent()
    }

    private companion object {
        const val TAG = "ProductDetailsFragment"
    }
}
