/*
 * Shows the stepped discount's table inside the legacy discount details. The ComposeView starts
 * GONE. It draws only once renderTable stores props in Compose state and makes the view visible.
 * The view model's state is collected for as long as the view lives. Then the prices from the
 * arguments are handed to onResume.
 */
package com.dranero.android.deals.features.details.deals.discount.table

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranero.android.browsecommons.compose.discounttablecomponent.DiscountTableComponent
import kotlinx.coroutines.launch
import unnamed.DiscountTableViewProps

/**
 * The legacy discount details' table of a stepped discount's steps (its prices in
 * [DiscountTableArgs]) over [DiscountTableViewModel]: hidden until the steps make a table, then
 * drawn by the browse commons' discount table.
 */
class DiscountTableFragment : Fragment() {

    val viewModel: DiscountTableViewModel by lazy {
        DiscountTableFragmentViewModelLambda(this, null, null, DiscountTableFragmentStoreLambda(this), null)() as DiscountTableViewModel
    }

    /**
     * Compose state, so setting it recomposes the content; while it is null nothing is drawn.
     */
    private var table by mutableStateOf<DiscountTableViewProps?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            visibility = View.GONE
            setContent { table?.let { DiscountTableComponent(props = it) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect(DiscountTableViewStateCollector(this@DiscountTableFragment))
        }
        viewModel.onResume(DiscountTableArgs.fromBundle(arguments).prices)
    }

    fun hideDiscountTable() {
        // Does nothing when the fragment has no view.
        view?.visibility = View.GONE
    }

    fun renderTable(props: DiscountTableViewProps) {
        table = props
        view?.visibility = View.VISIBLE
    }

    /**
     * Draws exactly as renderTable does.
     */
    fun renderTableUOM(props: DiscountTableViewProps) = renderTable(props)
}
