package com.dranero.android.deals.features.combodetails.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsComposeViewModel
import unnamed.DealsActions

/**
 * The Compose combo details (the main graph's `composeComboDetailsFragment`, which the base app
 * actions open with the Compose browse screens on): the combo its arguments name, its back arrow
 * through the deals' actions.
 */
internal class ComboDetailsHostFragment : Fragment() {

    val viewModel: ComboDetailsComposeViewModel by lazy {
        checkNotNull(ComboDetailsViewModelProvider(this, null, { Bundle() }, ComboDetailsViewModelStoreProvider(this), null)())
    }

    val dealsListener: DealsActions by lazy { checkNotNull(ComboDetailsDealsActionsProvider(this, null, null)()) }

    val comboDetailsArgs: ComboDetailsArgs by lazy { ComboDetailsArgs.fromBundle(arguments) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val content = ComboDetailsHostContent(this@ComboDetailsHostFragment)
            setContent { content() }
        }
}
