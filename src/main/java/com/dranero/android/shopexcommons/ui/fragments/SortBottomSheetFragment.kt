/*
 * Shows a bottom sheet of radio buttons for picking a product sort order and writes the choice
 * back into a FilterViewModel passed in at creation. When the view model has sort option items,
 * the radio group is rebuilt in code from those options that also appear in sortAvailable.
 * Otherwise the layout's fixed buttons are checked to match the current sort. Radio button ids
 * link the two sides: getSortEnum turns the checked id into a ShopexSortBy, and either the view
 * model or getSortText supplies its label. Applying stores both, notifies the view model and
 * closes the sheet; the add button is enabled only while the checked sort differs from the current
 * one.
 */
package com.dranero.android.shopexcommons.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.CONTAINER_SIZE_ASC
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.CONTAINER_SIZE_DESC
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.DEFAULT
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.PACKAGE_SIZE_ASC
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.PACKAGE_SIZE_DESC
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.PRICE_ASC
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.PRICE_DESC
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.PRODUCTNAME_ASC
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.PRODUCTNAME_DESC
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.RANK
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.RELEVANCE
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.TITLE_ASC
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy.TITLE_DESC
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.R
import unnamed.SortBottomSheetBinding

class SortBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Stores the default label resource in arguments, which survive recreation, but stores the
         * view model only in a field, which does not.
         */
        fun newInstance(
            defaultFilterTextIdRes: Int,
            filterViewModel: FilterViewModel
        ): SortBottomSheetFragment {
            return SortBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt("defaultSortTextKey", defaultFilterTextIdRes)
                }
                this.filterViewModel = filterViewModel
            }
        }
    }

    /**
     * Non-null from onCreateView until onDestroy; reading binding outside that span throws.
     */
    private var _binding: SortBottomSheetBinding? = null
    val binding get() = _binding!!

    private lateinit var filterViewModel: FilterViewModel
    /**
     * The order of this list matters: setupViewsWithFirebase maps each entry to a view id by its
     * index, so any reordering or insertion must be matched there.
     */
    private var sortAvailable = listOf(
        DEFAULT.type,
        PRODUCTNAME_ASC.type,
        PRODUCTNAME_DESC.type,
        RANK.type,
        RELEVANCE.type,
        TITLE_ASC.type,
        TITLE_DESC.type,
        PRICE_ASC.type,
        PRICE_DESC.type,
        PACKAGE_SIZE_ASC.type,
        CONTAINER_SIZE_ASC.type,
        PACKAGE_SIZE_DESC.type,
        CONTAINER_SIZE_DESC.type
    )

    /**
     * Bundle.getInt yields 0 for a missing key, so the fallback string is used only when arguments
     * itself is null, as for a fragment built without newInstance.
     */
    private val defaultSortTextId: Int by lazy {
        arguments?.getInt("defaultSortTextKey") ?: R.string.not_answered_category_name
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens the sheet fully expanded instead of at its peek height.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SortBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fragment recreated by the system comes back without the view model, since it was never
        // put in the arguments, so the sheet closes instead of running setup that would throw.
        if (!::filterViewModel.isInitialized) {
            dismiss()
            return
        }

        setupViews()
        setupButtons()
    }

    override fun onDestroy() {
        // Drops the binding so the view tree is not kept alive by the fragment.
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as? ViewGroup)?.let {
            // Makes the sheet's container fill the screen height and expands the sheet again each
            // time it starts.
            it.layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(binding.sortLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun apply() {
        // checkedRadioButtonId is -1 when nothing is checked, and getSortEnum maps that to the
        // view model's base sort.
        binding.radioGroup.checkedRadioButtonId.run {
            val sortBy = getSortEnum(this)
            // With option items present, the label comes from the view model for the enum's type;
            // otherwise getSortText is used and may return null.
            val sortText = if (filterViewModel.sortOptionsItems != null) {
                filterViewModel.getSortByOptions(resources, sortBy.type)
            } else {
                getSortText(this)
            }

            // Stores the choice before notifying, so anything reacting to the notification reads
            // the new sort and text.
            filterViewModel.apply {
                setSortAndText(sortBy, sortText)
                notifySortChanged()
            }
        }

        // Closes the sheet whether or not the sort changed.
        dismiss()
    }

    private fun setupButtons() {
        binding.headerLayout.backButton.visibility = View.GONE

        binding.headerLayout.closeImageView.setOnClickListener { dismiss() }
        binding.addButton.setOnClickListener { apply() }
    }

    private fun setupViews() {
        // Clears any selection before buttons are rebuilt or checked again.
        binding.radioGroup.clearCheck()
        if (filterViewModel.sortOptionsItems != null) {
            setupViewsWithFirebase()
        } else {
            // Only these cases check a button, and RELEVANCE and RANK share the default button;
            // any other current sort leaves the group unchecked.
            when (filterViewModel.currentSortBy) {
                DEFAULT -> binding.defaultRadioButton.isChecked = true
                PRODUCTNAME_ASC -> binding.productNameRadioButton.isChecked = true
                PRODUCTNAME_DESC -> binding.productNameCrescent.isChecked = true
                RELEVANCE -> binding.defaultRadioButton.isChecked = true
                RANK -> binding.defaultRadioButton.isChecked = true
                PRICE_ASC -> binding.decreccentPriceRadioButton.isChecked = true
                PRICE_DESC -> binding.crescentPriceRadioButton.isChecked = true
                else -> {}
            }
            // The default button's label comes from the resource id passed to newInstance.
            binding.defaultRadioButton?.text = this.getString(defaultSortTextId)
        }
        // Set after the initial checks, so those are not reported here; from then on, each change
        // enables the add button only for a sort different from the current one, and checking the
        // current sort again disables it.
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            binding.addButton.isEnabled = getSortEnum(id) != filterViewModel.currentSortBy
        }
    }

    private fun setupViewsWithFirebase() {
        // Converts dp to px: with a density of 2.0, 8 dp becomes 16 px for the margin and padding
        // below.
        val densityQuotient = resources.displayMetrics.density
        // Removes the layout's fixed buttons so only generated options remain.
        binding.radioGroup.removeAllViews()

        // Options not in sortAvailable are dropped and the view model's order is kept; index
        // counts kept options only, so the first kept option gets no top margin.
        filterViewModel.sortOptionsItems?.options
            ?.filter { sortAvailable.contains(it) }
            ?.forEachIndexed { index, sortOption ->

                RadioButton(context).apply {
                    val rgpParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Every option after the first gets a top margin
                    if (index != 0) {
                        rgpParams.setMargins(0, (8 * densityQuotient).toInt(), 0, 0)
                    }
                    setPadding(
                        0,
                        (8 * densityQuotient).toInt(),
                        0,
                        (8 * densityQuotient).toInt()
                    )
                    textSize = 16f
                    context?.let {
                        typeface = ResourcesCompat.getFont(it, R.font.regular)
                    }
                    setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.sort_option_text,
                            null
                        )
                    )
                    // Gives each option the view id that getSortEnum recognises, chosen by its
                    // position in sortAvailable.
                    id = when (sortOption) {
                        sortAvailable[0] -> R.id.sort_default
                        sortAvailable[1] -> R.id.sort_product_name_asc
                        sortAvailable[2] -> R.id.sort_product_name_desc
                        sortAvailable[3] -> R.id.sort_rank
                        sortAvailable[4] -> R.id.sort_relevance
                        sortAvailable[5] -> R.id.sort_title_asc
                        sortAvailable[6] -> R.id.sort_title_desc
                        sortAvailable[7] -> R.id.sort_price_asc
                        sortAvailable[8] -> R.id.sort_price_desc
                        sortAvailable[9] -> R.id.sort_package_size_asc
                        sortAvailable[10] -> R.id.sort_container_size_asc
                        sortAvailable[11] -> R.id.sort_package_size_desc
                        sortAvailable[12] -> R.id.sort_container_size_desc
                        else -> 0
                    }

                    val sortOptionLabel =
                        filterViewModel.getSortByOptions(resources, sortOption)

                    // The label of the base sort gets the default marker appended.
                    if (sortOption == filterViewModel.baseSortBy.type) {
                        text = "$sortOptionLabel ${getString(R.string.shopex_commons_sort_default)}"
                    } else {
                        text = sortOptionLabel
                    }

                    // Pre-checks the option that matches the current sort; the change listener is
                    // attached only after this method returns, so the add button is not affected.
                    if (sortOption == filterViewModel.currentSortBy.type) {
                        isChecked = true
                    }

                    binding.radioGroup.addView(this, rgpParams)
                }
            }
    }

    /**
     * The inverse of the id mapping used when building buttons; any unknown id, including -1 for
     * no selection, falls back to the base sort.
     */
    fun getSortEnum(radioButtonId: Int): ShopexSortBy = when (radioButtonId) {
        R.id.sort_product_name_asc -> PRODUCTNAME_ASC
        R.id.sort_product_name_desc -> PRODUCTNAME_DESC
        R.id.sort_rank -> RANK
        R.id.sort_relevance -> RELEVANCE
        R.id.sort_default -> DEFAULT
        R.id.sort_title_asc -> TITLE_ASC
        R.id.sort_title_desc -> TITLE_DESC
        R.id.sort_price_asc -> PRICE_ASC
        R.id.sort_price_desc -> PRICE_DESC
        R.id.sort_package_size_asc -> PACKAGE_SIZE_ASC
        R.id.sort_container_size_asc -> CONTAINER_SIZE_ASC
        R.id.sort_package_size_desc -> PACKAGE_SIZE_DESC
        R.id.sort_container_size_desc -> CONTAINER_SIZE_DESC
        else -> filterViewModel.baseSortBy
    }

    /**
     * Only three ids have text here and every other id returns null, so the fallback path in apply
     * can store a null label.
     */
    fun getSortText(radioButtonId: Int): String? = when (radioButtonId) {
        R.id.sort_product_name_asc -> getString(R.string.alphabetical_crescent)
        R.id.sort_product_name_desc -> getString(R.string.alphabetical_decreccent)
        R.id.sort_default -> getString(defaultSortTextId)
        else -> null
    }
}
