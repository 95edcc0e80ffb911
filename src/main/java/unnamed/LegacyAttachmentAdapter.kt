/*
 * Keeps the picked files in one mutable list and redraws the whole grid after each change. Each
 * row shows a decoded picture for image extensions, and otherwise the icon chosen for the file's
 * extension.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.features.dynamicforms.components.enum_.IconAttachments

/**
 * The older attachment list: a grid of the picked files, each its picture (or its kind's icon) and its
 * name.
 */
class LegacyAttachmentAdapter(
    private val context: Context
) : RecyclerView.Adapter<LegacyAttachmentAdapter.Holder>() {

    /**
     * This is the single source that both the row count and the binding read.
     */
    private val attachments = mutableListOf<AttachmentFile>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.legacyAttachmentPreview)
        val name: TextView = view.findViewById(R.id.legacyAttachmentName)
    }

    /**
     * Returns the backing list itself, so later adds and removes show through to the caller.
     */
    fun getAttachments(): List<AttachmentFile> = attachments

    /**
     * Replaces the file at pos when there is one, else adds it at the end.
     */
    fun addAttachment(attachment: AttachmentFile?, pos: Int?) {
        if (attachment == null) return
        // getOrNull guards the index: with three files, pos 2 replaces the third file, while pos
        // 5, a negative pos or a null pos appends a fourth file.
        if (pos != null && attachments.getOrNull(pos) != null) attachments[pos] = attachment else attachments.add(attachment)
        notifyDataSetChanged()
    }

    fun clearAttachments() {
        attachments.clear()
        notifyDataSetChanged()
    }

    fun removeLastAttachment() {
        // Expects at least one file. With an empty list, lastIndex is -1 and removeAt throws.
        attachments.removeAt(attachments.lastIndex)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_attachment_legacy, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val attachment = attachments[position]
        holder.name.text = attachment.fileName
        // Image files are decoded from their bytes for every bind. Other kinds use a drawable
        // picked from their extension.
        if (IconAttachments.isImageExtension(attachment.fileExtension)) {
            holder.preview.setImageBitmap(
                BitmapFactory.decodeByteArray(attachment.imgByteArray, 0, attachment.imgByteArray.size)
            )
        } else {
            holder.preview.setImageResource(IconAttachments.getDrawableForExtension(attachment.fileExtension))
        }
    }

    override fun getItemCount(): Int = attachments.size
}
