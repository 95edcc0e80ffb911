/*
 * Wraps a design-system button that shows either a sort or a filter icon, chosen by an XML boolean
 * that defaults to sort, plus a label. At construction the button is configured with empty text
 * and a no-op click, then the label attribute overwrites that text. Hosts then attach a click
 * callback and can replace the label with a UiText resolved against this view's resources. The
 * constructor takes a non-null AttributeSet, so the view is built from XML or with explicit
 * attributes.
 */
package com.dranero.android.rewards.base.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.IconType
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.rewards.databinding.FilterSortButtonBinding
import unnamed.UiText
import unnamed.layoutInflater
import com.dranero.android.rewards.R

class FilterSortButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    val binding: FilterSortButtonBinding = FilterSortButtonBinding.inflate(
        context.layoutInflater,
        this,
        true
    )

    init {
        with(context) {
            // The constructor's default style arguments are passed through, so a caller-supplied
            // style can provide the attributes.
            val styledAttributes = obtainStyledAttributes(attrs, R.styleable.FilterSortButton, defStyleAttr, defStyleRes)
            setAttributes(styledAttributes)
            styledAttributes.recycle()
        }
    }

    private fun setAttributes(styledAttributes: TypedArray) {
        // Type must come first: configuring the button resets its text to empty, which would erase
        // a label set earlier.
        setButtonType(styledAttributes)
        setButtonText(styledAttributes)
    }

    private fun setButtonText(styledAttributes: TypedArray) {
        with(styledAttributes) {
            // A missing label attribute leaves the button text empty.
            val text = getString(R.styleable.FilterSortButton_buttonText) ?: ""
            binding.button.buttonText = text
        }
    }

    private fun setButtonType(styledAttributes: TypedArray) {
        // Without the attribute the view becomes a sort button.
        val isSortButton = styledAttributes.getBoolean(R.styleable.FilterSortButton_isSortButton, true)
        if (isSortButton) {
            getSortButton(binding)
        } else {
            getFilterButton(binding)
        }
    }

    /**
     * Same small secondary contained configuration as the sort button, differing only in the
     * filter icon; text and click are placeholders for the setters below.
     */
    fun getFilterButton(binding: FilterSortButtonBinding) {
        with(binding) {
            button.configure(
                buttonText = "",
                isEnabled = true,
                onClick = {},
                icon = Icon(
                    context,
                    parameters = Parameters(
                        com.dranero.android.beesdsm.components.hexadsm.icon.Size.TINY,
                        Name.FILTER_ICON
                    )
                ),
                type = IconType.SOCIAL,
                size = Size.SMALL,
                buttonVariant = ButtonVariant.SECONDARY,
                buttonWidth = ButtonWidth.CONTAINED
            )
        }
    }

    fun getSortButton(binding: FilterSortButtonBinding) {
        with(binding) {
            button.configure(
                buttonText = "",
                isEnabled = true,
                onClick = {},
                icon = Icon(
                    context,
                    parameters = Parameters(
                        com.dranero.android.beesdsm.components.hexadsm.icon.Size.TINY,
                        Name.SORT,
                    )
                ),
                type = IconType.SOCIAL,
                size = Size.SMALL,
                buttonVariant = ButtonVariant.SECONDARY,
                buttonWidth = ButtonWidth.CONTAINED
            )
        }
    }

    /**
     * This overload takes a Kotlin lambda and sets the listener on the inner button, so taps reach
     * it only through that button, not through the surrounding frame.
     */
    fun setOnClickListener(onButtonClicked: () -> Unit) {
        binding.button.setOnClickListener {
            onButtonClicked.invoke()
        }
    }

    /**
     * The UiText is resolved against this view's resources at call time.
     */
    fun setButtonText(textButton: UiText) {
        binding.button.buttonText = textButton.resolve(resources)
    }
}
