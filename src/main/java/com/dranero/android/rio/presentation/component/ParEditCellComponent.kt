/*
 * Shows one product's name and its PAR value in a selector whose field is editable only while the
 * cell is selected, and writes each selector change back into the rendered item. All three
 * selector callbacks go through setParValue, which reports the edit method with the old and new
 * value before storing the new one. render must run before any callback, since the callbacks read
 * the props it sets.
 */
package com.dranero.android.rio.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dranero.android.browsecommons.shared_components.QuantitySelectorAction
import com.dranero.android.rio.databinding.ParEditCellComponentBinding
import com.dranero.android.rio.domain.tracker.enum_.ParSegmentEventEnum
import unnamed.ComponentView
import unnamed.IntEditTextProps
import unnamed.ParEditCell
import unnamed.QuantitySelectorProps

/**
 * A legacy PAR edit list cell: the product's name and its PAR value, which the selector changes
 * while the list's PAR switch has the cell selected; each change is tracked with its edit method.
 */
class ParEditCellComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val trackQuantity: (String, Int, Int) -> Unit = { _, _, _ -> }
) : LinearLayout(context, attrs, defStyleAttr), ComponentView<ParEditCell, Any?, Any?> {

    val binding = ParEditCellComponentBinding.inflate(LayoutInflater.from(context), this)

    lateinit var props: ParEditCell

    init {
        orientation = HORIZONTAL
        binding.parEditCellParValue.quantitySelectorAction = QuantitySelectorAction(
            onQuantityIncreased = { value, previous ->
                setParValue(ParSegmentEventEnum.SEGMENT_PLUS_BUTTON_EDIT_METHOD, previous, value)
            },
            onQuantityDecreased = { value, previous ->
                setParValue(ParSegmentEventEnum.SEGMENT_MINUS_BUTTON_EDIT_METHOD, previous, value)
            },
            onQuantityEditFinish = { value, previous ->
                setParValue(ParSegmentEventEnum.SEGMENT_FREE_FORM_EDIT_METHOD, previous, value)
            }
        )
    }

    override fun render(props: ParEditCell) {
        this.props = props
        binding.parEditCellName.text = props.parItem.name
        binding.parEditCellParValue.render(
            QuantitySelectorProps(IntEditTextProps(quantity = props.parItem.parValue, enabled = props.isSelected))
        )
    }

    private fun setParValue(method: ParSegmentEventEnum, previous: Int, value: Int) {
        // A change that lands on the same value, say a free-form edit from 3 to 3, is neither
        // tracked nor stored.
        if (value == previous) return
        trackQuantity(method.value, previous, value)
        // The item is changed in place, so anything holding the same item sees the new value: a
        // plus from 3 gives trackQuantity("Plus Button", 3, 4) and then parValue 4.
        props.parItem.parValue = value
    }
}
