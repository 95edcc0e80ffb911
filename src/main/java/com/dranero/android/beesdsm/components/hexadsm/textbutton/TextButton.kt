package com.dranero.android.beesdsm.components.hexadsm.textbutton

import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.IconPosition
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.TextButtonStyleOverrides

import androidx.core.content.res.use

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.databinding.TextButtonComponentBinding
import com.dranero.android.beesdsm.extensions.setTextSizePixels
import com.dranero.android.beesdsm.extensions.toPx

class TextButton : ConstraintLayout {
    private val binding: TextButtonComponentBinding
    var textView: AppCompatTextView? = null

    /**
     * @constructor
     * Constructor programmatically use instantiation
     */
    constructor(context: Context) : super(context) {
        // Inflate and attach before initialization, since every setter reads binding.
        this.binding = TextButtonComponentBinding.inflate(LayoutInflater.from(context), this, true)
        textButtonInitialization(parameters = null)
    }

    /**
     * @constructor
     * Constructor used to xml use instantiation
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.binding = TextButtonComponentBinding.inflate(LayoutInflater.from(context), this, true)
        // With no attrs, parameters is null and the fallback defaults apply, with text " ".
        textButtonInitialization(parameters = attrs?.parse())
    }

    /**
     * @constructor
     * Constructor used to xml use instantiation
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.binding = TextButtonComponentBinding.inflate(LayoutInflater.from(context), this, true)
        textButtonInitialization(parameters = attrs?.parse())
    }

    /**
     * The icon is the first child of its container. This gives null when the container is empty or
     * the child is not an Icon, because the cast failure is caught.
     */
    private val leadingIconView: Icon? get() =
        runCatching { binding.leadingIcon.getChildAt(0) as Icon }.getOrNull()
    private val trailingIconView: Icon? get() =
        runCatching { binding.trailingIcon.getChildAt(0) as Icon }.getOrNull()

    /**
     * Both defStyleAttr and defStyleRes are 0 here, so a defStyleAttr passed to the constructor
     * does not affect these attributes. use releases the TypedArray after parsing.
     */
    private fun AttributeSet.parse(): Parameters = run {
        context.theme.obtainStyledAttributes(
            this@parse,
            R.styleable.TextButton,
            0,
            0
        ).use { it.parse() }
    }

    constructor(context: Context, parameters: Parameters?) : super(context) {
        this.binding = TextButtonComponentBinding.inflate(LayoutInflater.from(context), this, true)

        textButtonInitialization(parameters)
    }

    /**
     * Method responsible for change the button size
     *
     * @param lineHeightDp permit fixed value to line height parameter if necessary
     */
    fun setButtonSize(buttonSize: ButtonSize?, lineHeightDp: Float? = null) {
        val receivedButtonSize = buttonSize ?: ButtonSize.MEDIUM
        // An explicit lineHeightDp overrides the size's dimension and is converted with density,
        // e.g. 20dp at density 2 gives 40px.
        val lineHeight =
            lineHeightDp?.toPx(resources.displayMetrics.density) ?: resources.getDimensionPixelSize(receivedButtonSize.lineHeight)
        binding.textView.typeface = ResourcesCompat.getFont(this.context, R.font.work_sans_medium)
        // This resets the text size to the size's dimension, so any custom size must be applied
        // afterwards.
        setTextSizePixels(binding.textView, resources.getDimension(receivedButtonSize.textSize))
        TextViewCompat.setLineHeight(binding.textView, lineHeight)
    }

    /**
     * Method responsible for set the component icon, the position of that icon and the spacing between icon and text
     * Use Icon from Enum containing the required icon.
     * Use IconPosition enum to set the component icon position.
     * Use iconSpacing parameter to modify spacing between icon and text.
     *
     * @param icon Icon
     * @param position IconPosition
     * @param iconSpacingDp Float
     */
    fun setIcon(icon: Icon?, position: IconPosition? = IconPosition.TRAILING, iconSpacingDp: Float? = null) {
        val receivedIconPosition = position ?: IconPosition.TRAILING
        val leadingLayoutParams =
            binding.leadingIcon.layoutParams as LayoutParams
        val trailingLayoutParams =
            binding.trailingIcon.layoutParams as LayoutParams
        // Without an override, spacing comes from the position's marginStart dimension.
        val iconSpacing = iconSpacingDp?.toPx(resources.displayMetrics.density) ?:resources.getDimensionPixelSize(receivedIconPosition.marginStart)
        val textViewLayoutParams = binding.textView.layoutParams as LayoutParams
        // A null icon leaves any icon already attached, along with its margins, unchanged.
        if (icon != null) {
            when (receivedIconPosition) {
                IconPosition.TRAILING -> {
                    binding.trailingIcon.removeAllViews()
                    binding.trailingIcon.addView(icon)
                    // For a trailing icon, the spacing is the icon container's start margin.
                    trailingLayoutParams.marginStart = iconSpacing
                    binding.trailingIcon.layoutParams = trailingLayoutParams
                }
                IconPosition.LEADING -> {
                    binding.leadingIcon.removeAllViews()
                    binding.leadingIcon.addView(icon)
                    // For a leading icon, the spacing goes on the text view's start margin, not on
                    // the icon container.
                    textViewLayoutParams.marginStart = iconSpacing
                    binding.leadingIcon.layoutParams = leadingLayoutParams
                }
                else -> { /* Do nothing */ }
            }
            // Reassigning layoutParams makes the margin change take effect.
            binding.textView.layoutParams = textViewLayoutParams
        }
    }

    /**
     * Method responsible for set the icon color
     *
     * @param iconColor Color
     */
    fun setIconColor(@ColorRes iconColor: Int?) {
        // The color applies only to icons attached at call time, so setIcon must run first.
        val defaultColor = iconColor ?: R.color.bz_color_semantic_info_text
        val default = ContextCompat.getColor(context, defaultColor)
        val disabled = ContextCompat.getColor(context, R.color.bz_color_interface_label_disabled)
        // Enabled uses the given color, falling back to info text. Disabled uses the disabled
        // label color.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
            ),
            intArrayOf(
                default,
                disabled,
            ),
        )
        leadingIconView?.setIconColor(colorStateList)
        trailingIconView?.setIconColor(colorStateList)
    }

    /**
     * Method responsible for set the button state according to the isEnabled variable
     *
     * @param isEnabled Boolean
     */
    fun setState(isEnabled: Boolean?) {
        // Null counts as enabled.
        when (isEnabled ?: true) {
            true -> this.setEnabled()
            else -> this.setDisabled()
        }
    }

    /**
     * Method responsible for set the text button
     *
     * @param text String
     */
    fun setText(text: String?) {
        // Null keeps the current text; an empty string clears it.
        text?.run { binding.textView.text = this }
    }

    /**
     * Method responsible for set the text button color
     *
     * @param defaultLabelColorId Int
     * @param disabledLabelColorId Int
     * @param pressedLabelColorId Int
     */
    fun setTextColor(@ColorRes defaultLabelColorId: Int?, @ColorRes disabledLabelColorId: Int?, @ColorRes pressedLabelColorId: Int?) {
        val defaultColor = defaultLabelColorId ?: R.color.bz_color_interface_label_primary
        val disabledColor = disabledLabelColorId ?: R.color.bz_color_interface_label_disabled
        val pressedColor = pressedLabelColorId ?: R.color.bz_color_interface_label_secondary

        val default = ContextCompat.getColor(context, defaultColor)
        val disabled = ContextCompat.getColor(context, disabledColor)
        val pressed = ContextCompat.getColor(context, pressedColor)
        // The first matching state set wins, so pressed outranks disabled. The empty set matches
        // everything and must stay last.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(),
            ),
            intArrayOf(
                pressed,
                disabled,
                default,
            ),
        )
        binding.textView.setTextColor(colorStateList)
    }

    /**
     * Method responsible for set the text button text size
     *
     * @param fontSizeDp Float font size value in sp.
     */
    fun setTextSize(fontSizeDp: Float?) {
        // Null keeps the size from setButtonSize. This runs after it during initialization so the
        // override wins.
        fontSizeDp?.let { binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    }

    /**
     * Configures the TextButton from the given parameters, falling back to defaults when they are null
     *
     * @param parameters Parameters Grouped parameters containing theme and content information such as labels and colors
     */
    fun textButtonInitialization(parameters: Parameters?) {
        // Fallback mechanism
        val receivedParameters = parameters ?: Parameters(
            buttonSize = ButtonSize.MEDIUM,
            IconPosition.TRAILING,
            text = " ",
            icon = null,
            isEnabled = true,
        )

        // Theming
        val customTextButtonActiveLabelColor = receivedParameters.styleOverrides?.defaultLabelColor
        val customTextButtonDisabledLabelColor = receivedParameters.styleOverrides?.disabledLabelColor
        val customTextButtonPressedLabelColor = receivedParameters.styleOverrides?.pressedLabelColor

        // Icon
        setIcon(receivedParameters.icon, receivedParameters.iconPosition, receivedParameters.styleOverrides?.iconSpacingDp)

        // Icon theming
        setIconColor(receivedParameters.styleOverrides?.iconColor)

        // Text
        setText(receivedParameters.text)

        // Text theming
        setTextColor(customTextButtonActiveLabelColor, customTextButtonDisabledLabelColor, customTextButtonPressedLabelColor)

        // Button size theming
        setButtonSize(receivedParameters.buttonSize, receivedParameters.styleOverrides?.lineHeightDp)

        // Text size theming
        setTextSize(receivedParameters.styleOverrides?.fontSizeSp)

        // Button state control
        setState(receivedParameters.isEnabled)
    }

    /**
     * Method responsible for set button as disabled
     */
    private fun setDisabled() {
        // Only clickability changes on the layout; its own enabled state is left as is. Icons
        // added afterwards are not updated.
        this.isClickable = false
        binding.textView.isEnabled = false
        leadingIconView?.setEnabled(false)
        trailingIconView?.setEnabled(false)
    }

    /**
     * Method responsible for set button as enable
     */
    private fun setEnabled() {
        this.isClickable = true
        binding.textView.isEnabled = true
        leadingIconView?.setEnabled(true)
        trailingIconView?.setEnabled(true)
    }
}
