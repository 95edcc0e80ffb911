package unnamed

import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField
import com.dranero.android.crs.features.dynamicforms.components.CustomField

/**
 * The screen that hosts a form with attachment fields: told when a field asks for a file, when a file
 * is removed from a field's list, and when the files together pass the size limit (a screen whose form
 * takes no files, as a ticket's reply, is told only a field's change).
 */
interface AttachmentFieldListener : CustomFieldListener {
    fun addAttachField(field: CustomAttachmentField?) {}
    fun addAttachment(field: CustomAttachmentField?) {}
    fun removeAttachment(attachmentFile: AttachmentFile, position: Int?) {}
    fun showMessageErrorTenMega(show: Boolean) {}

    override fun customFieldChange(customField: CustomField, result: Any?) {}
}
