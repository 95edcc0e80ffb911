/*
 * Shows a full-height, non-draggable filter sheet that lists facet filters with selection counts,
 * then a divider, then on/off switch cells. Tapping a counted cell opens a second sheet of
 * checkbox options for that facet. Flipping a switch writes the choice into the view model's
 * pendingFacets and commits it. The view model must be injected through newInstance. onCreateView
 * picks the source facets and applies pending selections, then onActivityCreated renders the lists
 * and wires the buttons; if the view model is missing, both steps dismiss the sheet.
 */
package com.dranero.android.shopexcommons.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.shopexcommons.extensions.toCheckboxLabel
import com.dranero.android.shopexcommons.shared_components.AlphabetListProps
import com.dranero.android.shopexcommons.shared_components.CheckboxCellProps
import com.dranero.android.shopexcommons.shared_components.FilterCellActions
import com.dranero.android.shopexcommons.shared_components.FilterCellComponent
import com.dranero.android.shopexcommons.shared_components.ListActions
import com.dranero.android.shopexcommons.shared_components.MultiplesAdapterList
import com.dranero.android.shopexcommons.shared_components.RegularListProps
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.DividerProps
import unnamed.DividerView
import unnamed.FilterBottomSheetBinding
import unnamed.FilterCellProps
import unnamed.LabelProps
import unnamed.SwitchProps
import unnamed.FacetItemFinder.findFilterItem as findFacet
import unnamed.FacetItemFinder.findSwitchItem as findSwitchFacet
import unnamed.BaseProps
import unnamed.ComponentView
import unnamed.StabilityHolder
import unnamed.StyleBase
import com.dranero.android.shopexcommons.R

class FilterBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance; a fragment re-created through the no-arg constructor leaves it
     * uninitialized, which the isInitialized checks turn into a dismiss.
     */
    private lateinit var viewModel: FilterViewModel
    /**
     * The full set of options available to choose from, assigned in onCreateView; selections are
     * read from viewModel.pendingFacets instead.
     */
    lateinit var facets: ShopexFacets

    private var _binding: FilterBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding.
     */
    val binding: FilterBottomSheetBinding get() = _binding!!

    /**
     * Cells marked -1 by firstFilters are dropped, so only facets offering more than one option
     * appear.
     */
    private fun createFirstList() = SheetSection(
        firstFilters().filter { it.amountSelected != -1 },
        { c, xa, ds -> FilterCellComponent(c, xa, ds).asSheetCell() },
        firstFilterAction(),
        firstListAction().asSheetActions()
    )

    private fun createDividerList() = SheetSection(
        listOf(
            DividerProps(19)
        ),
        { c, a, d -> DividerView(c, a, d).asSheetCell() }
    )

    /**
     * Switch cells appear only when the source facets carry a value for that switch, per
     * secondFilters.
     */
    private fun createSecondList() = SheetSection(
        secondFilters().filter { it.switchProps.visible },
        { c, xa, ds -> FilterCellComponent(c, xa, ds).asSheetCell() },
        firstFilterAction(),
        ListActions()
    )

    /**
     * Shared by both sections. Unchecking stores null rather than an item holding false, so the
     * facet is removed instead of set to false. For example, checked = true at position 1 sets
     * inStock to ShopexFacetItem(option = true). A position outside 0..2 changes nothing but still
     * commits.
     */
    private fun firstFilterAction() = FilterCellActions { checked, position ->
        with(viewModel) {
            val filterOptionsProps = if (checked) ShopexFacetItem(option = checked) else null
            // Cell positions: 0 = promotion, 1 = in stock, 2 = regular
            when (position) {
                0 -> {
                    pendingFacets.hasPromotion = filterOptionsProps
                }

                1 -> {
                    pendingFacets.inStock = filterOptionsProps
                }

                2 -> {
                    pendingFacets.regular = filterOptionsProps
                }
            }
            commitFacets()
        }
    }

    /**
     * amountSelected is how many options of this facet are pending, or -1 when the facet is absent
     * or has only one option. For example, brands with 5 options and 2 pending gives 2, and a
     * facet with a single option gives -1, which hides the cell.
     */
    private fun firstFilters() =
        viewModel.getFilterEnumTriples(resources).map { (index, stringRes, fieldName) ->
            FilterCellProps(
                index,
                LabelProps(text = stringRes),
                if (findFacet(fieldName, facets) != null) {
                    // findFacet is called again here, against the same source facets as the check
                    // above it.
                    if ((findFacet(fieldName, facets)?.options?.size ?: 0) > 1) {
                        findFacet(fieldName, viewModel.pendingFacets)?.options?.size ?: 0
                    } else {
                        -1 // because it's not selectable
                    }
                } else {
                    -1
                },
                switchProps = SwitchProps(),
            )
        }

    /**
     * Returns early while shouldRefresh is true, and sets it before opening a sub-sheet, so
     * repeated taps don't stack sheets. Container, alcohol, package and container-description
     * facets use the regular list; the others use the alphabet list. If a facet's options are
     * null, nothing opens.
     */
    private fun firstListAction() = ListActions<FilterCellProps> { props, _ ->
        if (viewModel.shouldRefresh) return@ListActions
        viewModel.shouldRefresh = true
        val fragmentManager = parentFragmentManager
        when (FilterEnum.fromPosition(props.index)) {
            FilterEnum.BRAND -> (handleFilterListFragment(
                currentItem = props,
                currentFacetOptions = facets.brands?.options,
                facetsOptions = viewModel.pendingFacets.brands?.options
            ) as FilterAlphabetListFragment?)?.show(
                fragmentManager,
                "FilterAlphabetListFragment"
            )
            FilterEnum.VENDOR_DISPLAY_NAME -> (handleFilterListFragment(
                currentItem = props,
                currentFacetOptions = facets.vendorDisplayName?.options,
                facetsOptions = viewModel.pendingFacets.vendorDisplayName?.options
            ) as FilterAlphabetListFragment?)?.show(
                fragmentManager,
                "FilterAlphabetListFragment"
            )
            FilterEnum.SUPPLIER -> (handleFilterListFragment(
                currentItem = props,
                currentFacetOptions = facets.suppliers?.options,
                facetsOptions = viewModel.pendingFacets.suppliers?.options
            ) as FilterAlphabetListFragment?)?.show(
                fragmentManager,
                "FilterAlphabetListFragment"
            )
            FilterEnum.CONTAINER_TYPE -> (handleFilterListFragment(
                currentItem = props,
                currentFacetOptions = facets.containers?.options?.sorted(),
                facetsOptions = viewModel.pendingFacets.containers?.options,
                isAlphabeticList = false
            ) as FilterRegularListFragment?)?.show(
                fragmentManager,
                "FilterRegularListFragment"
            )
            // Ranges are sorted by their numeric lower bound before being turned into labels, so
            // the list reads in numeric order rather than string order. Pending values go through
            // the same conversion and toCheckboxLabel, so they match the labels built in
            // handleFilterListFragment.
            FilterEnum.ALCOHOL_PERCENTAGE -> {
                val values = facets.abv?.options
                    ?.sortedWith(AbvComparator())
                    ?.map { convertAbvValues(it) }
                (handleFilterListFragment(
                    currentItem = props,
                    currentFacetOptions = values,
                    facetsOptions = viewModel.pendingFacets.abv?.options?.map { convertAbvValues(it).toCheckboxLabel() },
                    isAlphabeticList = false
                ) as FilterRegularListFragment?)?.show(
                    fragmentManager,
                    "FilterRegularListFragment"
                )
            }
            FilterEnum.COUNTRY_OF_ORIGIN -> (handleFilterListFragment(
                currentItem = props,
                currentFacetOptions = facets.countriesOfOrigin?.options,
                facetsOptions = viewModel.pendingFacets.countriesOfOrigin?.options
            ) as FilterAlphabetListFragment?)?.show(
                fragmentManager,
                "FilterAlphabetListFragment"
            )
            FilterEnum.PRODUCT_CATEGORY -> (handleFilterListFragment(
                currentItem = props,
                currentFacetOptions = facets.productCategory?.options,
                facetsOptions = viewModel.pendingFacets.productCategory?.options
            ) as FilterAlphabetListFragment?)?.show(
                fragmentManager,
                "FilterAlphabetListFragment"
            )
            FilterEnum.PRODUCT_STYLE -> (handleFilterListFragment(
                currentItem = props,
                currentFacetOptions = facets.productStyle?.options,
                facetsOptions = viewModel.pendingFacets.productStyle?.options
            ) as FilterAlphabetListFragment?)?.show(
                fragmentManager,
                "FilterAlphabetListFragment"
            )
            FilterEnum.PACKAGES -> {
                (handleFilterListFragment(
                    currentItem = props,
                    currentFacetOptions = facets.packageNames?.options,
                    facetsOptions = viewModel.pendingFacets.packageNames?.options,
                    isAlphabeticList = false
                ) as FilterRegularListFragment?)?.show(
                    fragmentManager,
                    "FilterRegularListFragment"
                )
            }
            FilterEnum.CONTAINER_DESCRIPTIONS -> {
                (handleFilterListFragment(
                    currentItem = props,
                    currentFacetOptions = facets.fullContainerDescriptions?.options,
                    facetsOptions = viewModel.pendingFacets.fullContainerDescriptions?.options,
                    isAlphabeticList = false
                ) as FilterRegularListFragment?)?.show(
                    fragmentManager,
                    "FilterRegularListFragment"
                )
            }
            else -> {}
        }
    }

    /**
     * A switch shows as checked from the pending facets and is visible only when the source facets
     * hold a value for it.
     */
    private fun secondFilters() =
        viewModel.getSwitchEnumTriples(resources).map { (index, stringRes, fieldName) ->
            FilterCellProps(
                index = index,
                labelProps = LabelProps(text = stringRes),
                switchProps = SwitchProps(
                    checked = findSwitchFacet(fieldName, viewModel.pendingFacets)?.option ?: false,
                    visible = findSwitchFacet(fieldName, facets)?.option != null
                )
            )
        }

    companion object {
        /**
         * The only path that sets viewModel; both lifecycle callbacks dismiss the sheet when it
         * wasn't used.
         */
        fun newInstance(filterViewModel: FilterViewModel) = FilterBottomSheetFragment().apply {
            viewModel = filterViewModel
        }
    }

    private fun setupButtons() = with(viewModel) {
        // Closing discards the pending selections before dismissing.
        binding.header.closeImageView.setOnClickListener {
            resetPendingFacets()
            dismiss()
        }

        binding.applyButton.setOnClickListener {
            updateFilterText(getString(R.string.filter_title_with_values))
            notifyFiltersChanged()
            dismiss()
        }

        // Clearing keeps the sheet open; the facets observer then re-renders the cells and hides
        // this button.
        binding.header.clearButton.setOnClickListener {
            resetPendingFacets()
        }
    }

    private fun setupViews() = with(viewModel) {
        (binding.listComponent).let {
            // Draws the sections once straight away; the observer below redraws all three from the
            // current pending facets each time facets change.
            it.renderMultiples(
                listOf(
                    createFirstList(),
                    createDividerList(),
                    createSecondList()
                )
            )

            viewModel.facets.observe(viewLifecycleOwner) { _ ->
                it.renderMultiples(
                    listOf(
                        createFirstList(),
                        createDividerList(),
                        createSecondList()
                    )
                )
                // INVISIBLE rather than GONE keeps the header layout stable when nothing is
                // pending.
                binding.header.clearButton.visibility =
                    if (!hasPendingFacets()) View.INVISIBLE else View.VISIBLE
            }
        }

        // Resetting the flag after dismissing keeps the same true value from dismissing again when
        // it is observed later.
        filtersApplied.observe(viewLifecycleOwner) { hasApplied ->
            if (hasApplied) {
                dismiss()
                setFiltersApplied(false)
            }
        }

        // Apply is enabled only while hasFilterChanges reports changes.
        hasFilterChanges.observe(viewLifecycleOwner) { hasChanges ->
            binding.applyButton.isEnabled = hasChanges
        }
    }

    @VisibleForTesting
    fun convertAbvValues(value: String): String {
        // For example, "0.0-0.0" gives the non-alcoholic string, "40.0-100.0" gives the "and
        // above" string with "40%", and "5.0-7.5" gives "5.0% - 7.5%".
        return when {
            value == "0.0-0.0" -> getString(R.string.filter_non_alcoholic)
            value.startsWith("40.0") -> getString(R.string.filter_abv_and_above, "40%")
            else -> value.replace("-", "% - ") + "%"
        }
    }

    @VisibleForTesting
    internal fun handleFilterListFragment(
        currentItem: FilterCellProps,
        currentFacetOptions: List<String>?,
        facetsOptions: List<String>?,
        isAlphabeticList: Boolean = true
    ): BottomSheetDialogFragment? {
        // Returns null when no options exist. Each option becomes a checkbox label that is checked
        // only when facetsOptions contains that exact label string.
        return currentFacetOptions
            ?.map {
                val label = it.toCheckboxLabel()
                CheckboxCellProps(
                    label,
                    facetsOptions?.contains(label) ?: false
                )
            }?.let {
                if (isAlphabeticList) {
                    val props = AlphabetListProps(it)
                    FilterAlphabetListFragment.newInstance(viewModel).apply {
                        // The list sheet receives its props and the tapped cell's index under the
                        // "props" and "position" keys.
                        arguments = Bundle().apply {
                            putSerializable("props", props)
                            putInt("position", currentItem.index)
                        }
                    }
                } else {
                    val props = RegularListProps(it)
                    FilterRegularListFragment.create(viewModel).apply {
                        arguments = Bundle().apply {
                            putSerializable("props", props)
                            putInt("position", currentItem.index)
                        }
                    }
                }
            }
    }

    /**
     * Runs after onCreateView, so binding exists and facets has been chosen before the lists are
     * built.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (::viewModel.isInitialized) {
            setupViews()
            setupButtons()
        } else {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens fully expanded, and dragging can't collapse it.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FilterBottomSheetBinding.inflate(inflater)
        if (::viewModel.isInitialized) {
            val lastResponseFacets = viewModel.lastResponseFacets

            // The last response's facets become both the displayed set and the new base only when
            // they contain selections; otherwise the stored base facets are shown.
            if (lastResponseFacets != null && viewModel.hasSelectedFacets(lastResponseFacets)) {
                facets = lastResponseFacets
                viewModel.baseFacets = lastResponseFacets
            } else {
                facets = viewModel.baseFacets
            }
            // Applied after facets is chosen, so the first render reflects the pending selections.
            viewModel.applyPendingFacets()
        } else {
            dismiss()
        }
        // The root is returned even after dismiss, because this method must return a view.
        return binding.root
    }

    override fun onDestroy() {
        // After this, any read of binding throws.
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as? ViewGroup)?.apply {
            val params = this.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } ?: return

        // Repeats the expanded, non-draggable setup on the inner container's own behavior.
        with(BottomSheetBehavior.from(binding.bottomSheetContainer)) {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
    }
}

/** One section of the sheet's list, its cells and actions taken as the list's base types. */
private typealias SheetSection = MultiplesAdapterList<BaseProps, ComponentView<BaseProps, StabilityHolder, StyleBase>, StabilityHolder, StyleBase>

/**
 * Casts any cell view to the list's base type so different cell kinds can share one SheetSection
 * type; the cast isn't checked at runtime because generic arguments are erased.
 */
@Suppress("UNCHECKED_CAST")
private fun ComponentView<*, *, *>.asSheetCell() = this as ComponentView<BaseProps, StabilityHolder, StyleBase>

/**
 * Same unchecked widening for list actions, so typed FilterCellProps handlers fit a section built
 * on BaseProps.
 */
@Suppress("UNCHECKED_CAST")
private fun ListActions<*>.asSheetActions() = this as ListActions<BaseProps>
