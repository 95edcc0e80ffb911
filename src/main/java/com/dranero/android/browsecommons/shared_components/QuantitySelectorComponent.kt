/*
 * Combines a minus button, an integer edit field and a plus button into one quantity control.
 * render stores the incoming props and passes them to applyValues, which works out each button's
 * enabled state, renders the three children and saves the props that decrement, increment and the
 * edit-field callbacks read next. The buttons change the quantity by previousPosition and raise
 * the updating flag while they apply, so edit-field callbacks fired meanwhile are dropped. Each
 * change is reported to quantitySelectorAction with the new and the previous quantity.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ComponentView
import unnamed.IntEditTextAction
import unnamed.IntEditTextProps
import unnamed.QuantitySelectorProps
import unnamed.RoundButtonActions
import unnamed.RoundButtonProps
import com.dranero.android.browsecommons.R

class QuantitySelectorComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView<QuantitySelectorProps, QuantitySelectorAction, Any> {

    /**
     * Runs before the view fields below are initialised, so the layout must be inflated here for
     * their findViewById lookups to find the children.
     */
    init {
        isFocusableInTouchMode = true
        // Touches that no child takes end at the container and are consumed here.
        setOnTouchListener { _, _ ->
            true
        }
        LayoutInflater.from(context).inflate(R.layout.quantity_selector_layout, this)
    }

    val decrementButton: RoundButtonComponent = findViewById(R.id.minus)
    val intEditText: IntEditTextComponent = findViewById(R.id.editField)
    val incrementButton: RoundButtonComponent = findViewById(R.id.plus)

    var quantitySelectorAction: QuantitySelectorAction? = null
    private var props = QuantitySelectorProps()

    init {

        decrementButton.setActions(RoundButtonActions(onClick = { decrement() }))

        incrementButton.setActions(RoundButtonActions(onClick = { increment() }))

        // Edits from the field are applied with the field's own range as min and max, keeping the
        // enabled flag and step already stored.
        intEditText.intActions =
            IntEditTextAction(
                onValueChanged = { quantity, range ->
                    if (updating.get().not()) {
                        // Read before applyValues replaces props, so the callback gets the new
                        // quantity and the one it replaced; typing 7 over 3 reports (7, 3).
                        val currentQuantity = props.intEditTextProps.quantity
                        applyValues(
                            quantity,
                            range.first,
                            range.last,
                            props.intEditTextProps.enabled,
                            props.previousPosition
                        )
                        // onValueChanged reports to onQuantityEdited, while onValueCommitted below
                        // reports to onQuantityEditFinish.
                        quantitySelectorAction?.onQuantityEdited?.invoke(quantity, currentQuantity)
                    }
                },
                onValueCommitted = { quantity, range ->
                    if (updating.get().not()) {
                        val currentQuantity = props.intEditTextProps.quantity
                        applyValues(
                            quantity,
                            range.first,
                            range.last,
                            props.intEditTextProps.enabled,
                            props.previousPosition
                        )
                        quantitySelectorAction?.onQuantityEditFinish?.invoke(quantity, currentQuantity)
                    }
                },
                onTextValueChanged = {
                    quantitySelectorAction?.onQuantityTypedAdjusted?.invoke(it)
                }
            )
    }

    // Set while the buttons change the value, so the edit field's callbacks are ignored
    private val updating = AtomicBoolean(false)

    /**
     * Lowers the quantity by the stored step only when the selector is enabled and the result
     * stays at or above min; otherwise nothing changes and no callback runs. With quantity 5, step
     * 2 and min 4, the result 3 is below 4, so the call is ignored.
     */
    fun decrement() {
        val step = props.previousPosition
        val intEditTextProps = props.intEditTextProps
        val quantity = intEditTextProps.quantity
        val min = intEditTextProps.minValue
        val max = intEditTextProps.maxValue
        val enabled = intEditTextProps.enabled
        val updatedQuantity = quantity - step
        if (enabled && updatedQuantity >= min) {
            // The flag stays set through the callback, so edit-field callbacks raised while
            // applying or reporting are ignored.
            updating.set(true)
            applyValues(updatedQuantity, min, max, enabled, step)
            quantitySelectorAction?.onQuantityDecreased?.invoke(updatedQuantity, quantity)
            updating.set(false)
        }
    }

    /**
     * Mirror of decrement against max: quantity 8, step 1 and max 9 give 9, which is allowed, and
     * applyValues then disables the plus button.
     */
    fun increment() {
        val step = props.previousPosition
        val intEditTextProps = props.intEditTextProps
        val quantity = intEditTextProps.quantity
        val min = intEditTextProps.minValue
        val max = intEditTextProps.maxValue
        val enabled = intEditTextProps.enabled
        val updatedQuantity = quantity + step
        if (enabled && updatedQuantity <= max) {
            try {
                updating.set(true)
                applyValues(updatedQuantity, min, max, enabled, step)
                quantitySelectorAction?.onQuantityIncreased?.invoke(updatedQuantity, quantity)
            } finally {
                // finally clears the flag even if the callback throws, so later edits are not
                // ignored for good.
                updating.set(false)
            }
        }
    }

    /**
     * Entry point for outside state; applyValues replaces props again with the same values
     * rebuilt.
     */
    override fun render(props: QuantitySelectorProps) {
        this.props = props
        applyValues(
            props.intEditTextProps.quantity,
            props.intEditTextProps.minValue,
            props.intEditTextProps.maxValue,
            props.intEditTextProps.enabled,
            props.previousPosition
        )
    }

    /**
     * position is stored back as previousPosition and becomes the step for the next button press.
     */
    private fun applyValues(
        quantity: Int,
        min: Int,
        max: Int,
        enabled: Boolean,
        position: Int
    ) {
        // Each button is compared with the bound itself, not with quantity plus step. With
        // quantity 1, min 0 and step 2, minus is enabled while decrement still refuses the press.
        val decreaseEnabled = quantity > min && enabled
        val increaseEnabled = quantity < max && enabled
        val intEditTextProps = IntEditTextProps(
            quantity = quantity,
            minValue = min,
            maxValue = max,
            enabled = enabled
        )
        decrementButton.render(
            RoundButtonProps(enabled = decreaseEnabled)
        )
        incrementButton.render(
            RoundButtonProps(enabled = increaseEnabled)
        )
        intEditText.render(
            intEditTextProps
        )
        // Saved so the next press or edit starts from these values.
        this.props = QuantitySelectorProps(
            intEditTextProps = intEditTextProps,
            previousPosition = position
        )
    }
}
