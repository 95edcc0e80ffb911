/*
 * Lists the sellers from the graph-scoped CreditRootViewModel's seller items and lets the user
 * pick one to open its credit home. A row tap goes through the fragment's onItemSelected to
 * selectSeller with that row's credit. Each row's radio button only reflects the item's selected
 * flag, so a choice shows once the view model emits the items again. Continue is enabled only
 * while some item is selected; it records the selected seller and then navigates to the seller
 * home, which reads the same shared view model.
 */
package com.dranero.fintech.credit.presentation.sellerselection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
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
import unnamed.CreditSellerItem
import unnamed.R

/**
 * The account's sellers that give it credit, each with its available credit and limit; the one
 * tapped becomes the selected seller of the graph's CreditRootViewModel, and Continue opens its
 * credit home.
 */
class CreditSellerSelectionFragment : Fragment() {

    private val creditRootViewModel: CreditRootViewModel by koinNavGraphViewModel(R.id.creditNavGraph)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts as an empty list, so before the first value arrives there are no rows and
                // Continue is disabled.
                val items by creditRootViewModel.sellerItems.observeAsState(emptyList())
                // The SellerSelectionItemReference built on this fragment fills the onItemSelected
                // slot, so row taps are routed through it.
                SellerSelectionScreen(items, SellerSelectionItemReference(this@CreditSellerSelectionFragment), ::onContinue)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seller impressions are tracked for each emitted list, and again when the view is
        // re-created.
        creditRootViewModel.sellerItems.observe(viewLifecycleOwner) { creditRootViewModel.trackSellerImpressions() }
    }

    fun onItemSelected(item: CreditSellerItem) {
        // Only the item's credit is handed over; the view model decides which seller is selected.
        creditRootViewModel.selectSeller(item.credit)
    }

    private fun onContinue() {
        // The selected seller is tracked first, then the seller home opens through this screen's
        // action.
        creditRootViewModel.trackSelectedSeller()
        findNavController().navigate(R.id.action_creditSellerSelectionFragment_to_creditSellerHomeFragment)
    }
}

@Composable
internal fun SellerSelectionScreen(items: List<CreditSellerItem>, onItemSelected: (CreditSellerItem) -> Unit, onContinue: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.credit_seller_selection_title), style = MaterialTheme.typography.titleLarge)
        // Weighted so the list fills the space between the title and the button, and scrollable so
        // a long list never pushes Continue off screen.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            items.forEach { item ->
                Row(
                    Modifier.fillMaxWidth().clickable { onItemSelected(item) }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick is null, so the radio button takes no taps itself; the whole row's
                    // clickable handles selection.
                    RadioButton(selected = item.selected, onClick = null)
                    Spacer(Modifier.width(8.dp))
                    Image(painterResource(item.credit.creditImage.iconDrawable), contentDescription = null, modifier = Modifier.size(32.dp))
                    Spacer(Modifier.width(8.dp))
                    Column {
                        Text(item.credit.sellerName, style = MaterialTheme.typography.titleMedium)
                        Text("${stringResource(R.string.credit_available)}: ${item.credit.availableBalance}")
                        Text("${stringResource(R.string.credit_limit)}: ${item.credit.creditLimit}")
                    }
                }
            }
        }
        // For example, with three rows and none selected, the button stays disabled until one item
        // is marked selected.
        Button(onClick = onContinue, enabled = items.any { it.selected }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.credit_continue))
        }
    }
}
