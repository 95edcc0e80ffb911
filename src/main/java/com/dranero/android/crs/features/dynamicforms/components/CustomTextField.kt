/*
 * A form text field view that keeps its settings in fields, applies them to an inflated EditText,
 * and reports its value, validity and analytics events to the form. The constructor reads XML
 * attributes into those fields, inflates the binding, then calls applyAllSettings, which replays
 * each setter so the XML and fluent paths share one code path. Currency, mask, length-counter and
 * reset watchers are all attached to the same EditText, and the currency and mask setters remove
 * their earlier watcher before adding a new one. Focus changes, typing and the date picker all
 * pass through reset or updateBackground and the analytics helper.
 */
package com.dranero.android.crs.features.dynamicforms.components

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.annotation.DrawableRes
import com.dranero.android.crs.common.util.getCurrentLocaleString
import com.dranero.android.crs.common.util.hideKeyboard
import com.dranero.android.crs.common.util.installScrollHandler
import com.dranero.android.crs.common.util.scrollToShowView
import com.dranero.android.crs.features.dynamicforms.components.enum_.TextType
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.FieldSegment
import com.dranero.android.crs.model.dynamicforms.Options
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.AppLogger
import unnamed.CurrencyTextWatcherFactory
import unnamed.CustomTextFieldBinding
import unnamed.DateParser
import unnamed.FieldViewHelper
import unnamed.getCurrentLocale
import unnamed.MaskHelper
import com.dranero.android.crs.R.style as RStyle
import unnamed.SupportAnalytics
import com.dranero.android.crs.R

class CustomTextField : CustomField {
    /**
     * Kept for string lookups and as the context of the date picker dialog.
     */
    private val ctx: Context
    private lateinit var binding: CustomTextFieldBinding
    /**
     * A non-null error selects the error background in updateBackground; reset sets it back to
     * null.
     */
    private var error: String? = null
    private var value: String? = ""
    private var description: String? = ""
    private var placeholder: String? = ""
    private var internalId: String = ""
    private var textType: TextType = TextType.TEXT
    /**
     * Passed negated to MaskHelper.applyMask, so true means the mask is applied in the reversed
     * direction.
     */
    private var reversed: Boolean = false

    /**
     * Null means no length limit; the XML default of -1 is turned into null by setMaxLength.
     */
    private var maxLength: Int? = null
    private var mask: String? = null
    private var currency: String? = null
    private var regexValidation: String? = null
    private var keyboardType: String? = null

    /**
     * Kept so setCurrency can detach the previous watcher before attaching a new one, so two
     * currency formatters never run on the same input.
     */
    private var currencyWatcher: TextWatcher? = null

    private var options: Options? = null
    private var datePattern: String? = null
    /**
     * Holds the date-picker flag; while true, the mask watcher skips rewriting the text.
     */
    private var editable = false

    /**
     * Kept so setMask can detach the previous mask watcher before installing one for the new mask.
     */
    private var maskWatcher: TextWatcher? = null

    // TextWatcher usado para mostrar el contador de caracteres
    private val lengthTextWatcher: TextWatcher by lazy { createLengthTextWatcher() }

    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        ctx,
        attrs,
        defStyleAttr
    ) {
        this.ctx = ctx
        // The TypedArray is released by recycle() once every attribute has been copied into
        // fields.
        val a = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTextField)
        title = a.getString(R.styleable.CustomTextField_title)
        value = a.getString(R.styleable.CustomTextField_text)
        componentId = a.getString(R.styleable.CustomTextField_componentId)
        description = a.getString(R.styleable.CustomTextField_hint)
        placeholder = a.getString(R.styleable.CustomTextField_placeholder)
        // The type string is uppercased and matched to a TextType by name, so a missing attribute
        // gives TEXT and an unknown name makes valueOf throw IllegalArgumentException.
        textType = TextType.valueOf(
            (a.getString(R.styleable.CustomTextField_type) ?: "text")
                .uppercase(Locale.getDefault())
        )
        isOptional = a.getBoolean(R.styleable.CustomTextField_isOptional, true)
        // Falls back to -1 when the attribute is absent, which setMaxLength later maps to "no
        // limit".
        maxLength = a.getInteger(R.styleable.CustomTextField_maxLength, -1)
        mask = a.getString(R.styleable.CustomTextField_mask)
        currency = a.getString(R.styleable.CustomTextField_currency)
        regexValidation = a.getString(R.styleable.CustomTextField_regexValidation)
        datePattern = a.getString(R.styleable.CustomTextField_datePattern)
        editable = a.getBoolean(R.styleable.CustomTextField_isDatePickerEnabled, false)
        a.recycle()

        // The binding is lateinit and every setter touches it, so inflation has to happen before
        // applyAllSettings.
        inflateBinding()
        applyAllSettings()
    }

    private fun createLengthTextWatcher(): TextWatcher {
        return object : TextWatcher {

            /**
             * Runs after each edit. For example, 12 characters with a limit of 50 passes (12, 50)
             * to the counter.
             */
            override fun afterTextChanged(sequence: Editable?) {
                val lenght = sequence?.length ?: 0
                updateLengthCounter(lenght, maxLength ?: 0)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setDrawableRigthClickListener(listener: ((EditText, View) -> Unit)?) {
        // On finger-up, a touch whose x is at or past the right edge minus the right drawable's
        // width counts as a tap on the drawable. For example, with right = 600 and a 48 px
        // drawable, any x ≥ 552 calls the listener and consumes the event.
        binding.etInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Índice 2: drawable derecho
                binding.etInput.compoundDrawables[2]
                    ?.bounds?.width()
                    ?.let { drawableWidth ->
                        if (event.rawX >= (binding.etInput.right - drawableWidth)) {
                            listener?.invoke(binding.etInput, v)
                            return@setOnTouchListener true
                        }
                    }
            }
            // Returning false lets the EditText handle every other touch normally.
            false
        }
    }

    private fun setDrawableRigthResourceId(@DrawableRes resourceId: Int) {
        // Passing 0 as the resource removes the right drawable.
        binding.etInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
    }

    // Métodos fluidos para configurar el componente
    override fun withTitle(title: String?, isOptional: Boolean): CustomTextField {
        this.title = title
        this.isOptional = isOptional
        FieldViewHelper.bindTitle(binding.tvTitle, title ?: "", isOptional)
        return this
    }

    fun setValue(value: String?): CustomTextField {
        this.value = value
        binding.etInput.setText(value)
        return this
    }

    fun withField(field: Field): CustomTextField {
        this.field = field
        return this
    }

    fun withComponentId(viewId: String): CustomTextField {
        this.componentId = viewId
        return this
    }

    fun setDescription(description: String?): CustomTextField {
        this.description = description
        binding.tvDescription.text = description
        // A null or blank description hides the view so it takes no space.
        binding.tvDescription.visibility = if (description.isNullOrBlank()) GONE else VISIBLE
        return this
    }

    override fun setAgentDescription(agentDescription: String?): CustomTextField {
        this.agentDescription = agentDescription
        return this
    }

    fun withOptional(isOptional: Boolean): CustomTextField {
        this.isOptional = isOptional
        return this
    }

    fun setInternalId(id: String): CustomTextField {
        this.internalId = id
        return this
    }

    /**
     * The order matters: setMask and setCurrency both clear the text, so the stored value is
     * applied after them, and reset runs last so no error is shown on the fresh field.
     * setMaxLength also runs for the -1 default, which clears the filters.
     */
    fun applyAllSettings() {
        title?.let { withTitle(it, isOptional) }
        componentId?.let { withComponentId(it) }
        description?.let { setDescription(it) }
        placeholder?.let { setPlaceholder(it) }
        setTextType(textType)
        withOptional(isOptional)

        maxLength?.let { setMaxLength(it) }
        mask?.let { setMask(it) }
        currency?.let { setCurrency(it) }
        value?.let { setValue(it) }
        regexValidation?.let { setRegexValidation(it) }
        datePattern?.let { setDatePattern(it) }
        isDatePickerEnabled(editable)

        setupListeners()

        reset()
    }

    private var agentDescription: String? = ""
    /**
     * When focus moves to something that is not an EditText, the keyboard opened for the old view
     * is hidden.
     */
    private val globalFocusListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        if (newFocus !is EditText && oldFocus != null) hideKeyboard(oldFocus)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is removed before it is added, so repeated attaches, or an attach after
        // setupListeners, never register it twice.
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusListener)
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusListener)
        super.onDetachedFromWindow()
    }

    private fun setupListeners() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusListener)
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusListener)

        // On any focus change the background is redrawn. Gaining focus reports STARTED_FILLING and
        // scrolls the field into view. Losing focus with valid content reports ENDED_FILLING with
        // the current text.
        binding.etInput.setOnFocusChangeListener { v, hasFocus ->
            updateBackground()
            if (hasFocus) {
                notifyStartedFilling()
                scrollToShowView(v)
            }
            if (!hasFocus && isValid()) {
                SupportAnalytics.trackFieldAnswered(
                    true,
                    "ENDED_FILLING",
                    field,
                    options,
                    binding.etInput.text.toString()
                )
            }
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(sequence: Editable?) = Unit

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Any edit clears a shown error and keeps the field scrolled into view.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                scrollToShowView(binding.etInput)
                reset()
            }
        })

        binding.etInput.addTextChangedListener(compositeListener)
    }

    /**
     * In date picker mode the field shows a calendar drawable and is made non-focusable, so no
     * keyboard opens. Both a click on the field and a tap on the drawable open the dialog and
     * report STARTED_FILLING.
     */
    fun isDatePickerEnabled(enabled: Boolean): CustomTextField {
        editable = enabled
        if (enabled) {
            setDrawableRigthResourceId(R.drawable.ic_date_picker)
            binding.etInput.run {
                // Evaluates to false here, since this branch runs only when enabled is true.
                isFocusable = !enabled
                setOnClickListener {
                    showDatePicker()
                    notifyStartedFilling()
                }
            }
            setDrawableRigthClickListener { _: EditText, _: View ->
                showDatePicker()
                notifyStartedFilling()
            }
        } else {
            setDrawableRigthResourceId(0)
            setDrawableRigthClickListener(null)
        }
        return this
    }

    fun isEditable() = editable

    fun setTextType(type: TextType): CustomTextField {
        this.textType = type
        binding.etInput.run {
            // Single-line defaults are reset first, so switching away from a multi-line type does
            // not keep four lines or the scrollbar.
            setLines(1)
            isVerticalScrollBarEnabled = false
            when (type) {
                TextType.CURRENCY,
                TextType.DECIMAL -> inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

                TextType.NUMBER,
                TextType.INTEGER -> inputType = InputType.TYPE_CLASS_NUMBER

                TextType.PHONE -> inputType = InputType.TYPE_CLASS_PHONE
                TextType.TEXT -> inputType = InputType.TYPE_CLASS_TEXT

                // Multi-line types get four lines, top-aligned text and an always-visible
                // scrollbar, and installScrollHandler is applied to the EditText.
                TextType.TEXTAREA, TextType.DESCRIPTION -> {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    setLines(4)
                    gravity = Gravity.TOP
                    isVerticalScrollBarEnabled = true
                    isScrollbarFadingEnabled = false
                    installScrollHandler(this)
                }

                TextType.DATE -> inputType = InputType.TYPE_CLASS_DATETIME
                else -> {}
            }
        }
        return this
    }

    override fun setOrientation(typeOriantation: Boolean?): CustomTextField {
        // Null keeps the current orientation.
        this.reversed = typeOriantation ?: reversed
        return this
    }

    fun setPlaceholder(placeholder: String?): CustomTextField {
        this.placeholder = placeholder
        binding.etInput.hint = placeholder
        return this
    }

    /**
     * Applied after setTextType, this overrides the input type for the listed names; any other
     * string leaves the input type unchanged.
     */
    fun setKeyboardType(keyboard: String?): CustomTextField {
        keyboardType = keyboard
        keyboard?.run {
            when (this) {
                "number", "numeric" -> binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
                "email" -> binding.etInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                "phone" -> binding.etInput.inputType = InputType.TYPE_CLASS_PHONE
                "currency" -> binding.etInput.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        }
        return this
    }

    fun getDatePattern(): String? = datePattern

    fun setDatePattern(datePattern: String?): CustomTextField {
        this.datePattern = datePattern
        return this
    }

    /**
     * A non-null currency replaces the formatting watcher; null removes the stored watcher. The
     * text is cleared in both cases.
     */
    fun setCurrency(currency: String?): CustomTextField {
        this.currency = currency
        if (currency != null) {
            currencyWatcher?.let { binding.etInput.removeTextChangedListener(it) }
            currencyWatcher = CurrencyTextWatcherFactory.create(binding.etInput)
            binding.etInput.addTextChangedListener(currencyWatcher)
        } else {
            binding.etInput.removeTextChangedListener(currencyWatcher)
        }
        binding.etInput.text.clear()
        return this
    }

    fun setMask(c: String?): CustomTextField {
        mask = c
        if (c != null) {
            maskWatcher?.run {
                binding.etInput.removeTextChangedListener(this)
            }
            // Each edit truncates the text to the mask's length and, unless date picker mode is
            // on, rewrites it through the mask, then moves the cursor to the end. For example,
            // with mask "999-999" the input is cut to 7 characters before masking.
            maskWatcher = object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun afterTextChanged(sequence: Editable?) = Unit

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // The watcher detaches itself while it rewrites the text, so its own setText
                    // does not call it again; it is re-attached at the end.
                    binding.etInput.removeTextChangedListener(this)

                    val newText = MaskHelper.limitToLength(sequence.toString(), c.length)
                    if (!isEditable()) setMaskedText(newText, c)

                    moveCursorToEnd()
                    binding.etInput.addTextChangedListener(this)
                }
            }
            binding.etInput.addTextChangedListener(maskWatcher)
        }
        // The text is cleared whether or not a mask was given.
        binding.etInput.text.clear()
        return this
    }

    fun setMaxLength(lenght: Int?): CustomTextField {
        // -1 is the "no limit" sentinel and becomes null.
        maxLength = if (lenght == -1) null else lenght
        if (maxLength != null) {
            // LengthFilter blocks input past the limit, and the counter watcher keeps the counter
            // in step with the text.
            binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength ?: 0))
            binding.etInput.addTextChangedListener(lengthTextWatcher)
        } else {
            binding.etInput.filters = arrayOf()
            binding.etInput.removeTextChangedListener(lengthTextWatcher)
        }
        // The counter starts from the stored value's length, not from the EditText's current text.
        updateLengthCounter(value?.length ?: 0, maxLength)
        return this
    }

    fun setRegexValidation(regex: String?): CustomTextField {
        regexValidation = regex
        return this
    }

    fun withSegment(segment: FieldSegment?): CustomTextField {
        this.segmentEvent = segment
        return this
    }

    /**
     * Reports STARTED_FILLING, with a flag set to the field's current validity.
     */
    fun notifyStartedFilling() {
        if (!isValid()) {
            SupportAnalytics.trackFieldAnswered(
                false,
                "STARTED_FILLING",
                field,
                options
            )
        } else {
            SupportAnalytics.trackFieldAnswered(
                true,
                "STARTED_FILLING",
                field,
                options
            )
        }
    }

    fun moveCursorToEnd() {
        binding.etInput.setSelection(binding.etInput.text.length)
    }

    fun inflateBinding() {
        binding = CustomTextFieldBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun getValue(): Any? {
        val hidden = field?.hidden == true
        // A hidden field reports the value held in its Field model, not the EditText text; a blank
        // result gives null.
        val fieldValue: CharSequence? = if (hidden) field?.value else binding.etInput.text
        if (fieldValue.isNullOrBlank()) return null
        return when (textType) {
            // For a hidden field the raw string is returned. Otherwise the text is parsed with
            // datePattern, and a ParseException gives null.
            TextType.DATE -> if (hidden) {
                fieldValue.toString()
            } else {
                try {
                    DateParser.parse(fieldValue, datePattern)
                } catch (e: ParseException) {
                    null
                }
            }

            // Keeps only ASCII letters, digits and spaces, so "+1 (555) 123" becomes "1 555 123".
            TextType.PHONE -> fieldValue.replace(Regex("[^A-Za-z0-9 ]"), "")
            TextType.DECIMAL -> {
                // A comma is read as the decimal separator: dots are dropped, then the comma
                // becomes a dot, so "1.234,5" becomes "1234.5". Text without a comma is returned
                // unchanged.
                if (fieldValue.contains(",")) {
                    fieldValue
                        .filter { it != '.' }
                        .toString()
                        .replace(",", ".")
                } else {
                    fieldValue
                }
            }

            else -> fieldValue.toString()
        }
    }

    override fun getLabel2(): String? {
        return agentDescription
    }

    override fun getPlaceholder2(): String {
        // Returns the TextType's type string, not the placeholder text.
        return this.textType.type
    }

    override fun getDescription2(): String {
        // A hidden field returns its model value, or an empty string when that value is null.
        return if (field?.hidden == true) field?.value ?: "" else binding.etInput.text.toString()
    }

    override fun getSummary(): String {
        return title ?: ""
    }

    override fun isValid(): Boolean {
        // A hidden field always counts as valid.
        if (field?.hidden == true) return true
        if (!mask.isNullOrBlank()) {
            // With a mask, the text must be at least as long as the number of mask characters that
            // are 'A', '9', or anything other than '9', 'A', '0' and 'a'. For "999-AA" that is 3 +
            // 2 + 1 = 6 characters.
            return binding.etInput.text.length >= (
                mask!!.filter { it.toString() == "A" } +
                    mask!!.filter { it.toString() == "9" } +
                    mask!!.filter {
                        it.toString() != "9" &&
                            it.toString() != "A" &&
                            it.toString() != "0" &&
                            it.toString() != "a"
                    }
                ).length
        }
        // Without a mask, any non-blank text is valid.
        return !binding.etInput.text.isNullOrBlank()
    }

    /**
     * Sets the error before redrawing, so updateBackground picks the error drawable, then shows
     * the message and error-styles the title.
     */
    override fun setError(error: String) {
        this.error = error
        updateBackground()
        binding.tvError.text = error
        binding.tvError.visibility = View.VISIBLE
        FieldViewHelper.bindErrorTitle(binding.tvTitle, title ?: " ", isOptional, true)
    }

    override fun reset() {
        error = null
        updateBackground()
        binding.tvError.text = null
        binding.tvError.visibility = GONE
        // A null title falls back to a single space before the title is bound.
        FieldViewHelper.bindTitle(
            binding.tvTitle,
            title ?: " ",
            isOptional
        )
    }

    private fun updateBackground() {
        (binding.etInput.parent as ViewGroup).setBackgroundResource(
            when {
                error != null -> {
                    R.drawable.bg_text_field_error
                }

                binding.etInput.hasFocus() -> {
                    R.drawable.bg_text_field_focused
                }

                else -> {
                    R.drawable.bg_text_field_default
                }
            }
        )
    }

    private fun updateLengthCounter(lenght: Int, maxLength: Int?) {
        // With no text, only the limit is shown, for example "50". Otherwise the formatted
        // resource gets the length and the limit.
        binding.tvLenght.text = if (lenght > 0) {
            ctx.getString(R.string.text_length_counter, lenght, maxLength)
        } else {
            "$maxLength"
        }
        // The counter is shown only for TEXTAREA fields that have a limit; DESCRIPTION and every
        // other type keep it hidden.
        binding.tvLenght.visibility = if (maxLength == null || textType != TextType.TEXTAREA) {
            GONE
        } else {
            VISIBLE
        }
    }

    private fun setMaskedText(text: String, mask: String?) {
        val formattedMaskText = MaskHelper.applyMask(text, mask, !reversed)
        // DECIMAL fields are also passed through formatDecimal after masking; the check compares
        // type strings.
        if (textType.type == TextType.DECIMAL.type) {
            binding.etInput.setText(MaskHelper.formatDecimal(formattedMaskText))
        } else {
            binding.etInput.setText(formattedMaskText)
        }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // One formatter both reads the current text and writes the picked date, so the field
        // round-trips through the same resolved pattern.
        val dateFormat = SimpleDateFormat(FieldViewHelper.resolveDatePattern(this), getCurrentLocale())

        // The dialog opens on the date already in the field. It falls back to today when the field
        // is blank, or when parsing fails, in which case the error is logged.
        if (!binding.etInput.text.isNullOrBlank()) {
            try {
                val date = dateFormat.parse(binding.etInput.text.toString())
                date?.let {
                    calendar.time = it
                }
            } catch (e: ParseException) {
                // Invalid date format in text field
                AppLogger.logError(e)
            }
        }

        // No date-set listener is passed, because the positive button below reads the picker
        // itself. Calendar and DatePicker both use zero-based months, so they pass straight
        // through.
        val datePicker = DatePickerDialog(
            ctx,
            RStyle.DatePickerDialogTheme,
            null,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePicker.setButton(
            DialogInterface.BUTTON_POSITIVE,
            ctx.getCurrentLocaleString(R.string.date_picker_confirm)
        ) { _, _ ->
            calendar.set(Calendar.YEAR, datePicker.datePicker.year)
            calendar.set(Calendar.MONTH, datePicker.datePicker.month)
            calendar.set(Calendar.DAY_OF_MONTH, datePicker.datePicker.dayOfMonth)
            // Writing the text triggers the text watchers. ENDED_FILLING is then reported only if
            // the field is valid.
            binding.etInput.setText(dateFormat.format(calendar.time))
            if (isValid()) {
                SupportAnalytics.trackFieldAnswered(
                    true,
                    "ENDED_FILLING",
                    field,
                    options
                )
            }
        }
        // create() builds the dialog so it is ready before show() displays it.
        datePicker.create()
        datePicker.show()
    }
}
