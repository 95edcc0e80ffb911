/*
 * Turns the shared dropdown view into a compact button. The setup hides the label and hint, fills
 * in the text, icons and ids from its parameters, and then sizes the view and applies its state.
 * Construction runs that same setup, and callers can run it again with new parameters. The
 * overrides replace the base dropdown's spacing, stroke and padding with tighter values, and
 * setStroke reads the stored parameters.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.dropdown.Dropdown

/**
 * A dropdown drawn as a button: its text, the left icon for [Variant.TEXT_ICON], the right icon,
 * sized and coloured by its parameters; no label, hint or error line.
 */
class DropdownButton(context: Context, attrs: ParametersDropdownButton) : Dropdown(context) {

    /**
     * Assigned at the start of each setup. setStroke reads its state colour, and reading a
     * lateinit property before its first assignment throws.
     */
    private lateinit var parameters: ParametersDropdownButton

    init {
        // The same path as a later reconfiguration, so the first build and an update apply
        // identical steps.
        dropDownButtonInitialization(attrs)
    }

    /** Applies [parameters] again: texts, icons, ids, size and state. */
    fun dropDownButtonInitialization(parameters: ParametersDropdownButton) {
        this.parameters = parameters
        binding.labelTextView.visibility = View.GONE
        binding.hintTextView.visibility = View.GONE
        binding.textView.setDropdownText(parameters.textValue)
        setIcons(parameters, binding)
        binding.iconLeft.visibility = if (parameters.variantValue == Variant.TEXT_ICON) View.VISIBLE else View.GONE
        // Each id is replaced only when it is given; a null keeps the current id.
        parameters.layoutDropdown?.let { id = it }
        parameters.dropdownButtonId?.let { binding.dropdownComponent.id = it }
        parameters.textViewId?.let { binding.textView.id = it }
        // bz_space_1 reaches setSize in pixels, truncated from the dimension's float value.
        setSize(parameters.sizeValue, resources.getDimension(R.dimen.bz_space_1).toInt(), parameters.widthType)
        setState(parameters)
    }

    /**
     * The label above is hidden, so the dropdown box gets no top margin and starts at the top of
     * the view.
     */
    override fun setSpacing() {
        val dropdownParams = binding.dropdownComponent.layoutParams as LinearLayout.LayoutParams
        dropdownParams.topMargin = 0
    }

    /**
     * Outline with the bz_radius_2 corner radius in the stroke colour of the current state; for
     * ERROR that is the error text colour.
     */
    override fun setStroke() {
        setStroke(resources.getDimension(R.dimen.bz_radius_2).toInt(), parameters.stateValue.strokeColor)
    }

    /**
     * bz_space_2 on the left and right and no vertical padding.
     */
    override fun setPadding() {
        binding.dropdownComponent.setPadding(
            resources.getDimension(R.dimen.bz_space_2).toInt(), 0, resources.getDimension(R.dimen.bz_space_2).toInt(), 0
        )
    }

    /**
     * Same as setPadding, but with bz_space_4 on each side.
     */
    override fun setLargePadding() {
        binding.dropdownComponent.setPadding(
            resources.getDimension(R.dimen.bz_space_4).toInt(), 0, resources.getDimension(R.dimen.bz_space_4).toInt(), 0
        )
    }
}
