/*
 * Builds a label, a field, a counter and an error line in code, gives them one font and size, and
 * stacks them vertically. maxLength is shared state: initializationTextArea sets it and
 * updateCounter reads it. A text watcher refreshes the counter after every edit.
 * initializationTextArea may be called again later to apply new parameters to the same views.
 */
package com.dranero.android.beesdsm.components.hexadsm.inputtextarea

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.dranero.android.beesdsm.R

/**
 * The text area as a view: a label, a multi-line field (up to [Parameters.maxLength] characters,
 * with a "typed/limit" counter under it) and the error message when there is one.
 */
@SuppressLint("ViewConstructor")
class TextArea(context: Context, parameters: Parameters) : LinearLayout(context) {

    val label = AppCompatTextView(context)
    val field = AppCompatEditText(context)
    val counter = AppCompatTextView(context)
    val error = AppCompatTextView(context)

    /**
     * A null limit hides the counter.
     */
    private var maxLength: Int? = null

    init {
        orientation = VERTICAL
        val font = ResourcesCompat.getFont(context, R.font.work_sans_regular)
        listOf(label, field, counter, error).forEach { view ->
            view.typeface = font
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.bz_font_size_3))
        }
        label.setTextColor(ContextCompat.getColor(context, R.color.bz_color_interface_label_primary))
        field.gravity = Gravity.TOP or Gravity.START
        field.minLines = 3
        counter.gravity = Gravity.END
        counter.setTextColor(ContextCompat.getColor(context, R.color.bz_color_interface_label_secondary))
        error.setTextColor(ContextCompat.getColor(context, R.color.bz_color_semantic_error_text))
        addView(label)
        addView(field, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(counter, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(error)
        // Fires for typed edits and for setText alike, so the counter stays current either way.
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateCounter()
        })
        // Called after the watcher is attached, so the starting text is counted.
        initializationTextArea(parameters)
    }

    /** Applies [parameters]; the typed text is replaced only when the parameters carry one. */
    fun initializationTextArea(parameters: Parameters) {
        label.text = parameters.labelText.orEmpty()
        label.isVisible = !parameters.labelText.isNullOrEmpty()
        field.hint = parameters.placeholderText
        maxLength = parameters.maxLength
        // An empty array removes any length filter left by an earlier call.
        field.filters = parameters.maxLength?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: emptyArray()
        // Skips setText when the text is unchanged, so reapplying the same parameters does not
        // reset the field's content.
        parameters.text?.let { if (it != field.text?.toString()) field.setText(it) }
        field.isEnabled = parameters.isEnabled
        error.text = parameters.errorText.orEmpty()
        error.isVisible = !parameters.errorText.isNullOrEmpty()
        // Needed because the limit can change without the text changing, which would not trigger
        // the watcher.
        updateCounter()
    }

    private fun updateCounter() {
        val limit = maxLength
        counter.isVisible = limit != null
        // For example, 12 characters with a limit of 100 shows "12/100".
        if (limit != null) counter.text = "${field.text?.length ?: 0}/$limit"
    }
}
