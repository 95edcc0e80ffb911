/*
 * Abstract dropdown view that inflates a shared layout into itself and restyles it for states,
 * sizes and width modes. In setState, setCommonValues runs first: it sets the text color, calls
 * the subclass's setStroke and installs the shape drawable as background, then the state branch
 * recolors text, icons, the error message and the stroke. The lateinit drawable must be created
 * through setStroke(radius, color) before setStrokeColor, setBackground, cleanError,
 * setDisabledValues or setError, or reading it throws. Stored left and right icons are what later
 * state changes recolor, and subclasses supply stroke, padding, spacing and label-color hooks.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdown

import com.google.android.material.shape.MaterialShapeDrawable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.databinding.DropdownComponentBinding
import com.dranero.android.beesdsm.extensions.setLineHeightCompat
import com.dranero.android.beesdsm.extensions.setTextSizePixels


abstract class Dropdown : LinearLayout {

    /**
     * Null until addIconLeftToView, addIconRightToView or setIcons stores an icon; state methods
     * recolor only these stored references.
     */
    private var iconLeft: Icon? = null
    private var iconRight: Icon? = null

    /**
     * Background and stroke holder; each setStroke(radius, color) replaces it, so a stroke color
     * set on the previous instance is lost.
     */
    private lateinit var drawable: MaterialShapeDrawable

    /**
     * Mutable because setIcons swaps in a caller-supplied binding, after which every method acts
     * on that binding's views.
     */
    var binding: DropdownComponentBinding

    /**
     * Each constructor inflates with attachToRoot true, so the layout's views become children of
     * this LinearLayout.
     */
    constructor(context: Context) : super(context) {
        binding = DropdownComponentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DropdownComponentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DropdownComponentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Restores the non-error look: primary label color on text and both icons, error message and
     * error icon hidden, secondary surface stroke.
     */
    fun cleanError() {
        val textColor = ContextCompat.getColor(context, R.color.bz_color_interface_label_primary)
        binding.textView.setTextColor(textColor)
        binding.errorMessage.isGone = true
        iconLeft?.setIconColor(textColor)
        iconRight?.setIconColor(textColor)
        setLabelColorDefault()
        setErrorIconVisibility(false)
        setStrokeColor(R.color.bz_color_interface_surface_secondary)
    }

    /**
     * Replaces the error container's child and tints it with the error color, but leaves the
     * container's visibility unchanged, unlike setIconError.
     */
    fun setErrorIcon(errorIcon: Icon) {
        binding.iconError.removeAllViews()
        errorIcon.setIconColor(ContextCompat.getColor(context, R.color.bz_color_semantic_error_text))
        binding.iconError.addView(errorIcon)
    }

    /**
     * Null is ignored, keeping the previous icon; a non-null icon replaces both the stored
     * reference and the container's child.
     */
    fun addIconLeftToView(iconLeft: Icon?) {
        iconLeft?.let {
            this.iconLeft = it
            binding.iconLeft.removeAllViews()
            binding.iconLeft.addView(it)
        }
    }

    fun addIconRightToView(iconRight: Icon?) {
        iconRight?.let {
            this.iconRight = it
            binding.iconRight.removeAllViews()
            binding.iconRight.addView(it)
        }
    }

    /**
     * Example: ERROR shows the error text and error icon and recolors icons from the state's
     * colors, DISABLED greys everything, and any other state falls back to cleanError.
     */
    fun setState(parameters: ParametersDropdown) {
        val state = parameters.stateValue
        setCommonValues(state)
        when (state) {
            State.ERROR -> setErrorValues(state, parameters)
            State.DISABLED -> setDisabledValues()
            else -> cleanError()
        }
    }

    /**
     * The stroke is left as setCommonValues drew it, and an empty error text still makes the
     * message view visible.
     */
    private fun setErrorValues(state: State, dropdown: ParametersDropdown) {
        val value = dropdown.textErrorValue
        binding.errorMessage.isVisible = true
        binding.errorMessage.text = value
        setErrorIconVisibility(true)
        iconLeft?.setIconColor(ResourcesCompat.getColor(resources, state.leftIconColor, null))
        iconRight?.setIconColor(ResourcesCompat.getColor(resources, state.rightIconColor, null))
        setLabelColorError()
    }

    /**
     * Left and right icons go through the add methods, so their containers are replaced only when
     * the parameter is non-null.
     */
    fun setIcons(parameters: ParametersDropdown, bindingComponent: DropdownComponentBinding) {
        this.binding = bindingComponent
        parameters.iconLeft?.let {
            iconLeft = it
            addIconLeftToView(it)
            // The icon id falls back to R.id.hexa_dsm_icon when the parameters give none.
            it.id = parameters.iconLeftId ?: R.id.hexa_dsm_icon
        }
        parameters.iconRight?.let {
            this.iconRight = it
            addIconRightToView(it)
        }
        parameters.iconError?.let {
            setIconError(it, ContextCompat.getColor(context, R.color.bz_color_semantic_error_text))
        }
    }

    /**
     * setStroke precedes setBackground because setBackground assigns the drawable that the stroke
     * step creates.
     */
    fun setCommonValues(stateAttribute: State) {
        binding.textView.setTextColor(ResourcesCompat.getColor(resources, stateAttribute.textColor, null))
        binding.errorMessage.setTextColor(ContextCompat.getColor(context, R.color.bz_color_semantic_error_text))
        setStroke()
        setBackground()
    }

    fun setDisabledValues() {
        iconLeft?.setIconColor(ResourcesCompat.getColor(resources, R.color.bz_color_interface_label_secondary, null))
        iconRight?.setIconColor(ResourcesCompat.getColor(resources, R.color.bz_color_interface_label_secondary, null))
        binding.errorMessage.isGone = true
        binding.textView.setTextColor(ContextCompat.getColor(context, R.color.bz_color_interface_label_secondary))
        binding.iconError.isGone = true
        setStrokeColor(R.color.bz_color_interface_surface_secondary)
        setLabelColorDisabled()
    }

    /**
     * Member extension usable only with a Dropdown in scope; each call also resets the font and
     * start alignment.
     */
    fun TextView.setDropdownText(text: String) {
        this.text = text
        typeface = ResourcesCompat.getFont(context, R.font.work_sans_medium)
        textAlignment = View.TEXT_ALIGNMENT_TEXT_START
    }

    /**
     * The same drawable instance is installed, so later setStrokeColor calls change this
     * background without reassigning it.
     */
    fun setBackground() {
        binding.dropdownComponent.background = drawable
        binding.dropdownComponent.backgroundTintList = ContextCompat.getColorStateList(context, R.color.bz_color_neutral_0)
    }

    /**
     * Hiding uses GONE, so the error icon container takes no space.
     */
    fun setErrorIconVisibility(show: Boolean) {
        if (show) binding.iconError.isVisible = true else binding.iconError.isGone = true
    }

    /**
     * Unlike setState with ERROR, this sets an error-colored stroke while text and right icon stay
     * primary, and the left icon turns error-colored only when an icon is passed.
     */
    fun setError(errorMessage: String, icon: Icon? = null) {
        val color = ContextCompat.getColor(context, R.color.bz_color_semantic_error_text)
        icon?.let {
            setErrorIcon(it)
            iconLeft?.setIconColor(color)
        }
        setLabelColorError()
        setStrokeColor(R.color.bz_color_semantic_error_text)
        binding.errorMessage.setTextColor(color)
        binding.errorMessage.isVisible = true
        binding.errorMessage.text = errorMessage
        binding.iconError.isVisible = true
        val textColor = ContextCompat.getColor(context, R.color.bz_color_interface_label_primary)
        iconRight?.setIconColor(textColor)
        binding.textView.setTextColor(textColor)
    }

    /**
     * The error icon and the stored left icon share the given color, and the container is shown.
     */
    fun setIconError(iconError: Icon, color: Int) {
        binding.iconError.removeAllViews()
        iconError.setIconColor(color)
        iconLeft?.setIconColor(color)
        binding.iconError.addView(iconError)
        setErrorIconVisibility(true)
    }

    /**
     * Every size uses topEndMargin as the text's start margin, and text starts at font size 3 with
     * line height 6.
     */
    fun setSize(value: Size, topEndMargin: Int, widthType: DropdownWidth) {
        val layoutTextView = binding.textView.layoutParams as LinearLayout.LayoutParams
        val iconLeftLayout = binding.iconLeft.layoutParams as LinearLayout.LayoutParams
        val iconRightLayout = binding.iconRight.layoutParams as LinearLayout.LayoutParams

        val layoutContainer = binding.dropdownComponent.layoutParams as LinearLayout.LayoutParams
        layoutContainer.width = when(widthType){
            DropdownWidth.CONTAINED -> LayoutParams.WRAP_CONTENT
            DropdownWidth.FULL_WIDTH -> LayoutParams.MATCH_PARENT
        }
        // Reassigning the params applies the width, while the height set below mutates this same
        // params object.
        binding.dropdownComponent.layoutParams = layoutContainer

        with(binding.textView) {
            setTextSizePixels(this, resources.getDimension(R.dimen.bz_font_size_3))
            setLineHeightCompat(resources.getDimension(R.dimen.bz_font_line_height_6).toInt())
        }
        when (value) {
            Size.MEDIUM -> {
                setPadding()
                // MEDIUM and LARGE differ only in height dimension, padding hook and, for LARGE,
                // the untouched right icon end margin.
                layoutContainer.height = resources.getDimensionPixelSize(R.dimen.bz_space_10)
                layoutTextView.marginStart = topEndMargin
                iconRightLayout.marginStart = resources.getDimensionPixelSize(R.dimen.bz_space_2)
                iconRightLayout.marginEnd = resources.getDimension(R.dimen.bz_space_1).toInt()
                binding.textView.requestLayout()
            }

            Size.LARGE -> {
                setLargePadding()
                layoutContainer.height = resources.getDimensionPixelSize(R.dimen.bz_space_12)
                layoutTextView.marginStart = topEndMargin
                iconRightLayout.marginStart = resources.getDimensionPixelSize(R.dimen.bz_space_2)
                binding.textView.requestLayout()
            }

            // Only SMALL sets the left icon start margin, which other sizes never reset, and it
            // overrides the text to font size 2 with line height 5.
            Size.SMALL -> {
                setPadding()
                layoutContainer.height = resources.getDimensionPixelSize(R.dimen.bz_space_8)
                iconLeftLayout.marginStart = resources.getDimension(R.dimen.bz_space_1).toInt()
                layoutTextView.marginStart = topEndMargin
                iconRightLayout.marginStart = resources.getDimensionPixelSize(R.dimen.bz_space_2)
                iconRightLayout.marginEnd = resources.getDimension(R.dimen.bz_space_1).toInt()
                with(binding.textView) {
                    setTextSizePixels(this, resources.getDimension(R.dimen.bz_font_size_2))
                    setLineHeightCompat(resources.getDimension(R.dimen.bz_font_line_height_5).toInt())
                }
            }
        }
    }

    abstract fun setSpacing()

    /**
     * Takes a color resource id and resolves it here, with the stroke width fixed at the hairline
     * dimension.
     */
    fun setStrokeColor(color: Int) {
        val colorPick = ContextCompat.getColor(context, color)
        drawable.setStroke(resources.getDimension(R.dimen.bz_border_hairline), colorPick)
    }

    abstract fun setStroke()

    /**
     * A null radius keeps the default corners; a null color leaves the new drawable without a
     * stroke until setStrokeColor.
     */
    fun setStroke(radius: Int?, color: Int?) {
        drawable = MaterialShapeDrawable()
        radius?.let { drawable.setCornerSize(it.toFloat()) }
        color?.let { setStrokeColor(it) }
    }

    abstract fun setPadding()

    abstract fun setLargePadding()

    /**
     * Empty defaults, so subclasses override only the label states they style.
     */
    open fun setLabelColorError() {}
    open fun setLabelColorDefault() {}
    open fun setLabelColorDisabled() {}


}
