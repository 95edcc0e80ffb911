/*
 * A discount chip that shows the rate through one of two string resources, chosen by isPercentage,
 * and hides itself when there is no discount.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.DecimalFormat
import unnamed.ComponentView
import unnamed.DiscountRateInfo
import com.dranero.android.browsecommons.databinding.TopDealsChipBinding
import com.dranero.android.browsecommons.R

class TopDealsChipComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
),
    ComponentView<DiscountRateInfo, Any, Any> {
    lateinit var props: DiscountRateInfo
    var binding: TopDealsChipBinding = TopDealsChipBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setOnTouchListener { _, _ ->
            // Returning true consumes every touch event on the chip.
            true
        }
    }

    private fun updateVisibility() {
        // Hidden when the discount is null or exactly 0.0.
        visibility = if (props.discount != null && props.discount != 0.0) VISIBLE else GONE
    }

    override fun render(props: DiscountRateInfo) {
        this.props = props

        val title = if (props.isPercentage) R.string.topDealsChipPercentage else R.string.topDealsChipValue

        // DecimalFormat("#") drops decimals with half-even rounding: 12.5 shows as "12", 13.5 as
        // "14"; a null discount formats as "0".
        binding.chipText.text = context.getString(
            title,
            DecimalFormat("#").format(props.discount ?: 0.0)
        )
        updateVisibility()
    }
}
