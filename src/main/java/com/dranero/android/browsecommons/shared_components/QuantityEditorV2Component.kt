/*
 * Shows a quantity selector, an add/update button and a message label, and turns selector events
 * and button clicks into EditorActions callbacks. render stores the props and redraws the selector
 * through updateMessage, which sets the default or limit message and decides whether that redraw
 * runs; the button is rebuilt from props afterwards. Selector steps and edits are forwarded to
 * action, and the typed value they report is kept in currentTypedValue until a commit or removal
 * clears it. The button's click runs addQuantity when cartQuantity is zero and updateQuantity
 * otherwise.
 */
package com.dranero.android.browsecommons.shared_components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.ClickAction
import com.dranero.android.browsecommons.R.color as ColorRes
import com.dranero.android.browsecommons.R.drawable as ColorRes2
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import unnamed.EditorActions
import unnamed.IntEditTextProps
import unnamed.LabelButtonProps
import unnamed.LabelProps
import com.dranero.android.browsecommons.databinding.QuantityEditorV2Binding as QuantityEditorBinding
import unnamed.QuantityEditorProps
import unnamed.QuantitySelectorProps
import unnamed.initialize as init
import unnamed.clearChildren as reset

@SuppressLint("ClickableViewAccessibility")
class QuantityEditorV2Component @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), ComponentView<QuantityEditorProps, EditorActions, Nothing?> {
    private val binding: QuantityEditorBinding = QuantityEditorBinding.inflate(LayoutInflater.from(context), this, true)
    val quantitySelector: QuantitySelectorComponent = binding.quantitySelector
    val addButton: LabelButtonComponent = binding.buttonUpdateTruck
    val messageLabel: LabelComponent = binding.messageArea
    val component: LinearLayout = binding.quantityEditorComponent

    /**
     * Last value reported by the selector's onQuantityTypedAdjusted; it becomes the old value
     * passed to onQuantityCommitted, and is null when nothing is pending.
     */
    var currentTypedValue: Int? = null
    var props: QuantityEditorProps = QuantityEditorProps()
    var action: EditorActions? = null

    init {
        component.init()
        // Returning true consumes every touch on the label, so none reach the views underneath;
        // the component and touch area below do the same.
        messageLabel.setOnTouchListener { view, MotionEvent -> true }
        component.setOnTouchListener { _, _ -> true }
        binding.buttonTouchArea.setOnTouchListener { view, MotionEvent -> true }
        quantitySelector.apply {
            quantitySelectorAction =
                QuantitySelectorAction(
                    onQuantityEdited = { oldValue: Int, newValue: Int ->
                        if(oldValue != newValue) {
                            action?.onQuantityEdited?.invoke(oldValue, newValue)
                            action?.onQuantityTypedAdjusted?.invoke(oldValue)
                        }
                    },
                    onQuantityEditFinish = { oldValue: Int, newValue: Int ->
                        if(oldValue != newValue) {
                            action?.onQuantityEdited?.invoke(oldValue, newValue)
                            action?.onQuantityTypedAdjusted?.invoke(oldValue)
                        }
                    },
                    onQuantityIncreased = { oldValue: Int, newValue: Int ->
                        action?.onQuantityIncreased?.invoke(oldValue, newValue)
                        action?.onQuantityTypedAdjusted?.invoke(oldValue)
                    },
                    onQuantityDecreased = { oldValue: Int, newValue: Int ->
                        action?.onQuantityDecreased?.invoke(oldValue, newValue)
                        action?.onQuantityTypedAdjusted?.invoke(oldValue)
                    },
                    onQuantityTypedAdjusted = {
                        currentTypedValue = it
                    }
                )
        }
        // Consumes clicks on the editor so they don't reach the views behind it
        setOnClickListener {  }
    }

    /**
     * Acts only when onQuantityCommitted is set: that callback gets the pending typed value and
     * props.quantity, is skipped if nothing is pending, and the pending value is then cleared.
     * Without the callback currentTypedValue is kept.
     */
    private fun commitQuantity() {
        action?.onQuantityCommitted?.let {
            currentTypedValue?.let { oldValue -> it.invoke(oldValue, props.quantity) }
            clearCurrentTypedValue()
        }
    }

    private fun addQuantity() {
        // The body runs through updateMessage, so with notifyOnChange set and quantity over
        // storedQuantity the click only shows the limit message. E.g. storedQuantity 5, quantity
        // 6, notify true: nothing is added.
        updateMessage(props.quantity, props.notifyOnChange) {
            if(props.quantity != props.cartQuantity) {
                action?.onQuantityAdded?.invoke(props.quantity)
                commitQuantity()
                updateAddButtonState()
            }
        }
    }

    private fun renderQuantity(quantity: Int, notify: Boolean) {
        val currentProps = props
        updateMessage(quantity, notify) {
            // Skipped when quantity is over storedQuantity and notify is true, which leaves the
            // selector as it was drawn before.
            quantitySelector.render(
                QuantitySelectorProps(
                    intEditTextProps = IntEditTextProps(
                        quantity = quantity,
                        minValue = currentProps.minValue,
                        maxValue = currentProps.maxValue,
                        enabled = currentProps.isInteractive
                    ),
                    isEnabled = currentProps.selectorEnabled
                )
            )
        }
        // Runs even when the selector redraw was held back, so the button always reflects the new
        // props.
        updateAddButtonState()
    }

    private fun updateQuantity() {
        val currentProps = props
        updateMessage(currentProps.quantity, currentProps.notifyOnChange) {
            if (currentProps.quantity != currentProps.cartQuantity) {
                // Quantity zero means removal: onQuantityRemoved gets the old cartQuantity and the
                // pending typed value is dropped without a commit.
                if (currentProps.quantity == 0) {
                    action?.onQuantityRemoved?.invoke(currentProps.cartQuantity)
                    clearCurrentTypedValue()
                } else {
                    // The commit callback fires before onQuantityChanged, which receives the new
                    // quantity first and the cart quantity second.
                    commitQuantity()
                    action?.onQuantityChanged?.invoke(currentProps.quantity, currentProps.cartQuantity)
                }
                updateAddButtonState()
            }
        }
    }

    override fun render(props: QuantityEditorProps) {
        // Children are cleared before the new props are stored and drawn.
        component.reset()
        this.props = props
        renderQuantity(props.quantity, props.notifyOnChange)
    }

    private fun clearCurrentTypedValue() {
        currentTypedValue = null
    }

    @SuppressLint("ResourceAsColor")
    private fun updateMessageColor() {
        // Warning color when interactive and storedQuantity sits one below maxValue, e.g. maxValue
        // 10 and storedQuantity 9; every other case uses the default text color.
        val updatedResId = if (props.isInteractive && (props.maxValue - 1) == props.storedQuantity) {
            ColorRes.limitWarning
        } else {
            ColorRes.defaultText
        }
        binding.messageArea.setTextColor(ContextCompat.getColor(context, updatedResId))
    }

    /**
     * Chooses one of four states: non-interactive, selection equal to the cart, first add to an
     * empty cart, or update of a non-empty cart. Only the last two attach a click action.
     */
    private fun updateAddButtonState() {
        if(props.isInteractive.not()) {
            addButton.resetDrawablePadding()
            addButton.setActions(null)
            addButton.render(
                LabelButtonProps(
                    text = props.addButtonText
                )
            )
        } else if(props.cartQuantity == props.quantity) {
            addButton.resetDrawablePadding()
            addButton.setActions(null)
            if(props.cartQuantity == 0) {
                addButton.render(
                    LabelButtonProps(
                        text = props.addButtonText
                    )
                )
            } else {
                // A non-zero cart quantity matching the selection shows only the added drawable,
                // with no text and no click action.
                addButton.setCenterDrawable(ColorRes2.addedToCart)
                addButton.render(
                    LabelButtonProps()
                )
                // Makes global layout listeners run after switching to the drawable-only button.
                addButton.viewTreeObserver?.dispatchOnGlobalLayout()
            }
        } else if(props.cartQuantity == 0) {
            addButton.resetDrawablePadding()
            // An empty cart with a different selection offers adding.
            addButton.setActions(ClickAction { addQuantity() })
            addButton.render(
                LabelButtonProps(
                    text = props.addButtonText
                )
            )
        } else {
            addButton.resetDrawablePadding()
            // A non-empty cart with a different selection offers updating, labelled with
            // updateText.
            addButton.setActions(ClickAction { updateQuantity() })
            addButton.render(
                LabelButtonProps(
                    text = props.updateText
                )
            )
        }
    }

    private fun updateMessage(quantity: Int, notify: Boolean, onChange: () -> Unit) {
        val currentProps = props
        // True when quantity is above storedQuantity, e.g. storedQuantity 3 and quantity 4.
        val hasReachedLimit = currentProps.storedQuantity < quantity
        val updatedProps = if(currentProps.isInteractive.not()) {
            onChange.invoke()
            LabelProps(
                textRes = currentProps.defaultTextRes,
                formatArgs = currentProps.messageArgs
            )
        }
        else if(hasReachedLimit) {
            // With notify set the change is held back and only the limit message is shown.
            if(!notify) {
                onChange.invoke()
            }
            LabelProps(
                textRes = currentProps.maxTextRes,
                formatArgs = currentProps.maxMessageArgs
            )
        }
        else {
            onChange.invoke()
            // Within the limit the label is rendered with empty LabelProps.
            LabelProps()
        }
        messageLabel.render(updatedProps)
        updateMessageColor()
    }
}
