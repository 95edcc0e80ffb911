/*
 * Provides a quantity editor view that pairs a quantity selector with an add/update button and a
 * message label. render takes a QuantityEditorState, records the committed quantity and the
 * current selection, then goes through setQuantity, which redraws the selector inside
 * renderMessage and then refreshes the button. Selector events report to the QuantityEditorAction
 * callbacks before calling setQuantity, and button clicks commit the selection through
 * onAddQuantity or onUpdateQuantity. props, action and the three counters are shared state read
 * and written along these paths.
 */
package com.dranero.android.browsecommons.shared_components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dranero.android.browsecommons.R
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.ClickAction
import unnamed.LabelProps
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import unnamed.IntEditTextProps
import unnamed.LabelButtonProps
import com.dranero.android.browsecommons.databinding.QuantityEditorBinding
import unnamed.QuantityEditorState
import unnamed.QuantitySelectorProps
import unnamed.clearChildren
import unnamed.initialize

@SuppressLint("ClickableViewAccessibility")
class QuantityEditorComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ComponentView<QuantityEditorState, QuantityEditorAction, Nothing?> {

    /**
     * Inflates the layout and attaches it to this LinearLayout, so the views referenced below
     * exist as soon as the fields are initialized.
     */
    private var binding = QuantityEditorBinding
        .inflate(LayoutInflater.from(context), this, true)

    var props: QuantityEditorState = QuantityEditorState()
    /**
     * Receives the editor events; while null, events still update the view and counters but notify
     * no one.
     */
    var action: QuantityEditorAction? = null

    val quantitySelector = binding.quantitySelector
    val addButton = binding.buttonUpdateTruck
    val messageLabel = binding.messageArea
    val component = binding.quantityEditorComponent

    /**
     * Quantity already committed, set from data.quantity or by the last add or update.
     */
    var currentValueAdded = 0
    /**
     * Quantity currently shown in the selector; when it differs from currentValueAdded the button
     * offers an add or an update.
     */
    var currentValueSelected = 0
    /**
     * Value reported by onQuantityTypedAdjusted, held until the next add or update passes it to
     * onQuantityAdjusted.
     */
    var currentTypedValue: Int? = null

    init {
        component.initialize()
        // Consume touches on the editor areas
        messageLabel.setOnTouchListener { _, _ -> true }
        component.setOnTouchListener { _, _ -> true }
        binding.buttonArea.setOnTouchListener { _, _ -> true }
        // Edit events fire callbacks only when the value changed, while step events fire each
        // time; each path ends in setQuantity so selector, message and button stay in step.
        quantitySelector.quantitySelectorAction =
            QuantitySelectorAction(
                onQuantityEditFinish = { newQuantity, previousValue ->
                    if (newQuantity != previousValue) {
                        action?.onQuantityEdited?.invoke(newQuantity, previousValue)
                        action?.onChanged?.invoke(newQuantity)
                        setQuantity(newQuantity, props.animate)
                    }
                },
                onQuantityEdited = { newQuantity, previousValue ->
                    if (newQuantity != previousValue) {
                        action?.onQuantityEdited?.invoke(newQuantity, previousValue)
                        action?.onChanged?.invoke(newQuantity)
                        setQuantity(newQuantity, props.animate)
                    }
                },
                onQuantityIncreased = { newQuantity, previousValue ->
                    action?.onQuantityIncrease?.invoke(newQuantity, previousValue)
                    action?.onChanged?.invoke(newQuantity)
                    setQuantity(newQuantity, props.animate)
                },
                onQuantityDecreased = { newQuantity, previousValue ->
                    action?.onQuantityDecrease?.invoke(newQuantity, previousValue)
                    action?.onChanged?.invoke(newQuantity)
                    setQuantity(newQuantity, props.animate)
                },
                onQuantityTypedAdjusted = {
                    action?.onWarningMessageShown?.invoke(it)
                    currentTypedValue = it
                }
            )
        // An empty listener still makes this view clickable, so clicks on it are not passed to
        // views behind it.
        setOnClickListener {}
    }

    override fun applyStyles(style: Nothing?) {
        super.applyStyles(style)
    }

    override fun setActions(actions: QuantityEditorAction?) {
        super.setActions(actions)
    }

    override fun render(state: QuantityEditorState, index: Int) {
        super.render(state, index)
    }

    @SuppressLint("ResourceAsColor")
    private fun updateMessageColor() {
        // Example: maxValue 10 and currentQuantity 9 give the warning color; any other quantity,
        // or a disabled editor, gives neutral.
        val color = if (props.isEnabled && props.maxValue - 1 == props.currentQuantity) {
            R.color.warning
        } else {
            R.color.neutral
        }
        binding.messageArea.setTextColor(ContextCompat.getColor(context, color))
    }

    override fun render(data: QuantityEditorState) {
        component.clearChildren()
        props = data
        currentValueAdded = data.quantity
        currentValueSelected = when {
            // Once the cart holds items, data.initialQuantity is ignored and only the provider
            // value (or 0) counts.
            data.quantity > 0 -> action?.getSelectedQuantity?.invoke() ?: 0
            else -> data.initialQuantity
        }
        // A selection of 0 falls back to the committed quantity, so quantity 3 with no provider
        // value shows 3 in the selector.
        setQuantity(
            if (currentValueSelected == 0) currentValueAdded else currentValueSelected,
            data.animate
        )
    }

    // Runs the block (unless a limit is reached while animating) and shows the matching limit message
    private fun renderMessage(quantity: Int, animate: Boolean, block: () -> Unit) {
        // The label shows the out-of-stock text when disabled, the limit warning at or above
        // maxQuantity(), and an empty label otherwise.
        messageLabel.render(
            if (!props.isEnabled) {
                block()
                LabelProps(textRes = props.outOfStockText)
            } else if (maxQuantity() <= quantity) {
                // While animating to the limit, the selector keeps its old display although the
                // selection has already changed.
                if (!animate) block()
                // Example: maxValue 20 and maxQuantity 12 make the limit 12, so a quantity of 12
                // or more reports 12 here.
                action?.onInfoMessageShown?.invoke(maxQuantity())
                LabelProps(textRes = props.warningText, formatArgs = props.inventoryText)
            } else {
                block()
                LabelProps()
            }
        )
        updateMessageColor()
    }

    private fun updateAddButtonState() {
        // Inside with(addButton) props is the button's own; the editor's state is read here.
        val state = props
        if (!state.isEnabled) {
            with(addButton) {
                resetDrawablePadding()
                setActions(null)
                render(LabelButtonProps(text = state.text, enabled = false))
            }
        } else {
            // Nothing to commit: the button is disabled, showing the plain text when the quantity
            // is 0 and a tick otherwise.
            if (currentValueAdded == currentValueSelected) {
                with(addButton) {
                    resetDrawablePadding()
                    setActions(null)
                    if (currentValueAdded == 0) {
                        render(LabelButtonProps(text = state.text, enabled = false))
                    } else {
                        setCenterDrawable(R.drawable.ic_tick_accent)
                        render(LabelButtonProps(enabled = false))
                        // Dispatches a global layout pass to the tree's listeners after the tick
                        // replaces the text.
                        viewTreeObserver?.dispatchOnGlobalLayout()
                    }
                }
            } else if (currentValueAdded == 0) {
                with(addButton) {
                    resetDrawablePadding()
                    setActions(ClickAction(::onAddQuantity))
                    render(LabelButtonProps(text = state.text))
                }
            } else {
                // A committed quantity differs from the selection, so the button updates it, which
                // removes it when the selection is 0.
                with(addButton) {
                    resetDrawablePadding()
                    setActions(ClickAction(::onUpdateQuantity))
                    render(
                        if (currentValueSelected == 0 && state.enabledAtZero) {
                            LabelButtonProps(text = state.addButtonText, enabled = false)
                        } else {
                            LabelButtonProps(text = state.addButtonText, enabled = true)
                        }
                    )
                }
            }
        }
    }

    private fun clearTypedValue() {
        currentTypedValue = null
    }

    private fun commitTypedValue() {
        // The stored typed value is cleared only when an onQuantityAdjusted callback exists; the
        // callback gets the typed value along with the current selection.
        action?.onQuantityAdjusted?.let { onQuantityAdjusted ->
            currentTypedValue?.let { currentTypedValue ->
                onQuantityAdjusted.invoke(currentTypedValue, currentValueSelected)
            }
            clearTypedValue()
        }
    }

    /**
     * Commits through renderMessage so the limit message is refreshed; when animating at the limit
     * the block is skipped and nothing is committed.
     */
    private fun onAddQuantity() = renderMessage(currentValueSelected, props.animate) {
        if (currentValueSelected != currentValueAdded) {
            currentValueAdded = currentValueSelected
            action?.onQuantityAdded?.invoke(currentValueSelected)
            commitTypedValue()
            updateAddButtonState()
        }
    }

    /**
     * Example: committed 3 and selected 5 call onQuantityUpdated(5, 3); selected 0 calls
     * onQuantityRemoved(3) and drops any typed value.
     */
    private fun onUpdateQuantity() = renderMessage(currentValueSelected, props.animate) {
        if (currentValueSelected != currentValueAdded) {
            when (currentValueSelected) {
                0 -> {
                    action?.onQuantityRemoved?.invoke(currentValueAdded)
                    clearTypedValue()
                }
                else -> {
                    commitTypedValue()
                    action?.onQuantityUpdated?.invoke(
                        currentValueSelected,
                        currentValueAdded
                    )
                }
            }
            // Recording the selection as committed makes the two equal, so the button switches to
            // the tick or disabled state.
            currentValueAdded = currentValueSelected
            updateAddButtonState()
        }
    }

    fun setQuantity(value: Int, animate: Boolean) {
        // The selection is stored before renderMessage, so it changes even when an animated render
        // at the limit leaves the selector as it was.
        currentValueSelected = value
        renderMessage(currentValueSelected, animate) {
            quantitySelector.render(
                QuantitySelectorProps(
                    IntEditTextProps(
                        quantity = currentValueSelected,
                        minValue = props.minValue,
                        maxValue = maxQuantity(),
                        enabled = props.isEnabled
                    ),
                    isEnabled = props.selectorEnabled
                )
            )
        }
        updateAddButtonState()
    }

    /** The most the selector may take: the state's bound or the most that may be ordered, the lower. */
    private fun maxQuantity(): Int = minOf(props.maxValue, props.maxQuantity)

    companion object
}
