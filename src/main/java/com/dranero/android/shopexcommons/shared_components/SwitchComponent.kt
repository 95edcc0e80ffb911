/*
 * Wraps a SwitchCompat inflated from a layout, shows or hides it and sets its checked state from
 * props, and forwards checked-state changes to a SwitchActions callback.
 */
package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.SwitchProps
import com.dranero.android.shopexcommons.R

class SwitchComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.switch_component, this)
    }

    private val switchView: SwitchCompat = findViewById(R.id.switch_view_custom)

    fun bindProps(props: SwitchProps) {
        this.visibility = if (props.visible) View.VISIBLE else View.GONE
        // Setting isChecked notifies the change listener when the state actually changes, so
        // binding after setActions also fires onChecked.
        switchView.isChecked = props.checked
    }

    fun setActions(actions: SwitchActions?) {
        // Each call replaces the previous listener; with null actions the listener does nothing.
        switchView.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(actions, buttonView, isChecked) }
    }

    private fun onCheckedChanged(
        actions: SwitchActions?,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        actions?.onChecked?.invoke(isChecked)
    }
}
