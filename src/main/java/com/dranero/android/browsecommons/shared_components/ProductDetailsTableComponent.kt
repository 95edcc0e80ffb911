/*
 * Shows a titled table of product detail rows that stays hidden until render receives a non-empty
 * item list. The binding is inflated in a property initializer, so it exists before init sets the
 * title text once and hides both views. Each later render can switch both views to the details
 * background, then shows or hides the title and list together and fills the list with
 * ProductDetailItemView rows.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import com.dranero.android.browsecommons.R.color as ColorRes
import unnamed.ComponentView
import unnamed.LabelProps
import unnamed.ListProps
import unnamed.ProductDetailItemView
import com.dranero.android.browsecommons.databinding.ProductDetailsTableBinding
import unnamed.ProductDetailsTableProps
import com.dranero.android.crs.common.extensions.hide as gone
import com.dranero.android.crs.common.extensions.show as visible
import com.dranero.android.browsecommons.R

class ProductDetailsTableComponent(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), ComponentView<ProductDetailsTableProps, Nothing, Nothing>{
    /**
     * Inflated with this view as the parent, so the layout's children are attached here before
     * init runs.
     */
    val binding: ProductDetailsTableBinding = ProductDetailsTableBinding.inflate(LayoutInflater.from(context), this)
    val title: LabelComponent = binding.labelTitle

    init {
        title.render(LabelProps(textRes = R.string.productDetailsTitle))
        title.gone()
        binding.listDetails.gone()
    }

    override fun render(props: ProductDetailsTableProps) {
        // Only an explicit false switches to the non-extended background
        if (props.extendedPdp==false) {
            // Nothing resets this background, so once a false render happens the details
            // background stays for later renders that pass true or null.
            title.setBackgroundResource(ColorRes.detailsBackground)
            binding.listDetails.setBackgroundResource(ColorRes.detailsBackground)
        }
        // Title and list are toggled as a pair, so the title never shows without rows.
        if(props.item.isEmpty()){
            title.gone()
            binding.listDetails.gone()
        }else {
            title.visible()
            binding.listDetails.visible()
            binding.listDetails.renderWithComponent(ListProps(props.item, false), ::ProductDetailItemView)
        }
    }

}
