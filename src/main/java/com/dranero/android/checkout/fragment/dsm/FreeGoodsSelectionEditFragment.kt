/*
 * Shows the free goods carried in the order info from the navigation arguments and lets the user
 * choose among them before checkout continues. The adapter reports whether confirming is allowed
 * and whether a row is expanded, and the fragment enables the confirm button or hides the bottom
 * container to match. Confirming applies the adapter's selection, then hands the same order info
 * to navigation. The toolbar gets a tinted back icon, a title, and a subtitle from the account
 * state once that state is Success.
 */
package com.dranero.android.checkout.fragment.dsm

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.dranero.android.checkout.core.CoreCheckoutFragment
import com.dranero.android.checkout.freegood.FreeGoodsAdapter
import org.koin.android.ext.android.inject
import unnamed.AccountState
import unnamed.CheckoutAnalytics
import unnamed.FreeGoodsSelectionEditFragmentArgs
import unnamed.FreeGoodsSelectionFragmentBinding
import androidx.appcompat.content.res.AppCompatResources
import unnamed.setNavigationIconTinted
import androidx.lifecycle.MutableLiveData
import unnamed.viewBinding
import com.dranero.android.checkout.R

internal class FreeGoodsSelectionEditFragment : CoreCheckoutFragment(R.layout.free_goods_selection_fragment) {

    /**
     * Starts as Initial, and the toolbar subtitle changes only while this holds Success.
     */
    private val configurationState = MutableLiveData<AccountState>(AccountState.Initial)

    private val checkoutAnalytics: CheckoutAnalytics by inject()

    private val args: FreeGoodsSelectionEditFragmentArgs by navArgs()
    private val binding by viewBinding(FreeGoodsSelectionFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkoutAnalytics.trackErrorMessage("Select Free Goods")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = args.orderInfo

        hideToolbar()
        val adapter = FreeGoodsAdapter(
            freeGoods = bundle.freeGoods,
            onSelectionChanged = { isEnabled ->
                confirmButton.isEnabled = isEnabled
            },
            onExpanded = { expanded ->
                bottomContainer.visibility = if (expanded) View.GONE else View.VISIBLE
            },
            checkoutAnalytics = checkoutAnalytics
        )
        recyclerView.adapter = adapter
        confirmButton.setOnClickListener {
            // The selection is applied before navigating away, so leaving the screen happens only
            // after the adapter has committed it.
            adapter.applySelection()
            navigation.finishFreeGoods(bundle)
        }

        // Runs on every view creation, so a recreated view tracks the shown free goods again.
        checkoutAnalytics.trackFreeGoodsShown(bundle.freeGoods, bundle.cartId)

        setupCustomizedToolbar()
    }

    private fun setupCustomizedToolbar() {
        with(binding) {
            val navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.toolbar_navigation_icon)
            toolbar.setNavigationIconTinted(navigationIcon)
            toolbar.setNavigationOnClickListener {
                // The fragment's view can be null here, hence the safe call before going back.
                view?.clearFocus()
                navigation.navigateBack()
            }
            toolbar.title = getString(R.string.select_free_goods_title)
            // Tied to the view lifecycle so the observer is dropped when the view is destroyed,
            // not only when the fragment is.
            configurationState.observe(viewLifecycleOwner) { state ->
                if (state is AccountState.Success) {
                    toolbar.subtitle = state.accountCommons.accountName
                }
            }
            toolbar.setTruckIconVisible(false)
        }
    }
}
