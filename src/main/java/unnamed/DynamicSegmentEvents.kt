package unnamed

import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.model.dynamicforms.Field

/**
 * What a submitted (or refused) request is reported with: its vendor and files, the form's field
 * views, the field whose references carry further properties and the filled values by agent
 * description, and the category and sub-category names (native and English).
 */
data class DynamicSegmentEvents(
    val vendorId: String? = null,
    val attachments: List<AttachmentFile> = emptyList(),
    val field: Field? = null,
    val fieldValues: Map<String?, Any?>? = null,
    val customFields: List<CustomField> = emptyList(),
    val supportCategoryNative: String? = null,
    val supportCategoryEnglish: String? = null,
    val subCategoryNative: String? = null,
    val subCategoryEnglish: String? = null,
)
