package unnamed

import com.dranero.android.crs.features.dynamicforms.components.CustomField

/**
 * The screen that hosts a form's fields, told each time a field's value changes (with the new value).
 */
interface CustomFieldListener {
    fun customFieldChange(customField: CustomField, result: Any?)
}
