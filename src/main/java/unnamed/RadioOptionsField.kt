/*
 * A dynamic-form field that shows one radio button per option and records the chosen option.
 * Callers chain the with and bind setters, then call setupOptions. setupOptions installs the
 * checked listener and builds the buttons from the options array as it stands, so withOptions must
 * come first. A check stores the option, tags the group with it, clears the error look and sends
 * an analytics event. For a hidden field, the value, description and validity come from field
 * rather than from the selection.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import com.dranero.android.crs.common.extensions.setTextAppearanceCompat
import com.dranero.android.crs.common.extensions.setRadioCheckedListener
import com.dranero.android.crs.features.dynamicforms.components.enum_.OptionsType
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.FieldSegment
import com.dranero.android.crs.model.dynamicforms.Options

open class RadioOptionsField constructor(
    ctx: Context,
    fragment: Fragment? = null,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CustomOptionsField(ctx, attributeSet, defStyleAttr) {
    private lateinit var binding: CustomOptionsFieldBinding
    private var optionsType: OptionsType = OptionsType.RADIOBUTTON
    private var options: Array<Options> = arrayOf()
    private var selectedOption: Options? = null

    /**
     * Read fresh on each access, so it covers buttons added by setupOptions; other child views are
     * skipped.
     */
    private val radioButtons: Sequence<RadioButton>
        get() = binding.cofOptions.children.filterIsInstance(RadioButton::class.java)

    init {
        inflateBinding()
    }

    override fun createField(title: String?, isOptional: Boolean): RadioOptionsField {
        this.title = title
        this.optional = isOptional
        // A null title is shown as empty text.
        FieldViewHelper.bindTitle(binding.tvTitle, title ?: "", isOptional)
        return this
    }

    override fun bindDescription(description: String?): RadioOptionsField {
        // A null or empty description leaves the current text and visibility unchanged.
        description?.let {
            if (it.isNotEmpty()) {
                this.description = it
                binding.descriptionText.text = it
                binding.descriptionText.visibility = VISIBLE
            }
        }
        return this
    }

    open fun withSegment(segment: FieldSegment?): RadioOptionsField {
        this.segmentEvent = segment
        return this
    }

    fun withField(field: Field): RadioOptionsField {
        this.field = field
        return this
    }

    open fun withAgentDescription(agentDescription: String?): RadioOptionsField {
        this.agentDescription = agentDescription
        return this
    }

    open fun withComponentId(componentId: String?): RadioOptionsField {
        this.componentId = componentId
        return this
    }

    fun withId(id: String): RadioOptionsField {
        this.id = id
        return this
    }

    fun withOptionsType(type: OptionsType): RadioOptionsField {
        optionsType = type
        return this
    }

    fun withOptions(options: Array<Options>): RadioOptionsField {
        this.options = options
        return this
    }

    fun setupOptions(): RadioOptionsField {
        binding.hintText.visibility = GONE
        binding.cofOptions.visibility = VISIBLE
        // checkedId is used as an index into options, matching the ids set in addRadioButton.
        binding.cofOptions.setRadioCheckedListener(this) { group: RadioGroup, checkedId: Int ->
            onRadioChecked(this, group, checkedId)
        }
        for (i in options.indices) {
            addRadioButton(i)
        }
        return this
    }

    override fun bindPlaceholder(placeholder: String?): RadioOptionsField {
        this.placeholder = placeholder
        return this
    }

    override fun bindText(text: String?): RadioOptionsField {
        this.text = text
        return this
    }

    override fun bindOptional(isOptional: Boolean): RadioOptionsField {
        this.optional = isOptional
        return this
    }

    private fun addRadioButton(index: Int) {
        val radioButton = RadioButton(context)
        radioButton.setTextAppearanceCompat(R.style.radio_option_text)
        radioButton.text = options[index].label
        // The id is the option index, e.g. the third option gets id 2, so onRadioChecked can index
        // options directly.
        radioButton.id = index
        CompoundButtonCompat.setButtonTintList(
            radioButton,
            ContextCompat.getColorStateList(context, R.color.radio_option_tint)
        )
        binding.cofOptions.addView(radioButton)
    }

    private fun inflateBinding() {
        binding = CustomOptionsFieldBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun reset() {
        // Hides the error views and restores the normal tint on every button.
        binding.errorIcon.visibility = GONE
        binding.errorText.visibility = GONE
        val colorStateList =
            ContextCompat.getColorStateList(context, R.color.radio_option_tint)
        radioButtons.forEach { it.buttonTintList = colorStateList }
    }

    override fun setError(error: String) {
        binding.errorText.text = error
        binding.errorIcon.visibility = VISIBLE
        binding.errorText.visibility = VISIBLE
        // The error tint is applied to every button; reset undoes it.
        val colorStateList =
            ContextCompat.getColorStateList(context, R.color.radio_option_error_tint)
        radioButtons.forEach { it.buttonTintList = colorStateList }
    }

    override fun getValue(): Any? {
        // A hidden field reports the stored field value; otherwise the selected option's tagValue
        // is returned, then its label, or null when nothing is selected.
        return if (field?.hidden == true) {
            field?.value
        } else {
            selectedOption?.tagValue ?: selectedOption?.label
        }
    }

    /**
     * A visible field gives the selected label or null; a hidden one gives "-" when no option, or
     * more than one, matches.
     */
    override fun getDescription2(): String? =
        if (this.field?.hidden == true) {
            // Only a single option matching the hidden value yields its label
            options.singleOrNull { i -> i.tagValue == this.field?.value }?.label ?: "-"
        } else {
            selectedOption?.label
        }
    /**
     * Comes from optionsType, not from the placeholder stored by bindPlaceholder.
     */
    override fun getPlaceholder2(): String = optionsType.type

    override fun isValid(): Boolean {
        // Elvis binds tighter than ||, so a hidden field is always valid and any other field needs
        // a selection.
        return field?.hidden ?: false || selectedOption != null

    }

    companion object {
        fun onRadioChecked(field: RadioOptionsField, radioGroup: RadioGroup, i: Int) {
            // i is the checked id, used as the option index.
            val options = field.options[i]
            field.selectedOption = options
            radioGroup.setTag(R.id.selected_option_tag, options)
            // Runs before the check so an earlier error tint is cleared; isValid is then true
            // because an option was just stored, so every check is tracked.
            field.reset()
            if (field.isValid()) {
                SupportAnalytics.trackFieldAnswered(true, "SELECTED_OPTION", field.field, field.selectedOption)
            }
        }
    }
}
