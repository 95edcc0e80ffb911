package unnamed

import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Metadata
import com.dranero.android.crs.model.dynamicforms.Options

/**
 * A field of a request's dynamic form, as the form services answer it (a FieldModel holds them).
 */
data class FormField(
    val fieldId: Long,
    val placeholder: String,
    val placeholderMapping: String,
    val hint: String,
    val title: String,
    val subCategoryId: Long,
    val type: String,
    val position: Int,
    val options: List<Options>?,
    val reference: List<Field>?,
    val metadata: Metadata?,
    val required: Boolean,
    val agentDescription: String,
    val isVendorSelector: Boolean,
    val value: String,
    val isHidden: Boolean,
    val categoryId: Long = 0
)
