package com.dranero.android.rio.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dranero.android.browsecommons.shared_components.QuantityEditorAction
import com.dranero.android.rio.R
import com.dranero.android.rio.databinding.ParCellComponentBinding
import com.dranero.android.rio.domain.tracker.enum_.ParSegmentEventEnum
import unnamed.ComponentView
import unnamed.ParCellProps
import unnamed.ParItem
import unnamed.QuantityEditorState

/**
 * A legacy PAR list cell: the product's name, its PAR value while PAR levels are on, and the
 * quantity editor. The editor's choice is the item's quantity (what an add sends); what the cart
 * holds is its cartQuantity. An add (or update) sends the choice through addItem, takes it as the
 * cart's and asks for the total again; each change is tracked with its edit method.
 */
abstract class ParCellComponent(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val parLevelsOn: Boolean
) : LinearLayout(context, attrs, defStyleAttr), ComponentView<ParCellProps, Any?, Any?> {

    val binding = ParCellComponentBinding.inflate(LayoutInflater.from(context), this)

    lateinit var props: ParCellProps

    private var updateTotal: () -> Unit = {}
    private var addItem: (ParItem) -> Unit = {}
    private var trackQuantity: (String, Int, Int, Boolean) -> Unit = { _, _, _, _ -> }

    init {
        orientation = VERTICAL
        binding.parCellParValue.isVisible = parLevelsOn
        binding.parCellQuantityEditor.setActions(
            QuantityEditorAction(
                onQuantityAdded = { add(it) },
                onQuantityUpdated = { quantity, _ -> add(quantity) },
                onQuantityRemoved = { add(0) },
                onQuantityIncrease = { quantity, previous ->
                    track(ParSegmentEventEnum.SEGMENT_PLUS_BUTTON_EDIT_METHOD, previous, quantity)
                },
                onQuantityDecrease = { quantity, previous ->
                    track(ParSegmentEventEnum.SEGMENT_MINUS_BUTTON_EDIT_METHOD, previous, quantity)
                },
                onQuantityEdited = { quantity, previous ->
                    track(ParSegmentEventEnum.SEGMENT_FREE_FORM_EDIT_METHOD, previous, quantity)
                },
                getSelectedQuantity = { props.parItem.quantity },
                onChanged = { props.parItem.quantity = it }
            )
        )
    }

    fun setListeners(
        updateTotal: () -> Unit,
        addItem: (ParItem) -> Unit,
        trackQuantity: (String, Int, Int, Boolean) -> Unit
    ) {
        this.updateTotal = updateTotal
        this.addItem = addItem
        this.trackQuantity = trackQuantity
    }

    /**
     * With nothing in the cart, the editor proposes the PAR value while PAR levels are on.
     */
    override fun render(props: ParCellProps) {
        this.props = props
        val item = props.parItem
        binding.parCellName.text = props.productNameInfo.resolve(resources)
        binding.parCellParValue.text = context.getString(R.string.par_quantity_label, item.parValue)
        binding.parCellQuantityEditor.render(
            QuantityEditorState(
                quantity = item.cartQuantity,
                initialQuantity = if (parLevelsOn) item.parValue else 0
            )
        )
    }

    private fun add(quantity: Int) {
        val item = props.parItem
        item.quantity = quantity
        addItem(item)
        item.cartQuantity = quantity
        updateTotal()
    }

    private fun track(method: ParSegmentEventEnum, previous: Int, quantity: Int) {
        trackQuantity(method.value, previous, quantity, props.isParEnabled)
    }
}
