/*
 * Builds and reads lists of option buttons inside a ViewGroup, plus small view helpers. setOptions
 * adds one CheckBox or RadioButton per Option and styles it. Both styling paths store the Option
 * as a tag under R.string.option_key, and getSelectedOptions and setSelectedOptions read that tag
 * back, so they only work on children built this way. AppCacheStore.isRatingOptionEnabled picks
 * the styling: a custom drawable, font and spacing, or a tint only. In checkable mode, each check
 * change recomputes the whole selection and sends it to the listener.
 */
package com.dranero.android.ratings.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AbsSeekBar
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import androidx.core.view.children
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.views.RMSOptionsComponent
import unnamed.AppCacheStore
import androidx.core.content.ContextCompat
import unnamed.FontLoader
import unnamed.R

/**
 * A RadioGroup has its check cleared on both show and hide, so it never keeps an earlier choice.
 */
internal fun View.setVisibleOrClearRadios(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
    if (this is RadioGroup)
        this.clearCheck()
}

// Sets the hidden touch offset of AbsSeekBar through reflection on older platform versions
internal fun RatingBar.adjustTouchProgressOffset() {
    // Only below API 30; from that level on the offset is left untouched. If the field is missing
    // or can't be set, the error is printed and the bar keeps its default.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        try {
            val absSeekBarClass = AbsSeekBar::class.java
            val field = absSeekBarClass.getDeclaredField("mTouchProgressOffset")
            field.isAccessible = true
            // Kotlin's indexed set on a Field calls Field.set(this, 0.3f).
            field[this] = .3f
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}

/**
 * Children that aren't CompoundButtons are skipped, and results follow child order. For example,
 * with three boxes and only the second checked, the list holds just that box's Option.
 */
internal fun ViewGroup.getSelectedOptions(): List<Option> {
    return this.children
        .filterIsInstance<CompoundButton>()
        .filter(CompoundButton::isChecked)
        .map { it.getTag(R.string.option_key) as Option }
        .toList()
}

internal fun View.hideSoftInput() {
    (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        // Flags 0 means no special hide behavior; it uses this view's window token.
        hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * New buttons are appended after any existing children. Only CheckBoxes get a change listener
 * here.
 */
internal fun ViewGroup.setOptions(
    list: List<Option>,
    isCheckable: Boolean = false,
    optionListener: RMSOptionsComponent.OptionsListener? = null
) {
    for (option in list) {
        if (isCheckable) {
            CheckBox(this.context).apply {
                styleOptionButton(option, R.drawable.rms_option_checkbox_button)
                // Each toggle reports the full current selection, not the single changed option:
                // checking A then B gives [A], then [A, B].
                setOnCheckedChangeListener { _, _ -> onOptionCheckedChanged(optionListener, this@setOptions) }
                this@setOptions.addView(this)
            }
        } else {
            RadioButton(this.context).apply {
                styleOptionButton(option, R.drawable.rms_option_radio_button)
                this@setOptions.addView(this)
            }
        }
    }
}

/**
 * With a null listener nothing is computed.
 */
private fun onOptionCheckedChanged(optionListener: RMSOptionsComponent.OptionsListener?, component: ViewGroup) {
    if (optionListener != null) {
        val options = component.getSelectedOptions()
        optionListener.onOptionsSelected(options)
    }
}

/**
 * Every child must be a CompoundButton with an Option tag, or the casts fail. Matching uses
 * Option's equals. On CheckBoxes from setOptions, each state that actually changes fires the
 * listener once.
 */
internal fun ViewGroup.setSelectedOptions(selectedOptions: List<Option>) {
    for (view in this.children) {
        val button = view as CompoundButton
        val option = button.getTag(R.string.option_key) as Option

        button.isChecked = selectedOptions.contains(option)
    }
}

internal fun CompoundButton.styleOptionButton(option: Option, buttonDrawable: Int) {
    this@styleOptionButton.apply {
        // Enabled path: textSize is 17 sp, while the margins of 24 and the extra left padding of
        // 30 are raw pixels.
        if (AppCacheStore.isRatingOptionEnabled) {
            setButtonDrawable(ContextCompat.getDrawable(context, buttonDrawable))
            textSize = 17f
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(24, 24, 24, 24)
            }
            // LinearLayout.LayoutParams fits a LinearLayout parent, which includes RadioGroup.
            this.layoutParams = layoutParams
            setPadding(paddingLeft + 30, paddingTop, paddingRight, paddingBottom)
            typeface = FontLoader.getFont(context, R.font.option_font)
            text = option.optionValue
            // The tag is what getSelectedOptions and setSelectedOptions read back.
            setTag(R.string.option_key, option)
        } else {
            styleOptionButtonTinted(option)
        }
    }
}

internal fun CompoundButton.styleOptionButtonTinted(option: Option) {
    this@styleOptionButtonTinted.apply {
        // The unchecked state takes rms_option_checkbox_color and the checked state takes the
        // selected color. The default drawable, text size and font stay as they are.
        buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
                ),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.rms_option_checkbox_color),
                        ContextCompat.getColor(context, R.color.rms_option_checkbox_color_selected)
                        )
        )

        text = option.optionValue
        // Same tag key as the custom path, so the readers work with either styling.
        setTag(R.string.option_key, option)
    }
}
