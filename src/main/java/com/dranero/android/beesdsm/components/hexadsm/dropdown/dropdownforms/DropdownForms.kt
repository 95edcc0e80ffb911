/*
 * Dropdown variant that adds a label, a hint and a left icon to the base dropdown. Every
 * constructor calls super first, then dropDownFormsInitialization with parameters that were built
 * in code, parsed from XML attributes, or defaulted when neither is given. Initialization stores
 * them in the parameters field, which the private setters and the overridden style hooks read,
 * then applies text, icons, visibility, size and state in turn. The public enable and disable
 * methods only toggle view visibility and leave the stored flags unchanged.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownforms

import androidx.core.content.res.use

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.dropdown.Dropdown
import com.dranero.android.beesdsm.extensions.setLineHeightCompat

class DropdownForms : Dropdown {

    constructor(context: Context) : super(context) {
        dropDownFormsInitialization()
    }

    constructor(context: Context, parameters: ParametersDropdownForms) : super(context) {
        dropDownFormsInitialization(parameters = parameters)
    }

    /**
     * A null attribute set skips parsing, so the default parameters apply.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        dropDownFormsInitialization(attributeSet?.parse())
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        dropDownFormsInitialization(attributeSet?.parse())
    }

    /**
     * Assigned only in dropDownFormsInitialization; the setters below read it, and reading it
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var parameters: ParametersDropdownForms

    /**
     * With zero for both the default style attribute and the default style resource, only the
     * attribute set and the theme supply values. use recycles the TypedArray once the
     * TypedArray.parse extension has built the parameters.
     */
    private fun AttributeSet.parse(): ParametersDropdownForms = context.theme
        .obtainStyledAttributes(this, R.styleable.DropdownForms, 0, 0)
        .use { it.parse() }

    private fun setHintText() {
        binding.hintTextView.run {
            text = parameters.hintTextValue
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    private fun setHintVisibility() {
        if (parameters.isHintEnabledValue) binding.hintTextView.visibility = View.VISIBLE
        else binding.hintTextView.visibility = View.GONE
    }

    private fun setIconVisibility() {
        if (parameters.isIconEnabledValue) binding.iconLeft.visibility = View.VISIBLE
        else binding.iconLeft.visibility = View.GONE
    }

    private fun setLabelText() {
        binding.labelTextView.also {
            it.text = parameters.labelTextValue
            it.setLineHeightCompat(resources.getDimension(R.dimen.bz_font_line_height_5).toInt())
        }
    }

    private fun setLabelVisibility() {
        if (parameters.isLabelEnabledValue) binding.labelTextView.visibility = View.VISIBLE
        else binding.labelTextView.visibility = View.GONE
    }

    /**
     * Hides the hint without touching parameters, so a later dropDownFormsInitialization call
     * reapplies the stored flag.
     */
    fun disableHint() {
        binding.hintTextView.visibility = View.GONE
    }

    fun disableIconLeft() {
        binding.iconLeft.visibility = View.GONE
    }

    fun disableLabel() {
        binding.labelTextView.visibility = View.GONE
    }

    /**
     * The field is assigned first because each setter that follows reads this.parameters, which
     * the argument of the same name shadows. setSize receives the bz_space_1 dimension truncated
     * to whole pixels, so 4.5 becomes 4.
     */
    fun dropDownFormsInitialization(parameters: ParametersDropdownForms? = null) {
        this.parameters = parameters ?: ParametersDropdownForms()
        setLabelText()
        setHintText()
        binding.textView.setDropdownText(this.parameters.textValue)
        setIcons(this.parameters, binding)
        setLabelVisibility()
        setIconVisibility()
        setHintVisibility()
        setSize(this.parameters.sizeValue, resources.getDimension(R.dimen.bz_space_1).toInt(), this.parameters.widthType)
        setState(this.parameters)
    }

    fun enableHint() {
        binding.hintTextView.visibility = View.VISIBLE
    }

    fun enableIconLeft() {
        binding.iconLeft.visibility = View.VISIBLE
    }

    fun enableLabel() {
        binding.labelTextView.visibility = View.VISIBLE
    }

    override fun setLabelColorDefault() {
        binding.labelTextView.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.bz_color_interface_label_primary,
                null
            )
        )
    }

    /**
     * Uses the same primary label color as the default state.
     */
    override fun setLabelColorDisabled() {
        binding.labelTextView.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.bz_color_interface_label_primary,
                null
            )
        )
    }

    override fun setLabelColorError() {
        binding.labelTextView.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.bz_color_semantic_error_text,
                null
            )
        )
    }

    override fun setLargePadding() {
        binding.dropdownComponent.setPadding(
            resources.getDimension(R.dimen.bz_space_4).toInt(),
            0,
            resources.getDimension(R.dimen.bz_space_4).toInt(),
            0,
        )
    }

    /**
     * setPadding takes left, top, right, bottom, so this pads bz_space_4 on the left and
     * bz_space_2 on the right, with no vertical padding.
     */
    override fun setPadding() {
        binding.dropdownComponent.setPadding(
            resources.getDimension(R.dimen.bz_space_4).toInt(),
            0,
            resources.getDimension(R.dimen.bz_space_2).toInt(),
            0
        )
    }

    override fun setSpacing() {
        // The cast needs the dropdown component's layout params to be LinearLayout.LayoutParams;
        // any other type throws ClassCastException.
        val dropdownParams = binding.dropdownComponent.layoutParams as LinearLayout.LayoutParams
        dropdownParams.topMargin = resources.getDimension(R.dimen.bz_space_1).toInt()
    }

    override fun setStroke() {
        // The stroke color follows the stored state, so it reflects the parameters from the last
        // initialization.
        setStroke(
            resources.getDimension(R.dimen.bz_radius_2).toInt(),
            parameters.stateValue.strokeColor
        )
    }
}
