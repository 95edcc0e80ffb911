/*
 * Shows a bottom sheet where the user picks values for one filter category, chosen by a position
 * argument, and writes the picks into a shared FilterViewModel's pending facets. The view model is
 * set only through create; without it the sheet dismisses itself in onActivityCreated.
 * onCreateView reads the arguments and titles, and onActivityCreated then wires the list and the
 * buttons. Each selection change converts labels, stores them under the position's category and
 * commits them.
 */
package com.dranero.android.shopexcommons.ui.fragments

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.sdk.commons.extensions.setTextColorRes
import com.dranero.android.shopexcommons.shared_components.RegularListActions
import com.dranero.android.shopexcommons.shared_components.RegularListComponent
import com.dranero.android.shopexcommons.shared_components.RegularListProps
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import unnamed.BottomSheetTopBarProps
import unnamed.renderProps
import unnamed.FilterRegularListBinding
import unnamed.ListProps
import com.dranero.android.shopexcommons.R

class FilterRegularListFragment : BottomSheetDialogFragment() {
    private var _binding: FilterRegularListBinding? = null
    /**
     * Non-null only from onCreateView until onDestroy; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    
    private lateinit var props: RegularListProps
    /**
     * Indexes both title arrays and FilterEnum.fromPosition, so every array needs an entry at this
     * index.
     */
    private var position = 0
    /**
     * Assigned only by create, so a recreated fragment has it unset; dismiss and onActivityCreated
     * check for that.
     */
    private lateinit var viewModel: FilterViewModel
    private lateinit var filterTitle: String
    private lateinit var listTitle: String

    // Turns an ABV label into a "min-max" range value.
    private fun convertAbvValues(value: String): String =
        when {
            // Labels like "4% - 6%" become "4-6": replacing "% - " gives "4-6%", and removeSuffix
            // drops the last "%". A label containing the or-more text, with its "%s" removed, maps
            // to "40.0-100.0".
            value == getString(R.string.filterAbvZero) -> "0.0-0.0"
            else -> value
                .contains(getString(R.string.filterAbvOrMore)
                    .replace("%s", ""), ignoreCase = false)
                .takeIf { it }
                ?.let { "40.0-100.0" }
                ?: value
                        .replace("% - ", "-")
                        .removeSuffix("%")
        }

    private fun setupButtons() {
        // Close marks filters applied and discards pending facets; back dismisses without touching
        // the view model.
        binding.topBar.closeImageView.setOnClickListener {
            viewModel.setFiltersApplied(true)
            viewModel.resetPendingFacets()
            dismiss();
        }
        
        binding.topBar.backButton.setOnClickListener {
            dismiss()
        }
        
        binding.applyButton.setOnClickListener {
            viewModel.updateFilterText(getString(R.string.filterTitleWithValues))
            viewModel.setFiltersApplied(true)
            viewModel.notifyFiltersChanged()
            dismiss()
        }

        // Bound to viewLifecycleOwner so updates stop with the view; the button is enabled only
        // while changes exist.
        viewModel.hasFilterChanges.observe(viewLifecycleOwner) {
            binding.applyButton.isEnabled = it
        }
    }
    
    private fun setupViews() {
        binding.topBar.renderProps(BottomSheetTopBarProps(title = filterTitle))
        binding.listComponent.apply {
            actions = (RegularListActions { selectedItems ->
                val shopexFacetItem = if (selectedItems.isNotEmpty()) {
                    // An empty selection yields null, which clears that category's facet.
                    ShopexFacetItem(selectedItems.toList().map { convertAbvValues(it) })
                } else null

                // Positions outside these four categories change no facet but still commit below.
                when (FilterEnum.fromPosition(position)) {
                    FilterEnum.CONTAINER_TYPE -> viewModel.pendingFacets.containers = shopexFacetItem
                    FilterEnum.ALCOHOL_PERCENTAGE -> viewModel.pendingFacets.abv = shopexFacetItem
                    FilterEnum.PACKAGES -> viewModel.pendingFacets.packageNames = shopexFacetItem
                    FilterEnum.CONTAINER_DESCRIPTIONS -> viewModel.pendingFacets.fullContainerDescriptions = shopexFacetItem
                    else -> {
                    }
                }

                viewModel.commitFacets()
            })

            val header = TextView(this@FilterRegularListFragment.context).apply {
                text = listTitle
                typeface = Typeface.DEFAULT_BOLD
                val density = this@FilterRegularListFragment.resources.displayMetrics.density
                // Converts dp to pixels with rounding: at density 2.0, 8 dp gives 16.5, truncated
                // to 16, and 24 dp gives 48.
                setPadding((8 * density + 0.5f).toInt(), (24 * density + 0.5f).toInt(), 0, 0)
                textSize = 16f
                setTextColorRes(R.color.headerText)
            }

            renderWithHeader(
                ListProps(listOf(props)),
                { ctx, attr, defStyle -> RegularListComponent(ctx, attr, defStyle) },
                header
            )

            // Commits once during setup, before the user makes any selection.
            viewModel.commitFacets()
        }
    }
    
    override fun dismiss() {
      // Needed because onActivityCreated calls dismiss when the view model was never set.
      if (::viewModel.isInitialized) {
            viewModel.shouldRefresh = false
      }
      super.dismiss();
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        if (!::viewModel.isInitialized) {
            dismiss()
        } else {
            setupViews()
            setupButtons()
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = 3
            // Turns off dragging, so the sheet cannot be dragged by gesture.
            behavior.isDraggable = false
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterRegularListBinding.inflate(inflater);

        // A missing "props" argument makes this cast fail, so the argument is required.
        props = arguments?.getSerializable("props") as RegularListProps
        // A missing position falls back to 0.
        position = arguments?.getInt("position") ?: 0
        filterTitle = resources.getStringArray(R.array.filterTitles)[position]
        listTitle = resources.getStringArray(R.array.filterListTitles)[position]

        return binding.root
    }
    
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
    
    override fun onStart() =
        super.onStart().also {
            // Runs after super.onStart so the dialog view is attached; stretches its parent to
            // full height.
            val parent = view?.parent as? ViewGroup
            parent?.run { layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }
        }
    
    companion object {
        /**
         * Sole place the view model is injected; a fragment built otherwise dismisses itself.
         */
        fun create(filterViewModel: FilterViewModel) =
            FilterRegularListFragment()
                .also { it.viewModel = filterViewModel }
    }
}
