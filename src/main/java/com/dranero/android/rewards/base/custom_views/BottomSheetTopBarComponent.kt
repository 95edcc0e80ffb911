/*
 * A top bar for bottom sheets that inflates its own layout, reads its title from XML, and lets the
 * host wire a back action and switch the left control between a back icon and a clear-all link.
 * The binding is a property declared before the init block, so it is already inflated when the
 * styled attributes write the title.
 */
package com.dranero.android.rewards.base.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.rewards.base.custom_views.filter.FilterTopBarLeftButtonStateEnum
import com.dranero.android.rewards.databinding.BottomSheetTopBarComponentBinding
import unnamed.invisible
import unnamed.layoutInflater
import com.dranero.android.crs.common.extensions.show
import com.dranero.android.rewards.R

class BottomSheetTopBarComponent @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    val binding: BottomSheetTopBarComponentBinding = BottomSheetTopBarComponentBinding.inflate(
        context.layoutInflater,
        this,
        true
    )

    init {
        with(context) {
            // Both default style arguments are 0 rather than the constructor's values, so only
            // attributes from the XML tag or its explicit style are read.
            val styledAttributes =
                obtainStyledAttributes(
                    attrs,
                    R.styleable.BottomSheetTopBarComponent,
                    0,
                    0
                )
            setupStyledAttr(styledAttributes)
            // The TypedArray is released here and must not be read afterwards.
            styledAttributes.recycle()
        }
    }

    private fun setupStyledAttr(styledAttributes: TypedArray) {
        // With no title attribute the bar falls back to the sort title string.
        setTitleText(
            styledAttributes.getString(R.styleable.BottomSheetTopBarComponent_title)
                ?: context.getString(R.string.rewards_club_b_sort_title)
        )
    }

    fun setBackButtonAction(action: () -> Unit) {
        binding.backImageView.setOnClickListener { action() }
    }

    fun setTitleText(title: String) {
        binding.titleTextView.text = title
    }

    fun setTopBarLeftLabel(topBarLeftButtonState: FilterTopBarLeftButtonStateEnum) {
        when (topBarLeftButtonState) {
            FilterTopBarLeftButtonStateEnum.BACK -> {
                binding.backImageView.show()
                binding.clearAllLink.invisible()
            }

            FilterTopBarLeftButtonStateEnum.CLEAR_ALL -> {
                binding.backImageView.invisible()
                binding.clearAllLink.show()
            }

            // NONE hides only the clear-all link and leaves the back icon as it was.
            FilterTopBarLeftButtonStateEnum.NONE -> {
                binding.clearAllLink.invisible()
            }
        }
    }
}
