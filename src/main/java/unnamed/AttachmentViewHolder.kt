/*
 * Binds one attachment row of a RecyclerView: card and button styling, a loading overlay, name and
 * size text, a preview, and a shared small-attachments label. bind styles the error state first.
 * It then rescans the whole list to find how many files qualify as small and which index qualifies
 * last, and shows the label only on that row. The scan results live in two holder fields that
 * every bind overwrites. Known document extensions get a fixed icon; any other extension is
 * decoded as a bitmap and shown through Glide, with an image icon as fallback.
 */
package unnamed

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.common.util.convertBytesToMegabytes
import com.dranero.android.crs.common.util.buildAttachmentName
import com.dranero.android.crs.common.util.formatFileSize
import com.bumptech.glide.Glide
import com.fullstory.instrumentation.InstrumentInjector
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AttachmentViewHolder(
    private val itemBinding: ItemAttachmentBinding,
    private var context: Context,
) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Public so callers outside the holder can reach the delete image; bind enables it only while
     * the loading area is hidden.
     */
    val deleteButton: AppCompatImageView = itemBinding.imageBackgroundDelete
    /**
     * Results of the last list scan; an index of -1 means no row in the list shows the
     * small-attachment label.
     */
    private var smallAttachmentIndex = 0
    private var smallAttachmentCount = 0

    /**
     * Byte limit checked in two places: the preview icons need a size strictly below it, while
     * updateButtons accepts sizes equal to it.
     */
    private val maxSizeBytes: Int = 7_000_000

    fun bind(
        attachment: AttachmentFile,
        attachmentsList: List<AttachmentFile>,
        index: Int,
        isReadOnly: Boolean,
    ) {
        // Styling runs first so the background, the retry and delete icons and the warning text
        // match this file's size and error flag.
        updateButtons(attachment.imgByteArray.size, attachment.hasApiError)
        itemBinding.cafLoadingArea.isVisible = attachment.isLoading
        // Reads the visibility set just above, so the delete button is disabled exactly while the
        // attachment is loading.
        deleteButton.isEnabled = !itemBinding.cafLoadingArea.isVisible

        itemBinding.filePhotoDate.text = buildAttachmentName(attachment)
        itemBinding.fileSize.text = formatFileSize(attachment.imgByteArray.size.toLong())

        // Order matters: updateCountText runs after the scan and can zero smallAttachmentCount,
        // which the label below then uses.
        updateSmallAttachmentState(attachmentsList)
        updateCountText(attachmentsList, isReadOnly)

        // Example: if files at indices 0 and 2 qualify, count is 2 and index is 2, so only row 2
        // shows the label, with quantity 2. With a single read-only file that qualifies, index is
        // 0 but count was forced to 0, so row 0 shows quantity 0.
        if (smallAttachmentIndex == index) {
            itemBinding.textSmallAttachment.text =
                context.resources.getQuantityString(
                    Plurals.smallAttachments,
                    smallAttachmentCount,
                    smallAttachmentCount
                )
            itemBinding.textSmallAttachment.isVisible = true
        } else {
            itemBinding.textSmallAttachment.isVisible = false
        }

        // Matching is exact and case-sensitive, so an extension such as PDF falls to the else
        // branch.
        when (attachment.fileExtension) {
            "pdf" -> {
                // The normal icon is used only when the size is below maxSizeBytes and the API
                // reported no error; otherwise the error variant is used.
                InstrumentInjector.Resources_setImageResource(itemBinding.previewImage,
                    if (attachment.imgByteArray.size < maxSizeBytes) {
                        if (attachment.hasApiError) {
                            Drawables.pdfError
                        } else {
                            Drawables.pdf
                        }
                    } else {
                        Drawables.pdfError
                    }
                )
            }

            "xls" -> {
                InstrumentInjector.Resources_setImageResource(itemBinding.previewImage,
                    if (attachment.imgByteArray.size < maxSizeBytes) {
                        if (attachment.hasApiError) {
                            Drawables.spreadsheetError
                        } else {
                            Drawables.spreadsheet
                        }
                    } else {
                        Drawables.spreadsheetError
                    }
                )
            }

            "xlsx" -> {
                // Same icons and rule as the xls branch.
                InstrumentInjector.Resources_setImageResource(itemBinding.previewImage,
                    if (attachment.imgByteArray.size < maxSizeBytes) {
                        if (attachment.hasApiError) {
                            Drawables.spreadsheetError
                        } else {
                            Drawables.spreadsheet
                        }
                    } else {
                        Drawables.spreadsheetError
                    }
                )
            }

            "doc", "docx" -> {
                InstrumentInjector.Resources_setImageResource(itemBinding.previewImage,
                    if (attachment.imgByteArray.size < maxSizeBytes) {
                        if (attachment.hasApiError) {
                            Drawables.documentError
                        } else {
                            Drawables.document
                        }
                    } else {
                        Drawables.documentError
                    }
                )
            }

            else -> {
                // Any other extension is treated as an image. decodeByteArray returns null when
                // the bytes are not a decodable image, which selects the fallback icon below.
                val attachmentByteArray = attachment.imgByteArray
                BitmapFactoryInstrumentation.decodeByteArray(
                    attachmentByteArray,
                    0,
                    attachmentByteArray.size
                )?.let { bitmap ->
                    Glide.with(context).load(bitmap)
                        .into(itemBinding.previewImage)
                    itemBinding.previewImage.clipToOutline = true
                } ?: InstrumentInjector.Resources_setImageResource(itemBinding.previewImage,
                    if (attachment.imgByteArray.size < maxSizeBytes) {
                        if (attachment.hasApiError) {
                            Drawables.imageError
                        } else {
                            Drawables.image
                        }
                    } else {
                        Drawables.imageError
                    }
                )
            }
        }
    }

    /**
     * Counts files below 7 by bytesToMegabytes that have no API error, leaving the index on the
     * last match. Both fields are reset first, so no row matches when no file qualifies.
     */
    private fun updateSmallAttachmentState(attachmentFiles: List<AttachmentFile>) {
        smallAttachmentCount = 0
        smallAttachmentIndex = -1
        var count = 0
        // Qualifying uses the megabyte conversion rather than maxSizeBytes, and skips files
        // flagged with an API error.
        attachmentFiles.forEachIndexed { index, attachmentFile ->
            if (convertBytesToMegabytes(attachmentFile.imgByteArray.size.toLong()) < 7 && !attachmentFile.hasApiError) {
                count++
                smallAttachmentCount = count
                smallAttachmentIndex = index
            }
        }
    }

    /**
     * A valid file needs a size of at most maxSizeBytes and no API error. Failing either switches
     * the card background and the retry and delete icons to their error variants and shows
     * notifyUser.
     */
    private fun updateButtons(sizeFile: Int, hasApiError: Boolean) {
        val isFileSizeValid = (sizeFile <= maxSizeBytes)
        itemBinding.viewForgot.background = if (isFileSizeValid && !hasApiError) {
            ContextCompat.getDrawable(context, Drawables.cardBackground)
        } else {
            ContextCompat.getDrawable(context, Drawables.cardBackgroundError)
        }
        itemBinding.notifyUser.isVisible = !(isFileSizeValid && !hasApiError)
        itemBinding.buttonRetry.setImageResource(if (isFileSizeValid && !hasApiError) Drawables.retry else Drawables.retryError)
        itemBinding.imageBackgroundDelete.setImageResource(if (isFileSizeValid && !hasApiError) Drawables.delete else Drawables.deleteError)
        // The too-large message is set first and replaced when hasApiError is true, so the
        // upload-failed message wins when both conditions hold.
        with(itemBinding.notifyUser) {
            text = this@AttachmentViewHolder.context.getString(Strings.attachmentTooLarge)
            if (hasApiError) {
                text = this@AttachmentViewHolder.context.getString(Strings.attachmentUploadFailed)
            }
        }
    }

    private fun updateCountText(attachmentFiles: List<AttachmentFile>, isReadOnly: Boolean) {
        // Only a single file in read-only mode triggers this: the count is forced to 0 and the
        // label gets quantity 0, while bind still decides its visibility.
        if (attachmentFiles.size == 1 && isReadOnly) {
            smallAttachmentCount = 0
            itemBinding.textSmallAttachment.text =
                context.resources.getQuantityString(
                    Plurals.smallAttachments,
                    smallAttachmentCount,
                    smallAttachmentCount
                )
        }
    }
}
