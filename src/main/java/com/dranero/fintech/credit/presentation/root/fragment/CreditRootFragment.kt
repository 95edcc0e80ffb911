/*
 * Starts the credit graph by following the screen state of the graph-scoped CreditRootViewModel.
 * Loading and Empty are copied into a Compose state that chooses between a centered spinner and
 * the no-credit text. Navigate is never copied, so the spinner stays while navigation runs.
 * Navigate's flow picks the destination, and for CREDIT the web view view model's flag picks
 * between the web view and the legacy screen; both get the deep link argument.
 */
package com.dranero.fintech.credit.presentation.root.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.fintech.credit.infrastructure.extensions.koinNavGraphViewModel
import com.dranero.fintech.credit.presentation.credit.viewmodel.CreditWebViewViewModel
import com.dranero.fintech.credit.presentation.root.viewmodel.CreditRootViewModel
import com.dranero.fintech.credit.presentation.root.viewmodel.ScreenState
import com.dranero.fintech.credit.utils.enum_.CreditFlow
import unnamed.CreditFragmentDirections
import unnamed.R

/**
 * The credit graph's start: while the account's credit loads it shows a spinner, then opens the
 * legacy credit screen (the credit web view where remote config turns it on), the one seller's
 * home or the choice of seller (CreditRootViewModel, shared by the graph's screens), or says
 * there is no credit.
 */
class CreditRootFragment : Fragment() {

    /**
     * Scoped to creditNavGraph's back stack entry, so the seller screens get this same instance
     * and its loaded state.
     */
    private val creditRootViewModel: CreditRootViewModel by koinNavGraphViewModel(R.id.creditNavGraph)

    /**
     * Lazy, so it is created only when a CREDIT flow reads its flag.
     */
    private val creditWebViewViewModel: CreditWebViewViewModel by lazy(
        CreditRootFragmentWebViewLambda(this, null, null, CreditRootFragmentStoreLambda(this), null)
    )

    /**
     * Starts at Loading, so the first frame shows the spinner before any state arrives.
     */
    private val screenState = mutableStateOf<ScreenState>(ScreenState.Loading)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed together
            // with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    if (screenState.value == ScreenState.Empty) {
                        Text(stringResource(R.string.credit_empty))
                    } else {
                        CircularProgressIndicator()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so a re-created view receives the latest state
        // again.
        creditRootViewModel.screenState.observe(viewLifecycleOwner) { state ->
            if (state is ScreenState.Navigate) navigate(state.flow) else screenState.value = state
        }
    }

    private fun navigate(flow: CreditFlow) {
        // Null when the graph was opened without a deep link. It is passed on only in the CREDIT
        // flow.
        val deepLink = arguments?.getString("deepLink")
        findNavController().navigate(
            when (flow) {
                CreditFlow.CREDIT -> if (creditWebViewViewModel.isCreditWebViewEnabled) {
                    CreditFragmentDirections.toCreditWebView(deepLink)
                } else {
                    CreditFragmentDirections.toCreditFragment(deepLink)
                }
                CreditFlow.SELLER_HOME -> CreditFragmentDirections.toDefaultAction()
                CreditFlow.SELLER_SELECTION -> CreditFragmentDirections.toAlternateAction()
            }
        )
    }
}
