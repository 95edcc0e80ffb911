/*
 * Shows a set of Option choices either as a radio group or as a vertical list, chosen by
 * optionsType, and reports selections through OptionsListener. Entries, type and listener are kept
 * in fields. setRmsOptionsType and setRmsOptionsListener rebuild the single child from those
 * fields, but setting rmsOptionsEntries or calling setTypeTest does not, so entries must be set
 * before one of the rebuilding calls. selectedOptions and setSelectedOptions act on that first
 * child through the extension functions.
 */
package com.dranero.android.ratings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.view.children
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.extensions.getSelectedOptions
import com.dranero.android.ratings.extensions.setOptions
import com.dranero.android.ratings.extensions.setSelectedOptions
import unnamed.AppCacheStore
import unnamed.R

/**
 * An extension of [LinearLayout] that renders either a radio group or a list of multiple-choice options, depending on the options type
 */
class RMSOptionsComponent @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    private var optionsType: OptionsType? = OptionsType.SINGLE_CHOICE
    private var options: List<Option> = emptyList()
    private var optionsListener: OptionsListener? = null

    interface OptionsListener {
        fun onOptionsSelected(options: List<Option>) // The option in the array was either unselected or selected by the user
    }

    init {
         // Whichever layout is inflated here is removed by the first rebuildViews call.
         if (AppCacheStore.isRatingOptionEnabled) {
            LayoutInflater.from(ctx).inflate(R.layout.rms_options_component, this)
        } else {
            LayoutInflater.from(ctx).inflate(R.layout.rms_options_component_old, this)
        }
    }

    /**
     * Reports the group's whole current selection, read through the extension, rather than the
     * single checkedId. The listener field is read when the event fires.
     */
    private fun onRadioChecked(component: RMSOptionsComponent, radioGroup: RadioGroup, group: RadioGroup, checkedId: Int) {
        component.optionsListener?.onOptionsSelected(radioGroup.getSelectedOptions())
    }

    internal fun rebuildViews() {
        this.removeAllViews()
        val view = when(optionsType) {
            OptionsType.SINGLE_CHOICE -> RadioGroup(context).apply radioGroup@{
                // Registered before setOptions fills the group.
                setOnCheckedChangeListener { group, checkedId -> onRadioChecked(this@RMSOptionsComponent, this@radioGroup, group, checkedId) }
                setOptions(options)
            }
            OptionsType.MULTIPLE_CHOICE -> LinearLayout(context).apply linearLayout@{
                // The multiple-choice list receives the listener as it is at rebuild time, which
                // is why setRmsOptionsListener rebuilds.
                setOptions(options, true, optionsListener)
                orientation = LinearLayout.VERTICAL
            }
            else -> null
        }

        // A null type leaves the component with no children.
        if (view != null) {
            this.addView(view)
        }
    }

    fun getRmsOptionsType(): OptionsType? {
        return optionsType
    }

    fun setRmsOptionsType(data: String?) {
       // A null argument falls back to SINGLE_CHOICE; a name that matches no OptionsType makes
       // valueOf throw IllegalArgumentException.
       optionsType = OptionsType.valueOf(data?:"SINGLE_CHOICE")
        rebuildViews()
    }

    fun setRmsOptionsListener(listener: OptionsListener) {
        optionsListener = listener
        rebuildViews()
    }

    /**
     * Changes the type without rebuilding, so the child stays as it was built for the previous
     * type.
     */
    fun setTypeTest(type: OptionsType?) {
        optionsType = type
    }

    val selectedOptions: List<Option>
        get() = when (optionsType) {
            // Assumes rebuildViews has run for a non-null type, so the first child is the built
            // group; a null type yields an empty list.
            OptionsType.SINGLE_CHOICE -> (children.first() as ViewGroup).getSelectedOptions()
            OptionsType.MULTIPLE_CHOICE -> (children.first() as ViewGroup).getSelectedOptions()
            else -> emptyList()
        }

    fun setSelectedOptions(selectedOptions: List<Option>) {
        when (optionsType) {
            OptionsType.SINGLE_CHOICE -> (children.first() as ViewGroup).setSelectedOptions(selectedOptions)
            OptionsType.MULTIPLE_CHOICE -> (children.first() as ViewGroup).setSelectedOptions(selectedOptions)
            else -> {
            }
        }
    }

    /**
     * Helper [Comparator] to use alpha-numeric order if the [Option]s.
     * Numbers will appear before the letters
     */
    private class OptionValueComparator : Comparator<Option> {
        override fun compare(o1: Option, o2: Option): Int {
            return compareValues(o1.optionValue, o2.optionValue)
        }
    }

    var rmsOptionsEntries: List<Option>?
        get() = options
        set(options) {
            if (options != null) {
                // Stored sorted by optionValue; a null argument is ignored and keeps the previous
                // list.
                this.options = options.sortedWith(OptionValueComparator())
            }
        }
}
