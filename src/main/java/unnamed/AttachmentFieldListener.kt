package unnamed

import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField
import com.dranero.android.crs.features.dynamicforms.components.CustomField

/**
 * The screen that hosts a form with attachment fields: told when a field asks for a file, when a file
 * is removed from a field's list, and when the files together pass the size limit.
 */
interface AttachmentFieldListener : CustomFieldListener {
    fun addAttachField(field: CustomAttachmentField?)
    fun addAttachment(field: CustomAttachmentField?)
    fun removeAttachment(attachmentFile: AttachmentFile?, position: Int?)
    fun showMessageErrorTenMega(show: Boolean)

    override fun customFieldChange(customField: CustomField, result: Any?) {}
}
