package com.dranero.android.deals.features.list.ui.i_main

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dranero.android.deals.R
import com.dranero.android.deals.databinding.DealsFragmentBinding
import com.dranero.android.deals.features.list.ui.ii_tabs.combos.CombosFragment
import com.dranero.android.deals.features.list.ui.ii_tabs.discounts.DiscountsFragment
import com.dranero.android.deals.features.list.ui.ii_tabs.freegoods.FreeGoodsFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DealsTabsAdapter
import unnamed.TabsConfiguration

/**
 * The legacy deals screen (the main graph's `dealsFragment`: the classic bottom menu's deals and
 * openDeals with the Compose browse screens off): the tabs of [DealsTabsAdapter] (combos, discounts,
 * free goods) that the browse flags turn on, in their configured order, opened at the deep link's tab;
 * as the tabs' lists answer, [DealsViewModel] keeps the kinds that have deals.
 */
class DealsFragment : Fragment(R.layout.deals_fragment) {

    private val viewModel: DealsViewModel by viewModel()
    private lateinit var binding: DealsFragmentBinding
    private lateinit var tabsAdapter: DealsTabsAdapter
    private val tabFragments = mutableMapOf<String, Fragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DealsFragmentBinding.bind(view)
        tabsAdapter = DealsTabsAdapter(this, requireContext())
        binding.viewPager.adapter = tabsAdapter
        tabsAdapter.attachTo(binding.tabLayout, binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = viewModel.onEvent(DealsEvent.OnTabChanged(position))
        })
        binding.retry.setOnClickListener { viewModel.onEvent(DealsEvent.Retry) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.effects.collect { onEffect(it) } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.viewState.collect { render(it) } }
        viewModel.onEvent(DealsEvent.OnDeepLinkValue(DealsArgs.fromBundle(arguments).deepLink))
        viewModel.onEvent(DealsEvent.Load)
    }

    private fun onEffect(effect: DealsEffect) {
        when (effect) {
            is DealsEffect.TabsLoaded -> showTabs(effect.tabs)
            is DealsEffect.NavigateToTab ->
                if (effect.position in 0 until tabsAdapter.itemCount) binding.viewPager.setCurrentItem(effect.position, false)
            is DealsEffect.SwipeRefreshed -> Unit
        }
    }

    private fun render(state: DealsViewState) {
        binding.progress.isVisible = state == DealsViewState.Loading && tabsAdapter.itemCount == 0
        binding.messageContent.isVisible = state == DealsViewState.Empty || state is DealsViewState.Error
        binding.retry.isVisible = state is DealsViewState.Error
        when (state) {
            is DealsViewState.Tabs -> showTabs(state.tabs)
            DealsViewState.Empty -> binding.message.setText(R.string.deals_error_no_deals_title)
            is DealsViewState.Error -> binding.message.setText(R.string.deals_error_generic_description)
            else -> Unit
        }
        binding.viewPager.isVisible = !binding.messageContent.isVisible
    }

    /** The enabled tabs in their order, each kind's fragment kept while its tab stays. */
    private fun showTabs(tabs: TabsConfiguration) {
        val names = tabs.tabs.filter { it.enabled }.map { it.name }
        val fragments = names.mapNotNull { name -> tabFragments[name] ?: newTab(name)?.also { tabFragments[name] = it } }
        if (fragments == tabsAdapter.fragments) return
        // Each tab's list loads at once, so that every kind's answer tells which tabs have deals.
        binding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        tabsAdapter.fragments = fragments
        binding.progress.isVisible = false
    }

    private fun newTab(name: String): Fragment? = when (name) {
        "COMBOS" -> CombosFragment()
        "DISCOUNTS" -> DiscountsFragment()
        "FREEGOODS" -> FreeGoodsFragment()
        else -> null
    }
}
