package unnamed

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * A file attached to a comment, by its name; a tap hands it to the callback.
 */
class AttachmentItemView(context: Context, private val callback: OnClickCallback) : AppCompatTextView(context) {

    fun bind(attachment: Attachment): AttachmentItemView {
        text = attachment.fileName
        setOnClickListener { callback.onClick() }
        return this
    }
}
