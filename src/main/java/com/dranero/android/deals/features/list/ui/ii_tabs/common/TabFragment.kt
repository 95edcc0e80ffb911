package com.dranero.android.deals.features.list.ui.ii_tabs.common

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranero.android.browsecommons.shared_components.DealCellActions
import com.dranero.android.browsecommons.shared_components.DealCellComponent
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsecommons.shared_components.paging.generic.PagingActions
import com.dranero.android.deals.R
import com.dranero.android.deals.databinding.DealsTabExtrasBinding
import com.dranero.android.deals.databinding.DealsTabFooterBinding
import com.dranero.android.deals.segment.model.EditMethod
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.BrowseItemDiffCallback
import unnamed.DealsActions

/**
 * The base of the legacy deals tabs (discounts, free goods, combos): the tab's paging [list] of deal
 * cells over its [PromotionViewModel], with the list's foot ([footer]: the next page's progress or
 * retry), the cells' cart actions ([getActions]) and taps ([onClick]), the list's load states drawn by
 * the tab ([showView]) and its scroll kept per deal type. A tab binds [list] before [setupUi].
 */
abstract class TabFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    lateinit var list: DealCellType
    protected lateinit var footer: DealsTabFooterBinding
    protected val dealsListener: DealsActions by inject()

    abstract fun getActions(): DealCellActions
    abstract fun onClick(props: DealCellProps, position: Int)
    abstract fun showView(loading: Boolean, listVisible: Boolean, isError: Boolean, isNoInternet: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        footer = DealsTabFooterBinding.inflate(layoutInflater)
    }

    /** The cells' actions and taps, and the list's load states handed to [viewModel]. */
    protected fun setupUi(viewModel: PromotionViewModel) {
        list.actions = getActions()
        list.listActions = PagingActions(
            onClick = ::onClick,
            onStateFlow = { states -> viewModel.pagingFlow(states.filterNotNull()) }
        )
    }

    /** Draws [viewModel]'s load states and pages into [list], with [footerView] below them, and restores the kept scroll. */
    protected fun bindObservables(viewModel: PromotionViewModel, list: DealCellType, footerView: View) {
        viewModel.listState.observe(viewLifecycleOwner) { state ->
            when (state) {
                UiState.Loading -> showView(true, false, false, false)
                UiState.Content -> showView(false, true, false, false)
                is UiState.Error -> showView(false, false, true, state.isNoInternet)
                UiState.Idle -> Unit
            }
        }
        viewModel.footerState.observe(viewLifecycleOwner) { state ->
            footer.progress.isVisible = state == UiState.Loading
            footer.retry.isVisible = state is UiState.Error
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getProductFlow().collectLatest { items ->
                list.submitWithHeaderFooter(items, ::DealCellComponent, ::BrowseItemDiffCallback, null, footerView)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scrollEventsFlow.collect { event ->
                (event as? ListRestoreState.RestoreListState)?.state?.let { list.layoutManager?.onRestoreInstanceState(it) }
            }
        }
    }

    /** The error's message: no connection, or the deals could not be loaded. */
    protected fun bindErrorContent(extras: DealsTabExtrasBinding, isNoInternet: Boolean) {
        extras.errorMessage.setText(if (isNoInternet) R.string.deals_tab_error_offline else R.string.deals_error_generic_description)
    }

    /** A quantity stepped or typed in a cell: [viewModel] keeps it and tracks how it was edited. */
    protected fun updateQuantity(props: DealCellProps, quantity: Int, previousQuantity: Int, method: EditMethod, viewModel: PromotionViewModel) {
        viewModel.updateLocalQuantity(props, quantity, previousQuantity, method)
    }

    protected fun saveListState(list: DealCellType, viewModel: PromotionViewModel) {
        viewModel.saveTabState(list.layoutManager?.onSaveInstanceState())
    }
}
