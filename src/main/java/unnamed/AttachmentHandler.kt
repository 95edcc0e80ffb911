/*
 * Callbacks for attachment fields: adding a field, adding an attachment to a field, and removing a
 * file at an optional position.
 */
package unnamed

import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField

interface AttachmentHandler {
    fun addAttachField(attField: CustomAttachmentField?)
    fun removeAttachment(attachmentFile: AttachmentFile, position: Int?)
    fun addAttachment(attField: CustomAttachmentField?)
}
