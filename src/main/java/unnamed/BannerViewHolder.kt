/*
 * Binds a Banner into a clickable card. bind picks a loader from the last four characters of the
 * URL. URLs ending in ".gif" go to loadGif with no size, and all others go to loadImage, sized to
 * the screen width and the view's layout height. Both loaders hand an ImageProps with a
 * placeholder to the injected ImageUtilsDI. Exceptions thrown while choosing or starting a load
 * are logged through the injected AppLogger and not rethrown. The click listener is set again on
 * every bind.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.dranero.android.beesdatasource.datasource.cms.page.models.Banner
import com.dranero.android.sdk.network.image.ImageProps
import com.dranero.android.sdk.network.image.ImageUtilsDI
import org.koin.java.KoinJavaComponent

class BannerViewHolder(
    private val onCardClicked: (Banner, Int) -> Unit,
    itemView: View,
    binding: BannerBinding
) : BaseViewHolder<Banner>(view = itemView) {

    private val imageView: ImageView = binding.bannerImageItem
    private val cardView: CardView = binding.bannerCarouselItem
    private val itemContext: Context = itemView.context
    /**
     * Both injections are lazy Koin lookups, resolved on first use, so the bindings must be
     * registered before the first image or error is handled.
     */
    private val imageUtils: ImageUtilsDI by KoinJavaComponent.inject(ImageUtilsDI::class.java)
    private val logger: AppLogger by KoinJavaComponent.inject(AppLogger::class.java)

    override fun bind(item: Banner) {
        // A null bannerImage skips loading, but the click listener below is still attached.
        item.bannerImage?.let { url ->
            val width = itemContext.resources.displayMetrics.widthPixels
            try {
                // URLs of four characters or fewer load nothing. "x.gif" (5 characters) ends in
                // ".gif" and takes the GIF path. The match is case-sensitive, so ".GIF" goes to
                // loadImage.
                if (url.length > 4) {
                    when (url.takeLast(4)) {
                        ".gif" -> loadGif(url)
                        else -> loadImage(url, width)
                    }
                }
            } catch (e: Exception) {
                logger.logError(
                    screenName = BannerViewHolder::class.java.name,
                    message = e.message,
                    throwable = e
                )
            }
        }
        cardView.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it follows later
            // moves. It is RecyclerView.NO_POSITION (-1) if the item was removed.
            onCardClicked(item, absoluteAdapterPosition)
        }
    }

    private fun loadImage(url: String, width: Int) {
        // This is the raw layout-param value, which is a negative constant (-1 or -2) when the
        // layout uses MATCH_PARENT or WRAP_CONTENT instead of a fixed size.
        val height = imageView.layoutParams.height
        imageUtils.apply {
            setImageFromUrl(
                ImageProps(
                    context = itemContext,
                    url = url,
                    imageView = imageView,
                    placeholderId = ImageDefaults.PLACEHOLDER,
                    widthSize = width,
                    heightSize = height
                )
            )
        }
    }

    /**
     * Width and height are left at the ImageProps defaults for GIFs.
     */
    private fun loadGif(url: String) {
        imageUtils.apply {
            setImageFromUrl(
                ImageProps(
                    context = itemContext,
                    url = url,
                    imageView = imageView,
                    placeholderId = ImageDefaults.PLACEHOLDER,
                )
            )
        }
    }

    companion object
}
