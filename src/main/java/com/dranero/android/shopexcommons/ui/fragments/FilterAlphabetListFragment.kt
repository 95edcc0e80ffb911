/*
 * Shows one filter category as a full-height bottom sheet holding an alphabetical selection list,
 * and writes the user's picks into the FilterViewModel passed to newInstance. onCreateView reads
 * the list props and a position from the arguments. That position picks the sheet title, the list
 * header and, through FilterEnum, which pending facet a selection updates. Each change is
 * committed to the view model at once, and the close, back and apply buttons decide how the sheet
 * ends.
 */
package com.dranero.android.shopexcommons.ui.fragments

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.sdk.commons.extensions.setTextColorRes
import com.dranero.android.shopexcommons.shared_components.AlphabetListActions
import com.dranero.android.shopexcommons.shared_components.AlphabetListComponent
import com.dranero.android.shopexcommons.shared_components.AlphabetListProps
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.FilterAlphabetListBinding
import unnamed.ListProps
import unnamed.BottomSheetTopBarProps as TopBarProps
import unnamed.renderProps
import com.dranero.android.shopexcommons.R

class FilterAlphabetListFragment : BottomSheetDialogFragment() {
    companion object {
        fun newInstance(filterViewModel: FilterViewModel): FilterAlphabetListFragment {
            return FilterAlphabetListFragment().apply {
                // The view model is set only here and is not stored in the arguments, so a
                // fragment the system recreates has none and dismisses itself in
                // onActivityCreated.
                viewModel = filterViewModel
            }
        }
    }

    private var _binding: FilterAlphabetListBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: FilterViewModel
    private lateinit var props: AlphabetListProps
    private var position: Int = 0
    private lateinit var filterTitle: String
    private lateinit var listTitle: String

    private fun setupButtons() {
        with(binding.topBar) {
            // Closing marks filters applied but resets the pending facets, unlike the apply
            // button, which keeps them and calls notifyFiltersChanged.
            closeImageView.setOnClickListener {
                viewModel.setFiltersApplied(true)
                viewModel.resetPendingFacets()
                dismiss()
            }
            // Back only dismisses and makes no view model calls of its own beyond what dismiss
            // does.
            backButton.setOnClickListener { dismiss() }
        }
        binding.applyButton.setOnClickListener {
            viewModel.updateFilterText(getString(R.string.filter_title_with_values))
            viewModel.setFiltersApplied(true)
            viewModel.notifyFiltersChanged()
            dismiss()
        }
    }

    private fun setupViews() {
        binding.topBar.renderProps(TopBarProps(title = filterTitle))
        binding.list.apply {
            // An empty selection stores null, clearing that facet; otherwise the chosen values
            // become a ShopexFacetItem. Positions with no branch here, such as CONTAINER_TYPE,
            // ALCOHOL_PERCENTAGE or VENDOR_DISPLAY_NAME, change no facet, yet commitFacets still
            // runs. fromPosition throws if position matches no entry.
            actions = (AlphabetListActions(
                onChanged = { selectedText ->
                    val facetItem = if (selectedText.isNotEmpty()) ShopexFacetItem(selectedText.toList()) else null
                    when (FilterEnum.fromPosition(position)) {
                        FilterEnum.BRAND -> viewModel.pendingFacets.brands = facetItem
                        FilterEnum.SUPPLIER -> viewModel.pendingFacets.suppliers = facetItem
                        FilterEnum.COUNTRY_OF_ORIGIN -> viewModel.pendingFacets.countriesOfOrigin = facetItem
                        FilterEnum.PRODUCT_STYLE -> viewModel.pendingFacets.productStyle = facetItem
                        FilterEnum.PRODUCT_CATEGORY -> viewModel.pendingFacets.productCategory = facetItem
                        FilterEnum.PACKAGES -> viewModel.pendingFacets.packageNames = facetItem
                        FilterEnum.CONTAINER_DESCRIPTIONS -> viewModel.pendingFacets.fullContainerDescriptions = facetItem
                        else -> {}
                    }
                    viewModel.commitFacets()
                }
            ))
            renderWithHeader(
                ListProps(
                    items = listOf(props)
                ),
                ::AlphabetListComponent,
                TextView(context).apply {
                    text = listTitle
                    setTypeface(Typeface.DEFAULT_BOLD)
                    // Converts dp to pixels, rounding by adding 0.5 before truncation: at density
                    // 2.0 the left padding is 8*2+0.5=16.5, giving 16 px, and the top is
                    // 24*2+0.5=48.5, giving 48 px.
                    val density = this@FilterAlphabetListFragment.resources.displayMetrics.density
                    setPadding(
                        /* left = */ (8 * density + 0.5f).toInt(),
                        /* top = */ (24 * density + 0.5f).toInt(),
                        /* right = */ 0,
                        /* bottom = */ 0
                    )
                    textSize = 16F
                    setTextColorRes(R.color.list_title_text)
                }
            )
        }
        viewModel.commitFacets()
        // Apply is enabled only while hasFilterChanges holds true; the observer is bound to the
        // view lifecycle, so it stops with the view.
        viewModel.hasFilterChanges.observe(
            viewLifecycleOwner,
            Observer { binding.applyButton.isEnabled = it }
        )
    }

    override fun dismiss() {
        // Guards the lateinit field because onActivityCreated calls dismiss exactly when viewModel
        // was never set.
        if (this@FilterAlphabetListFragment::viewModel.isInitialized) {
            viewModel.shouldRefresh = false
        }
        super.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup needs both the view model and the values read in onCreateView, which runs before
        // this callback.
        if (this@FilterAlphabetListFragment::viewModel.isInitialized) {
            setupButtons()
            setupViews()
        } else {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.apply {
            // The sheet cannot be swiped away by dragging.
            isDraggable = false
            state = 3
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterAlphabetListBinding.inflate(inflater)
        // Requires a serializable "props" argument; without one the cast fails.
        props = arguments?.getSerializable("props") as AlphabetListProps
        position = arguments?.getInt("position") ?: 0
        // Position must be a valid index in both filters_string_array and filters_string_list, or
        // these lookups throw.
        filterTitle = resources.getStringArray(R.array.filters_string_array)[position]
        listTitle = resources.getStringArray(R.array.filters_string_list)[position]
        return binding.root
    }

    override fun onDestroy() {
        // After this the binding getter throws, so no later callback may touch the views.
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the sheet's container to full height; skipped when there is no view yet or its
        // parent is not a ViewGroup.
        val view: ViewGroup = view?.parent as? ViewGroup ?: return
        view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
