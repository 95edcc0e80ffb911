/*
 * Dropdown form field view. XML attributes and fluent with* calls fill its state, setupDropdown
 * binds the options to the inflated dropdown, and picking an item stores selectedOption and clears
 * any error through reset. withOptions runs resolveSelectedOption before setupDropdown, so the
 * resolved selection is the item the dropdown first shows. Validation, value and description all
 * read selectedOption, except for hidden fields, which report the bound Field's value instead.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dranero.android.crs.common.extensions.setItemListener
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.DropdownCustomView
import com.dranero.android.crs.features.dynamicforms.components.enum_.OptionsType
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.FieldSegment
import com.dranero.android.crs.model.dynamicforms.Options

open class CustomDropdownField(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomField(ctx, attributeSet, defStyleAttr) {

    private var label: String? = ""
    private var helperText: String? = null
    private var placeholder: String? = null
    private var optionsType: OptionsType = OptionsType.DROPDOWN
    var selectedOption: Options? = null
    private var options: Array<Options> = arrayOf()
    private var agentDescription: String? = ""

    lateinit var binding: CustomDropdownFieldBinding
    private var componentId3 = ""

    init {
        // The binding does not exist yet, so this block only sets plain fields, and optional
        // defaults to true when the attribute is absent.
        ctx.obtainStyledAttributes(attributeSet, R.styleable.CustomDropdownField).apply {
            title = getString(R.styleable.CustomDropdownField_cropDropTitle)
            withLabel(getString(R.styleable.CustomDropdownField_cropDropLabel))
            componentId = getString(R.styleable.CustomDropdownField_cropDropId)
            placeholder = getString(R.styleable.CustomDropdownField_cropDropPlaceholder)
            helperText = getString(R.styleable.CustomDropdownField_cropDropHelperText)
            isOptional = getBoolean(R.styleable.CustomDropdownField_cropDropOptional, true)
        }.recycle()

        // The binding must be inflated before applyAttributes, because that method writes to the
        // title and helper text views.
        setupBinding(ctx)
        applyAttributes()
    }

    private fun setupBinding(context: Context) {
        binding = CustomDropdownFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun withSegment(segment: FieldSegment?): CustomDropdownField {
        this.segmentEvent = segment
        return this
    }

    fun withId(id: String): CustomDropdownField {
        this.componentId = id
        return this
    }

    fun withField(field: Field): CustomDropdownField {
        this.field = field
        return this
    }

    /**
     * Changes only the item the dropdown shows and leaves selectedOption as it is; a null option
     * is ignored.
     */
    fun withSelectedOption(option: Options?): CustomDropdownField {
        option?.let { binding.dropdown.setSelectedItem(it) }
        return this
    }

    override fun withTitle(title: String?, optional: Boolean): CustomDropdownField {
        this.title = title
        this.isOptional = optional
        FieldViewHelper.bindTitle(binding.tvTitle, title.orEmpty(), optional)
        return this
    }

    fun withComponentId(id: String): CustomDropdownField {
        this.componentId = id
        return this
    }

    fun withLabel(text: String?): CustomDropdownField {
        this.label = text
        return this
    }

    open fun withAgentDescription(agentDescription: String?): CustomDropdownField {
        this.agentDescription = agentDescription
        return this
    }

    /**
     * Null or empty text leaves the earlier helper text and its visibility untouched.
     */
    fun withHelperText(description: String?): CustomDropdownField {
        description?.takeIf { it.isNotEmpty() }?.let {
            this.helperText = it
            binding.tvHelperText.setText(it)
            binding.tvHelperText.visibility = View.VISIBLE
        }
        return this
    }

    fun withPlaceholder(placeholder: String?): CustomDropdownField {
        this.placeholder = placeholder
        return this
    }

    fun withOptions(options: Array<Options>, placeholder: String?, field: Field): CustomDropdownField {
        this.options = options

        // Resolved before setupDropdown so that the dropdown starts on the resolved option.
        resolveSelectedOption(placeholder, field, options)
        setupDropdown(options, placeholder)

        // Runs after setupDropdown, so for a hidden field it replaces selectedOption with the
        // first option whose tagValue equals the field value but does not change the item the
        // dropdown shows; with no match the earlier selection is kept.
        if (field.hidden) {
            findOptionByTagValue(options, field.value.orEmpty())?.let {
                selectedOption = it
            }
        }

        return this
    }

    open fun setupDropdown(options: Array<Options>, placeholder: String?) {
        binding.dropdown.apply {
            // When the user picks an item, it is stored and reset is called, which removes any
            // error shown by setError.
            setItemListener(this@CustomDropdownField, object : ItemSelectedCallback {
                override fun onItemSelected(position: Int, item: Options, view: DropdownCustomView) {
                    this@CustomDropdownField.selectedOption = item
                    this@CustomDropdownField.reset()
                }
            })

            componentId = this@CustomDropdownField.getIdValue()
            itemsList = options
            // With nothing selected, the dropdown shows a built option with id -1 labelled with
            // the placeholder; that option is never stored in selectedOption.
            setSelectedItem(this@CustomDropdownField.selectedOption ?: Options(-1L, placeholder.orEmpty(), true))
        }
    }

    fun resolveSelectedOption(
        placeholder: String?,
        field: Field,
        options: Array<Options>
    ) {
        // The selection is replaced only when the given placeholder differs from the metadata
        // placeholder, and it becomes the first option labelled with that placeholder, or null if
        // there is none; for example, placeholder "Colour" against metadata "Pick one" selects the
        // option labelled "Colour".
        if (placeholder != field.metadata?.placeholder) {
            selectedOption = options.firstOrNull { it.label == placeholder }
        }
    }

    /**
     * Redraws the field for the selection just stored: the error it showed is cleared.
     */
    fun refresh() = reset()

    override fun reset() {
        // Reverses each visual change made by setError, including the focused background that
        // setError uses to mark the error.
        binding.dropdown.setNormalBackground()
        binding.errorIcon.visibility = View.GONE
        binding.errorMessage.visibility = View.GONE
        FieldViewHelper.bindTitle(binding.tvTitle, title.orEmpty(), isOptional)
    }

    override fun setError(error: String) {
        binding.errorIcon.visibility = View.VISIBLE
        binding.errorMessage.setText(error)
        binding.errorMessage.visibility = View.VISIBLE
        binding.dropdown.setFocusedBackground()
        FieldViewHelper.bindErrorTitle(binding.tvTitle, title.orEmpty(), isOptional, true)
    }

    override fun getIdValue(): String = componentId.orEmpty()
    /**
     * Returns the type string of the options type, which is DROPDOWN unless withOptionsType
     * changed it.
     */
    override fun getPlaceholder2(): String = optionsType.type
    override fun getLabel2(): String? = agentDescription

    override fun getSummary(): String = this.title.orEmpty()

    // Hidden fields show the label of the single option whose tag value matches the field value
    override fun getDescription2(): String? {
        // Zero or several matching options give "-". For a visible field, a selection labelled
        // like the placeholder gives an empty string, and no selection gives null.
        return if (field?.hidden == true)
            options.singleOrNull { it.tagValue == field?.value }?.label ?: "-"
        else if (selectedOption?.label == this.placeholder) ""
        else selectedOption?.label
    }

    override fun getValue(): Any? {
        // A hidden field returns the bound field value unchanged; other fields prefer the option's
        // tagValue and fall back to its value.
        return if (field?.hidden == true)
                field?.value
            else {
                selectedOption?.tagValue ?: selectedOption?.value
            }
    }

    override fun isValid(): Boolean {
        // Compares against the placeholder property, so an option whose label equals that
        // placeholder counts as invalid, and so does having no selection.
        return selectedOption != null && selectedOption?.label != placeholder
    }

    private fun findOptionByTagValue(options: Array<Options>, value: String): Options? {
        return options.firstOrNull { it.tagValue == value }
    }

    fun withOptionsType(type: OptionsType): CustomDropdownField {
        optionsType = type
        return this
    }

    fun withOptional(isOptional: Boolean): CustomDropdownField {
        this.isOptional = isOptional
        return this
    }

    private fun applyAttributes() {
        title?.let { withTitle(it, isOptional) }
        label?.let { withLabel(it) }
        componentId?.let { withComponentId(it) }
        helperText?.let { withHelperText(it) }
        placeholder?.let { withPlaceholder(it) }
        withOptional(isOptional)
        // Only gaining focus changes the background; losing focus leaves it unchanged until reset
        // or setError runs.
        binding.dropdown.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.dropdown.setBackgroundResource(R.drawable.dropdown_focused_background)
            }
        }
    }
}
