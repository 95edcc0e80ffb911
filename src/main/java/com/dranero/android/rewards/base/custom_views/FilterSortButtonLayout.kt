/*
 * Holds a filter button and a sort button in a Flow and lets the host show or hide each one. The
 * Flow's horizontal bias follows the filter button's visibility.
 */
package com.dranero.android.rewards.base.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dranero.android.rewards.databinding.FilterSortButtonLayoutBinding
import unnamed.layoutInflater

class FilterSortButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the buttons become children of this layout.
     */
    val binding: FilterSortButtonLayoutBinding =
        FilterSortButtonLayoutBinding.inflate(context.layoutInflater, this, true)

    // Aligns the buttons to the start while the filter button shows, otherwise to the end.
    fun updateFilterBias() {
        binding.buttonsFlow.setHorizontalBias(if (binding.filterButton.isVisible) 0f else 1f)
    }

    fun setFilterButtonVisibility(visible: Boolean) {
        binding.filterButton.isVisible = visible
        // The bias is recomputed after each visibility change so the alignment follows the filter
        // button.
        updateFilterBias()
    }

    fun setSortButtonVisibility(visible: Boolean) {
        // Sort visibility does not touch the bias, which depends only on the filter button.
        binding.sortButton.isVisible = visible
    }

}
