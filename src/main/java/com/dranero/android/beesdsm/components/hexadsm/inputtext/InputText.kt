/*
 * Builds a vertical layout from the inflated InputTextBinding and applies Parameters once, at
 * construction. The label is hidden when empty, the field's minimum height follows the size, and
 * any starting value is set.
 */
package com.dranero.android.beesdsm.components.hexadsm.inputtext

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dranero.android.beesdsm.databinding.InputTextBinding

/** The input text as a view: its label over a one-line field of the size's height. */
@SuppressLint("ViewConstructor")
class InputText(context: Context, parameters: Parameters) : LinearLayout(context) {

    val binding: InputTextBinding = InputTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.label.text = parameters.inputLabel.orEmpty()
        binding.label.isVisible = !parameters.inputLabel.isNullOrEmpty()
        // heightDp is converted to pixels with the screen density; MEDIUM's 40 dp becomes 80 px at
        // density 2.
        binding.editText.minimumHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, parameters.size.heightDp.toFloat(), resources.displayMetrics
        ).toInt()
        parameters.value?.let { binding.editText.setText(it) }
    }
}
