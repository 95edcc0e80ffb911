/*
 * Builds form field views from a Field description and its optional metadata. createFieldView is
 * the entry point: it sends vendor selector fields to the multi-contract dropdown while the
 * feature toggle is on, and otherwise picks a builder by matching field.type. Each builder chains
 * setters on a new view, takes the placeholder from metadata before the field's own, and ends by
 * attaching the segment built by createFieldSegment. Only createVendorSelectorField changes the
 * Field it is given.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View

import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.CustomTextField
import com.dranero.android.crs.features.dynamicforms.components.MultiContractDropdownField
import com.dranero.android.crs.features.dynamicforms.components.enum_.FilesType
import com.dranero.android.crs.features.dynamicforms.components.enum_.OptionsType
import com.dranero.android.crs.features.dynamicforms.components.enum_.TextType
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.FieldSegment
import com.dranero.android.crs.model.dynamicforms.Metadata
import com.dranero.android.crs.model.dynamicforms.Options

/**
 * Factory class responsible for creating appropriate field views based on their properties
 */
internal object DynamicFieldFactory {

    /**
     * Creates a vendor selector dropdown, filling its options from the cached vendors when there are any
     */
    @JvmStatic
    fun createVendorSelectorField(context: Context, field: Field): CustomField {
        // Each cached vendor becomes an option whose label is the vendor name and whose value is
        // its vendorId; a null vendorId stays null in value but becomes an empty string in
        // vendorId.
        val vendors = CheckoutCache.vendors.map {
            Options(
                id = null,
                label = it.name,
                default = false,
                value = it.vendorId,
                vendorId = it.vendorId.orEmpty()
            )
        }
        // With no cached vendors the field keeps whatever options it already had, so the dropdown
        // never loses options the form supplied.
        if (vendors.isNotEmpty()) {
            // This writes to the caller's Field, so the vendor list replaces its options for every
            // later reader of that object, not just for this view.
            field.options = vendors.toTypedArray()
        }
        // The builder reads field.options after the overwrite above, so the cached vendors are
        // what the dropdown shows.
        return createVendorDropdownField(context, field)
    }

    /**
     * Determines which type of field view to create based on field type
     * Returns the view for the field's type, or null if the type is not known
     */
    @JvmStatic
    fun createFieldView(activity: Activity, field: Field): View? {
        // Vendor selector fields get the multi-contract dropdown while the toggle is on
        if (FeatureToggles.isVendorSelectorEnabled() && field.isVendorSelector) {
            // This check runs before the type switch, so a vendor selector field gets the vendor
            // dropdown whatever its declared type is.
            return createVendorSelectorField(activity, field)
        }

        // The first branch whose type value equals field.type wins; callers must handle the null
        // returned for unmatched types, for example by skipping the field.
        return when (field.type) {
            // Text fields
            TextType.NUMBER.type -> createNumberField(activity, field)
            TextType.TEXT.type -> createTextField(activity, field)
            TextType.TEXTAREA.type -> createTextAreaField(activity, field)
            TextType.PHONE.type -> createPhoneField(activity, field)
            TextType.DATE.type -> createDateField(activity, field)

            // Options fields
            OptionsType.CHECKBOX.type -> createCheckboxField(activity, field)
            OptionsType.RADIOBUTTON.type -> createRadioField(activity, field)
            OptionsType.MULTISELECT.type -> createMultiselectField(activity, field)
            // Tagger fields share the multiselect builder, which marks the view as MULTISELECT, so
            // nothing on the view tells them apart afterwards.
            OptionsType.TAGGER.type -> createMultiselectField(activity, field)
            // No preselected option is passed here, so dropdowns built through this path start
            // with selectedOption as null.
            OptionsType.DROPDOWN.type -> createDropdownFieldWithSelection(activity, field)

            // File fields
            FilesType.ATTACHMENT.type -> createAttachmentField(activity, field)

            // Other field types
            TextType.DESCRIPTION.type -> createDescriptionField(activity, field)
            // Integer and decimal fields sit after the other branches but are still matched by
            // type value, so their position only matters if two type values are equal.
            TextType.INTEGER.type -> createIntegerField(activity, field)
            TextType.CURRENCY.type -> createCurrencyField(activity, field)
            TextType.DECIMAL.type -> createDecimalField(activity, field)

            // Default case - return null for unknown field types
            else -> null
        }
    }

    /**
     * Plain text input; unlike the text area it applies both a max length and a mask from
     * metadata.
     */
    @JvmStatic
    fun createTextField(context: Context, field: Field): CustomTextField {
        return CustomTextField(context)
            .withField(field = field)
            .withComponentId(viewId = field.id)
            .withTitle(field.title, !field.required)
            .setTextType(TextType.TEXT)
            .setKeyboardType(field.metadata?.keyboardType)
            .withOptional(!field.required)
            .setDescription(field.hint)
            .setPlaceholder(placeholder = field.metadata?.placeholder ?: field.placeholder)
            .setMaxLength(field.metadata?.maxLength)
            .setMask(field.metadata?.mask)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Currency input has no max length or mask; the currency code comes from the current locale at
     * build time, not from the field or its metadata.
     */
    @JvmStatic
    fun createCurrencyField(context: Context, field: Field): CustomTextField {
        return CustomTextField(context)
            .withField(field = field)
            .withComponentId(viewId = field.id)
            .withTitle(field.title, !field.required)
            .setTextType(TextType.CURRENCY)
            .setKeyboardType(field.metadata?.keyboardType)
            .withOptional(!field.required)
            .setDescription(field.hint)
            .setPlaceholder(placeholder = field.metadata?.placeholder ?: field.placeholder)
            .setCurrency(getCurrentLocale().currencyCodeOf())
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Decimal input applies the right-to-left orientation flag and a mask from metadata, but no
     * max length.
     */
    @JvmStatic
    fun createDecimalField(context: Context, field: Field): CustomTextField {
        return CustomTextField(context)
            .withField(field = field)
            .withComponentId(viewId = field.id)
            .withTitle(field.title, !field.required)
            .setTextType(TextType.DECIMAL)
            .setOrientation(field.metadata?.typeOrientationRtl)
            .setKeyboardType(field.metadata?.keyboardType)
            .withOptional(!field.required)
            .setDescription(field.hint)
            .setPlaceholder(placeholder = field.metadata?.placeholder ?: field.placeholder)
            .setMask(field.metadata?.mask)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Multi-line input that takes a max length from metadata but no mask.
     */
    @JvmStatic
    fun createTextAreaField(context: Context, field: Field): CustomTextField {
        return CustomTextField(context)
            .withField(field = field)
            .withComponentId(viewId = field.id)
            .withTitle(field.title, !field.required)
            .setTextType(TextType.TEXTAREA)
            .setKeyboardType(field.metadata?.keyboardType)
            .withOptional(!field.required)
            .setDescription(field.hint)
            .setPlaceholder(placeholder = field.metadata?.placeholder ?: field.placeholder)
            .setMaxLength(field.metadata?.maxLength)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Phone input applies both a max length and a mask from metadata, like the plain text field.
     */
    @JvmStatic
    fun createPhoneField(context: Context, field: Field): CustomTextField {
        return CustomTextField(context)
            .withField(field = field)
            .withComponentId(viewId = field.id)
            .withTitle(field.title, !field.required)
            .setTextType(TextType.PHONE)
            .setKeyboardType(field.metadata?.keyboardType)
            .withOptional(!field.required)
            .setDescription(field.hint)
            .setPlaceholder(placeholder = field.metadata?.placeholder ?: field.placeholder)
            .setMaxLength(field.metadata?.maxLength)
            .setMask(field.metadata?.mask)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Number input is the only text builder besides decimal that passes the orientation flag; it
     * has a mask but no max length.
     */
    @JvmStatic
    fun createNumberField(context: Context, field: Field): CustomTextField {
        return CustomTextField(context)
            .withField(field = field)
            .withComponentId(viewId = field.id)
            .withTitle(field.title, !field.required)
            .setTextType(TextType.NUMBER)
            .setKeyboardType(field.metadata?.keyboardType)
            .withOptional(!field.required)
            .setDescription(field.hint)
            .setOrientation(field.metadata?.typeOrientationRtl)
            .setPlaceholder(placeholder = field.metadata?.placeholder ?: field.placeholder)
            .setMask(field.metadata?.mask)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Integer fields are built with TextType.NUMBER, not a separate integer type, and, unlike
     * createNumberField, without the orientation flag.
     */
    @JvmStatic
    fun createIntegerField(context: Context, field: Field): CustomTextField {
        return CustomTextField(context)
            .withField(field = field)
            .withComponentId(viewId = field.id)
            .withTitle(field.title, !field.required)
            .setTextType(TextType.NUMBER)
            .setKeyboardType(field.metadata?.keyboardType)
            .withOptional(!field.required)
            .setDescription(field.hint)
            .setPlaceholder(placeholder = field.metadata?.placeholder ?: field.placeholder)
            .setMask(field.metadata?.mask)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Date input uses the metadata date pattern and always turns the date picker on; no mask or
     * max length is set.
     */
    @JvmStatic
    fun createDateField(context: Context, field: Field): CustomTextField {
        return CustomTextField(context)
            .withField(field = field)
            .withComponentId(viewId = field.id)
            .withTitle(field.title, !field.required)
            .setTextType(TextType.DATE)
            .setKeyboardType(field.metadata?.keyboardType)
            .withOptional(!field.required)
            .setDescription(field.hint)
            .setPlaceholder(placeholder = field.metadata?.placeholder ?: field.placeholder)
            .setDatePattern(field.metadata?.datePattern)
            .isDatePickerEnabled(true)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Description fields are built exactly like text areas, with TextType.TEXTAREA, so the view
     * cannot tell them apart by text type.
     */
    @JvmStatic
    fun createDescriptionField(context: Context, field: Field): CustomTextField {
        // The title's second argument and withOptional both receive the inverse of field.required:
        // a required field passes false to both.
        return CustomTextField(context)
            .withField(field = field)
            .withComponentId(viewId = field.id)
            .withTitle(field.title, !field.required)
            .setTextType(TextType.TEXTAREA)
            .setKeyboardType(field.metadata?.keyboardType)
            .withOptional(!field.required)
            .setDescription(field.hint)
            .setPlaceholder(placeholder = field.metadata?.placeholder ?: field.placeholder)
            .setMaxLength(field.metadata?.maxLength)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Checkbox view shows every option directly instead of opening a dialog as the multiselect
     * builder does.
     */
    @JvmStatic
    fun createCheckboxField(context: Context, field: Field): CustomOptionsFieldView {
        return CustomOptionsFieldView(context)
            .withField(field)
            .withComponentId(field.id)
            .createField(field.title, !field.required)
            .withOptions(field.options)
            .bindOptional(!field.required)
            .bindDescription(field.hint)
            .bindPlaceholder(field.metadata?.placeholder ?: field.placeholder)
            .withOptionsType(OptionsType.CHECKBOX)
            .showAllOptions()
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Radio fields use their own view type, which lays out its options through setupOptions after
     * the options type is set.
     */
    @JvmStatic
    fun createRadioField(context: Context, field: Field): RadioOptionsField {
        return RadioOptionsField(context)
            .withField(field)
            .withComponentId(field.id)
            .createField(field.title, !field.required)
            .withOptions(field.options)
            .bindOptional(!field.required)
            .bindDescription(field.hint)
            .bindPlaceholder(field.metadata?.placeholder ?: field.placeholder)
            .withOptionsType(OptionsType.RADIOBUTTON)
            .setupOptions()
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Multiselect view also takes a label from metadata and opens its options in a dialog rather
     * than listing them all.
     */
    @JvmStatic
    fun createMultiselectField(context: Context, field: Field): CustomOptionsFieldView {
        return CustomOptionsFieldView(context)
            .withField(field)
            .withComponentId(field.id)
            .createField(field.title, !field.required)
            .withLabel(field.metadata?.label)
            .withOptions(field.options)
            .bindOptional(!field.required)
            .bindDescription(field.hint)
            .bindPlaceholder(field.metadata?.placeholder ?: field.placeholder)
            .withOptionsType(OptionsType.MULTISELECT)
            .bindOpenDialog()
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * The returned MultiContractDropdownField is typed as CustomDropdownField, so callers only see
     * the base dropdown API.
     */
    @JvmStatic
    fun createVendorDropdownField(context: Context, field: Field): CustomDropdownField {
        // The resolved placeholder goes both into withOptions, together with the Field itself, and
        // into withPlaceholder.
        return MultiContractDropdownField(context).withField(field)
            .withComponentId(field.id)
            .withTitle(field.title, !field.required)
            .withOptions(field.options, field.metadata?.placeholder ?: field.placeholder, field)
            .withOptional(!field.required)
            .withHelperText(field.hint)
            .withPlaceholder(field.metadata?.placeholder ?: field.placeholder)
            .withOptionsType(OptionsType.DROPDOWN)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * selectedOption defaults to null; it is applied last, after the options have been supplied.
     */
    @JvmStatic
    fun createDropdownFieldWithSelection(context: Context, field: Field, selectedOption: Options? = null): CustomDropdownField {
        return CustomDropdownField(context).withField(field)
            .withComponentId(field.id)
            .withTitle(field.title, !field.required)
            .withOptions(field.options, field.metadata?.placeholder ?: field.placeholder, field)
            .withOptional(!field.required)
            .withHelperText(field.hint)
            .withPlaceholder(field.metadata?.placeholder ?: field.placeholder)
            .withOptionsType(OptionsType.DROPDOWN)
            .withSegment(createFieldSegment(field.metadata))
            .withSelectedOption(selectedOption)
    }

    /**
     * Attachment view takes its title, label, hint and the size and count limits from the field
     * and metadata; a null metadata passes null for every limit.
     */
    @JvmStatic
    fun createAttachmentField(context: Context, field: Field): CustomAttachmentField {
        return CustomAttachmentField(context)
            .withComponentId(field.id)
            .setLabelInfo(field.title, !field.required)
            .withLabel(field.metadata?.label)
            .setOptionalLabel(!field.required)
            .withHint(field.hint)
            .withFilesType(FilesType.ATTACHMENT)
            .withSizeLimit(field.metadata?.fileMaxSize)
            .withAttachmentLimit(field.metadata?.fileMaxLimit)
            .withSegment(createFieldSegment(field.metadata))
    }

    /**
     * Always returns a new FieldSegment; when metadata is null both segment properties are null.
     */
    @JvmStatic
    fun createFieldSegment(metadata: Metadata?): FieldSegment {
        return FieldSegment(
            segmentEnglishProperty = metadata?.segmentEnglishProperty,
            segmentNativeProperty = metadata?.segmentNativeProperty
        )
    }
}
