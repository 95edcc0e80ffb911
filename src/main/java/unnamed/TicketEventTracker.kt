/*
 * Builds analytics properties for a support ticket submission and reports either a failure event
 * or a success event. trackTicketSubmission first fills a field map from the custom and reference
 * fields. It then fills a top-level map with base properties, categories, the entry method and the
 * support feature, and picks the event by whether the error string is empty. Every private helper
 * mutates and returns the same HashMap it receives, so a later put replaces an earlier one with
 * the same key.
 */
package unnamed

import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.enum_.OptionsType
import com.dranero.android.crs.model.dynamicforms.Options

class TicketEventTracker {

    fun trackTicketSubmission(
        dynamicSegmentEvents: DynamicSegmentEvents,
        error: String,
        isAssetMaintenance: Boolean,
        isProductExchange: Boolean,
        isOrderSelection: Boolean
    ) {
        // Field values go into a separate map that is nested under ticket_fields. Reference fields
        // are added after custom fields, so a reference field with the same property key replaces
        // the custom value.
        val fieldProperties = HashMap<String, Any?>()
        addFieldProperties(fieldProperties, dynamicSegmentEvents)
        addReferenceFieldProperties(fieldProperties, dynamicSegmentEvents)

        val properties = HashMap<String, Any?>()
        addBaseProperties(properties, dynamicSegmentEvents)
        properties["ticket_fields"] = fieldProperties
        properties["entry_method"] = SupportScreenConfig.entryPoint()

        // These checks run in order and each one overwrites support_feature, so when several flags
        // are true the last one wins. For example, asset maintenance and order selection both true
        // gives ORDER_SELECTION. With no flag true, the key is absent.
        if (isAssetMaintenance) {
            properties["support_feature"] = "ASSET_MAINTENANCE"
        }

        if (isProductExchange) {
            properties["support_feature"] = "PRODUCT_EXCHANGE"
        }

        if (isOrderSelection) {
            properties["support_feature"] = "ORDER_SELECTION"
        }

        // A non-empty error marks failure. On success failure_reason is still put as null, so both
        // events carry the key. When no analytics provider is registered, the safe call sends
        // nothing.
        if (error.isNotEmpty()) {
            properties["failure_reason"] = error
            AnalyticsRegistry.getAnalyticsProvider()?.ticketSubmissionFailed(properties)
        } else {
            properties["failure_reason"] = null
            addTicketIdPlaceholder(properties)
            // Send success event
            AnalyticsRegistry.getAnalyticsProvider()?.ticketSubmitted(properties)
        }
    }

    private fun addBaseProperties(
        properties: HashMap<String, Any?>,
        dynamicSegmentEvents: DynamicSegmentEvents
    ): HashMap<String, Any?> = properties.apply {
        // Falls back to BR when currentCountry returns null.
        put("app_instance", currentCountry() ?: "BR")
        put("screen_name", "New Request")
        put("vendorId", dynamicSegmentEvents.vendorId)
        put("poc_id", PocIdProvider.get())
        put(
            "has_attachments",
            dynamicSegmentEvents.attachments.isNotEmpty()
        )
        // Categories are added only when they are non-null, so a missing category leaves no key
        // rather than a null value.
        addSupportCategories(this, dynamicSegmentEvents)
        addSubCategories(this, dynamicSegmentEvents)
    }

    private fun addReferenceFieldProperties(
        properties: HashMap<String, Any?>,
        dynamicSegmentEvents: DynamicSegmentEvents
    ): HashMap<String, Any?> {
        // Each reference entry that has a segment native property maps that property to the
        // submitted value, looked up by its agent description. A null value map or a missing key
        // stores null.
        val field = dynamicSegmentEvents.field
        val fieldValues = dynamicSegmentEvents.fieldValues
        field?.reference?.forEach { referenceFieldDto ->
            referenceFieldDto.metadata?.segmentNativeProperty?.let { property ->
                properties[property] = fieldValues?.get(referenceFieldDto.agentDescription)
            }
        }
        return properties
    }

    private fun addFieldProperties(
        properties: HashMap<String, Any?>,
        dynamicSegmentEvents: DynamicSegmentEvents
    ): HashMap<String, Any?> {
        // Fields are routed by their placeholder2 type, checking simple types before option types.
        // A field that matches neither adds nothing, and a type listed in both registries takes
        // only the simple branch.
        dynamicSegmentEvents.customFields.forEach { field ->
            when {
                FieldTypeRegistry.simpleFieldTypes().contains(field.getPlaceholder2()) ->
                    addSimpleFieldProperty(properties, field)
                FieldTypeRegistry.optionFieldTypes().contains(field.getPlaceholder2()) ->
                    addOptionProperties(properties, field)
            }
        }
        return properties
    }

    private fun addSimpleFieldProperty(
        properties: HashMap<String, Any?>,
        customField: CustomField
    ): HashMap<String, Any?> = properties.apply {
        // Only fields with a segment native property are recorded, keyed by that property name.
        customField.getSegment()?.segmentNativeProperty?.let { property ->
            put(property, customField.getValue())
        }
    }

    private fun addOptionProperties(
        properties: HashMap<String, Any?>,
        customField: CustomField
    ): HashMap<String, Any?> = when (customField.getPlaceholder2()) {
        // Multiselect and checkbox share one handler; any other option type returns the map
        // unchanged.
        OptionsType.RADIOBUTTON.type -> addRadioButtonProperties(properties, customField)
        OptionsType.DROPDOWN.type -> addDropdownProperties(properties, customField)
        OptionsType.MULTISELECT.type, OptionsType.CHECKBOX.type ->
            addMultiSelectProperties(properties, customField)
        else -> properties
    }

    private fun addRadioButtonProperties(
        properties: HashMap<String, Any?>,
        radioField: CustomField
    ): HashMap<String, Any?> = properties.apply {
        // Only an Options value is recorded, under the English and native property names when each
        // is set; any other value adds nothing.
        when (val value = (radioField as CustomRadioButtonField).getValue()) {
            is Options -> {
                radioField.segmentEvent?.segmentEnglishProperty?.let {
                    put(it, value.segment?.english)
                }
                radioField.segmentEvent?.segmentNativeProperty?.let {
                    put(it, value.segment?.native)
                }
            }
        }
    }

    private fun addDropdownProperties(
        properties: HashMap<String, Any?>,
        dropdownField: CustomField
    ): HashMap<String, Any?> = properties.apply {
        // Works like the radio button case: an Options value fills the English and native
        // properties that are present.
        when (val value = (dropdownField as CustomDropdownField).getValue()) {
            is Options -> {
                dropdownField.segmentEvent?.segmentEnglishProperty?.let {
                    put(it, value.segment?.english)
                }
                dropdownField.segmentEvent?.segmentNativeProperty?.let {
                    put(it, value.segment?.native)
                }
            }
        }
    }

    private fun addMultiSelectProperties(
        properties: HashMap<String, Any?>,
        multiSelectField: CustomField
    ): HashMap<String, Any?> = properties.apply {
        val value = (multiSelectField as CustomMultiField).getValue()

        // A String value means there is no option list, so nothing is added.
        if (value is String) return@apply

        @Suppress("UNCHECKED_CAST")
        val options = value as ArrayList<Options>

        // The list is stored in its toString form. For example, two options with English labels A
        // and B give "[A, B]", and a null label appears as null.
        multiSelectField.segmentEvent?.segmentEnglishProperty?.let {
            put(it, options.map { option -> option.segment?.english }.toString())
        }
        multiSelectField.segmentEvent?.segmentNativeProperty?.let {
            put(it, options.map { option -> option.segment?.native }.toString())
        }
    }

    /**
     * Puts an explicit null ticket_id so the success event carries the key.
     */
    private fun addTicketIdPlaceholder(properties: HashMap<String, Any?>) : HashMap<String, Any?> = properties.apply {
        put("ticket_id", null)
    }

    private fun addSupportCategories(
        properties: HashMap<String, Any?>,
        dynamicSegmentEvents: DynamicSegmentEvents
    ): HashMap<String, Any?> = properties.apply {
        dynamicSegmentEvents.supportCategoryNative?.let {
            put("support_category_native", it)
        }
        dynamicSegmentEvents.supportCategoryEnglish?.let {
            put("support_category_english", it)
        }
    }

    private fun addSubCategories(
        properties: HashMap<String, Any?>,
        dynamicSegmentEvents: DynamicSegmentEvents
    ): HashMap<String, Any?> = properties.apply {
        // Like categories, sub-categories are written only when they are non-null.
        dynamicSegmentEvents.subCategoryNative?.let {
            properties["support_sub_category_native"] = it
        }
        dynamicSegmentEvents.subCategoryEnglish?.let {
            properties["support_sub_category_english"] = it
        }
    }
}
