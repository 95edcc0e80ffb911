/*
 * Hosts the sub-client choice in a ComposeView: a toolbar-framed option list built from
 * SubClientViewModel's display items, with a select button pinned at the bottom. The view model is
 * created with the order read from the arguments and keeps the selected index and the button's
 * state. On a first creation it loads the lists from the order's subClientParams. Pressing select
 * has the view model build the updated order and passes it to navigation; back leaves without a
 * result.
 */
package com.dranero.android.checkout.fragment.hexaDsm.compose.subClient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionItem
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelect
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dranero.android.checkout.R
import com.dranero.android.checkout.core.CoreCheckoutComposeFragment
import com.dranero.android.checkout.customview.hexaDsm.composables.CheckoutSecondaryToolbar
import com.dranero.android.checkout.customview.hexaDsm.composables.PrimaryFloatingButton
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.subClient.SubClientItemType
import com.dranero.android.checkout.viewmodel.SubClientViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The sub-client (tax ID) step (the main graph's subClientFragment, opened by either checkout's tax ID
 * with its order under "orderInfo"): the account's own store, no sub-client where the rules allow, and
 * the account's sub-clients; the one chosen is made out on the order handed back to the checkout.
 */
internal class SubClientFragment : CoreCheckoutComposeFragment() {

    /**
     * The order is parsed from the arguments on each read, and requireNotNull throws if
     * "orderInfo" is missing. That failure also stops the view model's creation, which depends on
     * it.
     */
    private val orderInfo: OrderInfo
        get() = requireNotNull(BundleCompat.getParcelable(requireArguments(), "orderInfo", OrderInfo::class.java))

    /**
     * Koin passes the order as a creation parameter. The lambda is used when the view model is
     * created for this fragment, so the view model holds the order as it was then.
     */
    internal val viewModel: SubClientViewModel by viewModel { parametersOf(orderInfo) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CheckoutSecondaryToolbar(
                    headerText = stringResource(id = R.string.checkout_select_tax_id),
                    mainView = {
                        Box(
                            modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.beigeSurface)),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            val items = viewModel.displayItems
                            // A row is marked selected when its position equals
                            // getSelectedIndex(), so at most one row shows as selected; with index
                            // 2, only the third row is. A tapped row's position goes back through
                            // setSelectedIndex.
                            OptionSelect(
                                Modifier.fillMaxSize(),
                                Modifier.padding(dimensionResource(id = R.dimen.spacing_large)),
                                parameters = OptionSelectParameters(
                                    items = items.mapIndexed { index, item ->
                                        OptionItem(isEnabled = item.enabled, isSelected = index == viewModel.getSelectedIndex()) {
                                            // The test tag carries the row's position, for example
                                            // subClient_0 for the first row.
                                            Column(modifier = Modifier.testTag("subClient_$index")) {
                                                // A NOT_ASSIGN row shows the stock no-sub-client
                                                // text instead of its own title. Every row shows its
                                                // description underneath.
                                                Text(
                                                    text = if (item.itemType == SubClientItemType.NOT_ASSIGN) stringResource(id = R.string.checkout_sub_client_not_assign) else item.title,
                                                    style = TextStyles.bodyBold()
                                                )
                                                Text(text = item.description, style = TextStyles.bodyRegular())
                                            }
                                        }
                                    }
                                ),
                                onItemClicked = { viewModel.setSelectedIndex(it) }
                            )
                            // The button's look comes from getButtonState(). A click builds the
                            // order from the current selection and hands it to
                            // navigation.setSubClientCompleted.
                            PrimaryFloatingButton(
                                modifier = Modifier.testTag("select_button").padding(bottom = dimensionResource(id = R.dimen.spacing_xlarge)),
                                buttonText = stringResource(id = R.string.select_button),
                                buttonClickListener = { navigation.setSubClientCompleted(viewModel.buildOrderInfo()) },
                                buttonId = R.id.select_button,
                                state = viewModel.getButtonState()
                            )
                        }
                    },
                    backButtonClickListener = { navigation.navigateBack() }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists load only on a first creation, so a restore keeps what the view model already
        // has. An order without subClientParams never loads any list.
        if (savedInstanceState == null) {
            orderInfo.subClientParams?.let { viewModel.fetchLists(it) }
        }
    }

    /**
     * The shared toolbar is hidden while the fragment is started, because CheckoutSecondaryToolbar
     * draws this screen's own header and back button. It is shown again on stop.
     */
    override fun onStart() {
        super.onStart()
        hideToolbar()
    }

    override fun onStop() {
        super.onStop()
        showToolbar()
    }
}
