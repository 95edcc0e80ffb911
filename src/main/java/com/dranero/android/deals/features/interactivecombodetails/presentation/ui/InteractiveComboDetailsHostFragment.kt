package com.dranero.android.deals.features.interactivecombodetails.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.dranero.android.deals.features.details.interactivecombodetails.v1.InteractiveComboDetailsArgs
import com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel.InteractiveComboDetailsComposeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DealsActions

/**
 * The Compose interactive combo details (the main graph's `interactiveComboDetailsCompose`, which
 * the base app actions open with the Compose browse screens on): the combo its arguments name, the
 * screen it was opened from as its section, its back arrow through the deals' actions.
 */
class InteractiveComboDetailsHostFragment : Fragment() {

    private val viewModel: InteractiveComboDetailsComposeViewModel by viewModel()

    private val dealsListener: DealsActions by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = arguments ?: Bundle()
        val args = InteractiveComboDetailsArgs(
            comboId = arguments.getString("comboId").orEmpty(),
            promoSection = arguments.getString("referrerScreen").orEmpty(),
        )
        return ComposeView(requireContext()).apply {
            setContent { InteractiveComboDetailsScreen(viewModel, args) { dealsListener.navigateUp() } }
        }
    }
}
