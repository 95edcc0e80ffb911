/*
 * Hosts the payment selection's Compose content inside a ComposeView and turns the content's
 * callbacks into intents for the view model. The account, seller and cart ids are read from the
 * arguments, and effects are collected only while the view is started. The method list is fetched
 * once, on the first creation. Leaving the screen sends Dismiss and then pops the back stack.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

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
import androidx.navigation.fragment.findNavController
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodItem
import com.dranero.android.checkout.paymentselection.presentation.viewModel.compose.PaymentSelectionComposeViewModel
import com.dranero.android.checkout.paymentselection.presentation.viewModel.compose.PaymentSelectionComposeViewModel.Intent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The payment selection (the main graph's paymentSelection, opened by the checkout's payment
 * method with the account, seller and cart): the seller's methods for the account, one chosen and
 * saved as the seller's method for the checkout, which it shows on return.
 */
class PaymentSelectionComposeFragment : Fragment() {

    /**
     * Resolved through Koin on first use and scoped to this fragment, so it outlives a view that
     * is recreated.
     */
    val viewModel: PaymentSelectionComposeViewModel by viewModel()

    /**
     * closeModule calls findNavController, so it only works while the fragment sits in a NavHost.
     */
    val moduleActions = ModuleActions()

    /**
     * Read from the arguments again on every access; a missing key gives "", and requireArguments
     * throws if the fragment has no arguments.
     */
    private val accountId: String get() = requireArguments().getString(ARG_ACCOUNT_ID).orEmpty()
    private val vendorId: String get() = requireArguments().getString(ARG_VENDOR_ID).orEmpty()
    private val cartId: String get() = requireArguments().getString(ARG_CART_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, so a recreated
            // view gets a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The content is built once per view, outside setContent, and then invoked as the
            // composable body.
            val content = PaymentSelectionComposeContent(this@PaymentSelectionComposeFragment)
            setContent { content() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launch is tied to the view's lifecycle, and repeatOnLifecycle stops collectEffects
        // on stop and starts it again on start, so no effect is handled while the screen is not
        // visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectEffects() }
        }
        // When savedInstanceState is non-null the fetch is not sent again.
        if (savedInstanceState == null) viewModel.intent(Intent.FetchPaymentMethodList(accountId, vendorId, cartId))
    }

    fun onFaqLinkClicked(label: String, url: String) {
        // The label is sent as both linkLabel and linkName.
        viewModel.intent(Intent.TrackLinkClicked(linkLabel = label, linkName = label, screenName = SCREEN_NAME, url = url))
    }

    fun onPaymentMethodSelected(paymentMethod: PaymentMethodItem) {
        // Only records the choice; nothing is saved until onFinishButtonClicked.
        viewModel.intent(Intent.SelectPaymentMethod(paymentMethod))
    }

    fun payWithPointsPaymentMethod() {
        viewModel.intent(Intent.PayWithPointsPaymentMethod(vendorId = vendorId, accountId = accountId))
    }

    fun onFinishButtonClicked() {
        // The intent carries only the vendor id; the method itself is not passed here.
        viewModel.intent(Intent.SavePaymentMethod(vendorId))
    }

    fun onBackButtonClicked() {
        // Dismiss goes to the view model before the pop, while this entry is still on the back
        // stack.
        viewModel.intent(Intent.Dismiss)
        moduleActions.closeModule()
    }

    /** The payment selection's way out: back to the screen that opened it. */
    inner class ModuleActions {
        fun closeModule() {
            // The Boolean result of popBackStack is ignored.
            findNavController().popBackStack()
        }
    }

    /**
     * These are the keys under which the opener puts the three ids into the arguments bundle.
     */
    companion object {
        const val ARG_ACCOUNT_ID = "accountId"
        const val ARG_VENDOR_ID = "vendorId"
        const val ARG_CART_ID = "cartId"
        /**
         * The screen name sent with link tracking.
         */
        private const val SCREEN_NAME = "payment_method"
    }
}
