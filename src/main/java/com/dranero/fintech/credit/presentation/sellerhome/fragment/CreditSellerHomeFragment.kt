/*
 * Shows one seller's credit, taken from the selected seller of the graph-scoped
 * CreditRootViewModel. The fragment observes that seller twice: Compose draws the screen from it,
 * and a LiveData observer records a vendor selection event for each value. The screen always lists
 * the available, balance and limit lines. It adds the overdue line and the payment term only when
 * the seller state says so, and the term's button tracks a click before opening the terms screen.
 */
package com.dranero.fintech.credit.presentation.sellerhome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.fintech.credit.infrastructure.extensions.koinNavGraphViewModel
import com.dranero.fintech.credit.presentation.root.viewmodel.CreditRootViewModel
import unnamed.R
import unnamed.SellerTermsState

/**
 * The selected seller's credit (the graph's CreditRootViewModel): what is available, used and
 * overdue, the limit, and its payment term, whose sheet opens from here.
 */
class CreditSellerHomeFragment : Fragment() {

    /**
     * The same instance the root and selection screens use, so the seller chosen there is read
     * here.
     */
    private val creditRootViewModel: CreditRootViewModel by koinNavGraphViewModel(R.id.creditNavGraph)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Null until the view model has a seller, and nothing is drawn while it is null.
                val seller by creditRootViewModel.selectedSeller.observeAsState()
                seller?.let { SellerHomeScreen(it, ::onPaymentTermClick) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each seller value, and again for the current one when the view is re-created.
        creditRootViewModel.selectedSeller.observe(viewLifecycleOwner) { creditRootViewModel.trackVendorSelection(it.sellerId) }
    }

    private fun onPaymentTermClick() {
        // The click is tracked first, then the terms screen opens through the seller home's
        // action.
        creditRootViewModel.trackCreditInfoClick()
        findNavController().navigate(R.id.action_creditSellerHomeFragment_to_creditSellerTermsFragment)
    }
}

@Composable
internal fun SellerHomeScreen(seller: SellerTermsState, onPaymentTermClick: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon comes from the seller's credit drawable type (the DEFAULT or PARTNER art)
            // and is drawn at 40 dp.
            Image(painterResource(seller.creditImage.iconDrawable), contentDescription = null, modifier = Modifier.size(40.dp))
            Spacer(Modifier.width(8.dp))
            Text(seller.sellerName, style = MaterialTheme.typography.titleLarge)
        }
        CreditLine(stringResource(R.string.credit_available), seller.availableBalance)
        CreditLine(stringResource(R.string.credit_balance), seller.currentBalance)
        // Skipped when isOverdue is false, so an account with nothing overdue sees only the
        // available, balance and limit lines, plus the term when shown.
        if (seller.isOverdue) CreditLine(stringResource(R.string.credit_overdue), seller.overdueBalance)
        CreditLine(stringResource(R.string.credit_limit), seller.creditLimit)
        // One flag gates both the term line and the button that opens its sheet.
        if (seller.shouldShowTerm) {
            CreditLine(stringResource(R.string.credit_payment_term), seller.paymentTerm)
            TextButton(onClick = onPaymentTermClick) { Text(stringResource(R.string.credit_see_payment_term)) }
        }
    }
}

@Composable
private fun CreditLine(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The weighted label takes the width the value leaves, which pushes the value to the row's
        // end.
        Text(label, Modifier.weight(1f))
        Text(value)
    }
}
