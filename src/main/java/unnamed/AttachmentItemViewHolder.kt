/*
 * RecyclerView holder for one attachment thumbnail. bind shows the loading overlay while the file
 * is loading and has Glide load the attachment's image bytes into the thumbnail.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class AttachmentItemViewHolder(
    binding: AttachmentItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Public and untouched by bind, so any click handling for closing is attached from outside.
     */
    val closeButton: ImageView = binding.cafClose
    private val imageView: ImageView = binding.cafImage
    private val loadingArea: ConstraintLayout = binding.cafLoadingArea

    fun bind(ctx: Context, attachment: AttachmentFile) {
        loadingArea.visibility = if (attachment.isLoading) View.VISIBLE else View.GONE
        Glide.with(ctx).load(attachment.imgByteArray).into(imageView)
    }
}
