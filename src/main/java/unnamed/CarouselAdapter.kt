/*
 * Abstract RecyclerView adapter for a carousel whose last slot, at position carouselSize - 1, is
 * typed as a promo banner rather than a regular card. Every bound item is sized from the screen
 * width minus side spacing. submitList swaps the whole list and redraws all rows, and subclasses
 * supply the view holders.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class CarouselAdapter<T>(
    private val carouselSize: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var currentList: List<T> = emptyList()
        private set

    companion object {
        private const val CAROUSEL = 0
        private const val PROMO_BANNER = 1
    }

    /**
     * With carouselSize 5, a list of 3 gives 3 items, while a list of 4 or 10 gives 5.
     */
    override fun getItemCount(): Int = capItemCount(currentList.size)

    /**
     * Only the slot at carouselSize - 1 is a banner, so with carouselSize 5 position 4 is a banner
     * and positions 0 to 3 are carousel cards.
     */
    override fun getItemViewType(position: Int) =
        if (position == carouselSize - 1) {
            PROMO_BANNER
        } else {
            CAROUSEL
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView) {
            // The spacing counts twice for a single item and four times otherwise, so with a 1080
            // px screen and 16 px spacing the width is 1048 or 1016.
            val width = ScreenUtils.getScreenWidth(context) - (
                context.resources.getDimension(
                    Spacing.carouselSpacing
                ).toInt() * if (currentList.size == 1) 2 else 4
                )
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                this.width = width
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the item fills the parent's
                // height.
                height = -1
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<T>) {
        currentList = newList
        notifyDataSetChanged()
    }

    // Once the list reaches the last slot, the count is capped at the carousel size
    private fun capItemCount(count: Int): Int =
        if (count >= carouselSize - 1) carouselSize else count
}
