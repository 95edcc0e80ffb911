/*
 * Shows a horizontal pager of deal cells whose list comes from the view model's dealCells flow.
 * onViewCreated builds the adapter with no items, routes each cart callback of the cells to the
 * view model and hands a tap to the deals' actions. A collector launched on the view's lifecycle
 * then fills the pager. Paging to a card reports it to the view model as a selected card. The
 * store state load is called before the deals are asked for, and the collector is launched between
 * the two calls.
 */
package com.dranero.android.deals.features.topdeals.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dranero.android.browsecommons.shared_components.DealCellActions
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsecommons.shared_components.TopDealsCellComponent
import com.dranero.android.deals.databinding.FragmentTopDealsBinding
import com.dranero.android.shopexcommons.shared_components.ListActions
import kotlinx.coroutines.launch
import unnamed.CellStyle
import unnamed.ComponentPagerAdapter
import unnamed.DealsActions

/**
 * The top deals section a host screen shows: a pager of deal cells over [TopDealsViewModel]. The
 * cells' cart changes go to the view model; a tap on a cell opens the deal through [DealsActions].
 */
class TopDealsFragment : Fragment() {

    val viewModel: TopDealsViewModel by lazy(
        TopDealsFragmentViewModelLazy(this, null, null, TopDealsFragmentViewModelOwner(this), null)
    )

    private val dealsActions: DealsActions by lazy(TopDealsFragmentInjectLazy(this, null, null))

    /**
     * Assigned in onCreateView; reading it earlier throws, so only the view callbacks that follow
     * onCreateView use it.
     */
    lateinit var binding: FragmentTopDealsBinding

    /**
     * Null until onViewCreated, which is why the page listener reads it through safe calls.
     */
    var viewPagerAdapter: ComponentPagerAdapter<TopDealsCellComponent, DealCellProps, DealCellActions, CellStyle>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopDealsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built with an empty list; its cells come later from the dealCells collector below.
        viewPagerAdapter = ComponentPagerAdapter(
            listOf(),
            requireContext(),
            DealCellActions(
                onQuantityUpdated = TopDealsActionsQuantityUpdatedRef(viewModel),
                onQuantityAdded = TopDealsActionsAddToCartRef(viewModel),
                onQuantityRemoved = TopDealsActionsRemoveFromCartRef(viewModel),
                onQuantityAdjusted = TopDealsActionsQuantityAdjustedRef(viewModel),
                getSelectedQuantity = TopDealsActionsSelectedQuantityRef(viewModel),
                getNewPrice = TopDealsActionsNewPriceRef(viewModel)
            ),
            CellStyle(),
            TopDealsFragmentViewPagerFactory,
            ListActions(onTap = { props, position ->
                dealsActions.onRemoveFromCart(props.item, position, props.page, props.pageItemCount)
            })
        )
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull keeps a selection outside the current items, such as while the list is
                // still empty, from throwing, and then no effect is sent; in a three-card list,
                // position 2 sends the third card with position 2.
                viewPagerAdapter?.itemsList?.getOrNull(position)?.let {
                    viewModel.onEffect(TopDealsViewModel.DealsEffect.OnCardSelected(it, position))
                }
            }
        })
        viewModel.loadAbiStoreState()
        // The collector runs in the view's lifecycle scope, so it stops when the view is
        // destroyed, and each new view launches its own.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dealCells.collect(CellListCollector(this@TopDealsFragment))
        }
        viewModel.getDeals()
    }
}
