package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.crs.common.util.convertBytesToMegabytes

class AttachmentAdapter(
    ctx: Context,
    private val callback: FileSizeListener
) : RecyclerView.Adapter<AttachmentViewHolder>() {

    private val context = ctx

    val attachments = mutableListOf<AttachmentFile>()

    var sizeExceeded = false

    /**
     * Adds an attachment to the list at a specific position or replaces one if it exists.
     * Updates the RecyclerView to reflect the changes.
     *
     * @param attachment The [AttachmentFile] to add or replace.
     * @param pos The position to replace the attachment at. Null, or a position with no attachment, means adding to the end.
     */
    fun addAttachment(
        attachment: AttachmentFile?,
        pos: Int?
    ) {
        if (attachment != null) {
            // A pos outside the list appends instead of throwing.
            if (pos != null && attachments.getOrNull(pos) != null) {
                attachments[pos] = attachment
            } else {
                attachments.add(attachment)
            }
            // The size state is recomputed before redrawing, so rebound items see the current
            // sizeExceeded flag.
            updateSizeState()

            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        holder: AttachmentViewHolder,
        position: Int
    ) {
        val attachment = attachments[position]

        holder.bind(
            attachment,
            attachments,
            position,
            sizeExceeded
        )

        // The attachment and position are captured at bind time. The host context is told first,
        // and only if it implements either interface; removal from the list then matches by
        // equality.
        holder.deleteButton.setOnClickListener {
            (context as? AttachmentHandler)?.removeAttachment(attachment, position)
            (context as? AttachmentFieldListener)?.removeAttachment(attachment, position)
            attachments.remove(attachment)
            updateSizeState()

            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        val binding = ItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding, context)
    }

    override fun getItemCount(): Int = attachments.size

    /**
     * Clears all attachments from the list and updates the RecyclerView.
     * This method should be called when there is a need to reset the list completely.
     */
    fun clearAttachments() {
        attachments.clear()
        updateSizeState()
        notifyDataSetChanged()
    }

    /**
     * Removes the last attachment from the list and updates the RecyclerView.
     * This method can be used to undo the last addition if needed.
     */
    fun removeLastAttachment() {
        // Throws on an empty list, since lastIndex is then -1.
        attachments.removeAt(attachments.lastIndex)
        updateSizeState()
        notifyDataSetChanged()
    }

    /**
     * Calculates the total size of all attachments and determines if it exceeds a given limit.
     *
     * @return True if the total size of the attachments exceeds the size limit, False otherwise.
     */
    fun isTotalSizeOverLimit(): Boolean {
        // Sums every attachment in megabytes. The limit is exceeded only when the total is
        // strictly above 10.0, so exactly 10 passes. An empty list gives 0.
        var total = 0.0
        attachments.map {
            total += convertBytesToMegabytes(it.imgByteArray.size.toLong())
        }
        // limit for all attachments together
        return total > 10.0
    }

    /**
     * Updates the status of whether any attachments exceed the allowed size.
     * If any attachment's size is above the limit, `sizeExceeded` is set to true.
     */
    fun updateSizeState() {
        // Reset first, then set if any single file is over 7 MB, any file has an API error, or the
        // total is over 10 MB. Example: two 6 MB files pass one by one but total 12 MB, so the
        // flag is set.
        sizeExceeded = false
        attachments.map {
            // limit for a single attachment
            sizeExceeded = sizeExceeded ||
                convertBytesToMegabytes(it.imgByteArray.size.toLong()) > 7.0 || it.hasApiError
        }
        sizeExceeded = sizeExceeded || isTotalSizeOverLimit()
        callback.onFileSizeStateChanged(sizeExceeded)
        // This message depends only on the total size, not on per-file size or API errors.
        callback.showMessageErrorTenMega(isTotalSizeOverLimit())
    }
}
