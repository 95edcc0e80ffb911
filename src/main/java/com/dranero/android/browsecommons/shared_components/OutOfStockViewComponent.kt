/*
 * Shows or hides a single out-of-stock text view according to the rendered props, and can replace
 * its text from a string resource; the latest props are kept on the view.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ComponentView
import com.dranero.android.browsecommons.databinding.OutOfStockBinding
import unnamed.OutOfStockViewProps

class OutOfStockViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ComponentView<OutOfStockViewProps, Any, Any> {

    private val binding: OutOfStockBinding = OutOfStockBinding.inflate(LayoutInflater.from(context), this)
    var props: OutOfStockViewProps = OutOfStockViewProps()

    override fun render(props: OutOfStockViewProps) {
        this.props = props
        binding.outOfStockText.visibility = if (props.isOutOfStock) View.VISIBLE else View.GONE
        // When textRes is null the text is left unchanged, so text from an earlier render stays in
        // place.
        props.textRes?.let { textRes ->
            binding.outOfStockText.text = context.getText(textRes)
        }
    }
}
