/*
 * Binds the four editor views once and acts only after setProps has given it an item; until then
 * the listeners do nothing. Buttons and typed text all go through setQuantity, which clamps,
 * stores and redisplays the value, then calls back the cell. The field is written under the
 * updatingField guard, so text set by code never counts as input.
 */
package com.dranero.android.beerrecommender.components

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.components.adapters.ButtonsCellCallbacks
import com.dranero.android.beerrecommender.components.adapters.ButtonsCellProps
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.extensions.getMaxValue

/**
 * The quantity editor of a classic recommendation card (minus, quantity field, plus, add), over the
 * card's editor view. Each change sets the item's current quantity (keeping the one before as its
 * original), logs the interaction and tells the cell; the add button adds the item, or takes it off
 * the carousel where added items are not shown.
 */
class ButtonsCellComponent(view: View) {

    private val minusButton: Button = view.findViewById(R.id.recommenderMinusButton)
    private val quantityField: EditText = view.findViewById(R.id.recommenderQuantityField)
    private val plusButton: Button = view.findViewById(R.id.recommenderPlusButton)
    private val addButton: Button = view.findViewById(R.id.recommenderAddButton)

    /**
     * These are no-op callbacks until setCallbacks runs, so edits made before then reach no cell.
     */
    private var callbacks = ButtonsCellCallbacks()
    private var props: ButtonsCellProps? = null
    /**
     * True while the code itself sets the field's text. setText calls the watcher at once, and
     * without this flag each redisplay would run setQuantity again.
     */
    private var updatingField = false

    private val fieldWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (updatingField) return
            // Empty or non-numeric text, such as a cleared field, is ignored, and the item keeps
            // its quantity.
            val typed = s?.toString()?.toIntOrNull() ?: return
            setQuantity(typed, "Quantity Input")
        }
    }

    init {
        minusButton.setOnClickListener {
            // At quantity 0 this asks for -1, which setQuantity clamps back to 0.
            props?.let { setQuantity(it.recommendationItem.currentQuantity - 1, "Minus Button") }
        }
        plusButton.setOnClickListener {
            props?.let { setQuantity(it.recommendationItem.currentQuantity + 1, "Plus Button") }
        }
        addButton.setOnClickListener {
            props?.let {
                if (it.showItemAdded) {
                    callbacks.onAddButtonClickListener(it.recommendationItem)
                } else {
                    callbacks.removeItemFromCarousel()
                }
            }
        }
        quantityField.addTextChangedListener(fieldWatcher)
    }

    private fun setQuantity(value: Int, interaction: String) {
        val item = props?.recommendationItem ?: return
        // Clamps to the range 0 to the max from getMaxValue. With a max of 10, typing 15 stores 10
        // and the field shows 10.
        val quantity = value.coerceIn(0, item.getMaxValue(Configuration.instance.maxItemQuantity))
        // Must run before the next line, or the original would equal the new quantity.
        item.originalQuantity = item.currentQuantity
        item.currentQuantity = quantity
        updateQuantityFieldValue(quantity)
        callbacks.logQuantityInteraction(interaction)
        callbacks.callbackOfMethodsAfterSetCurrentQuantity()
        // At 0 the cell is told to disable the editor. Otherwise the enabled state follows the
        // props again.
        if (quantity == 0) callbacks.callbackOfMethodsOfDisable() else setButtonsEnabled(props?.shouldEnableButtons == true)
    }

    fun setCallbacks(callbacks: ButtonsCellCallbacks) {
        this.callbacks = callbacks
    }

    fun setProps(props: ButtonsCellProps) {
        this.props = props
        val item = props.recommendationItem
        updateQuantityFieldValue(item.currentQuantity)
        // Shows the update label only when added items stay on the card and this item is already
        // in the cart.
        addButton.setText(
            if (props.showItemAdded && item.addedToCart) R.string.beer_recommender_update else R.string.beer_recommender_add
        )
        setButtonsEnabled(props.shouldEnableButtons)
        // Runs after the general enabling, so at 0 the minus and add buttons stay off even when
        // the buttons should take input.
        if (item.currentQuantity == 0) {
            disableMinusButton()
            disableAddButton()
        }
    }

    /** Shows [value] in the field without taking it as typed. */
    fun updateQuantityFieldValue(value: Int) {
        updatingField = true
        quantityField.setText(value.toString())
        updatingField = false
    }

    fun setButtonsEnabled(isEnabled: Boolean) {
        minusButton.isEnabled = isEnabled
        plusButton.isEnabled = isEnabled
        quantityField.isEnabled = isEnabled
        addButton.isEnabled = isEnabled
    }

    fun disableAddButton() {
        addButton.isEnabled = false
    }

    fun disableMinusButton() {
        minusButton.isEnabled = false
    }

    fun disablePlusButton() {
        plusButton.isEnabled = false
    }

    fun disableQuantityField() {
        quantityField.isEnabled = false
    }
}
