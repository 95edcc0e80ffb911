package unnamed

import android.content.Context

/**
 * The category tiles' sizes in pixels, from the screen's width less the home's 16 dp paddings: the
 * all-categories grid's tile (three a row), the carousel's card (two and a half in view, so that the
 * next one shows), the popular categories' card (two a row) and its name row.
 */
object TileLayoutHelper {

    private const val PADDING_DP = 16f

    private fun screenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    private fun padding(context: Context) = PADDING_DP * context.resources.displayMetrics.density

    /** Three tiles a row, with a padding on each side and between them. */
    fun getTileWidth(context: Context): Int = ((screenWidth(context) - padding(context) * 4) / 3).toInt()

    /** Two and a half cards in view, with a padding before each. */
    fun getTileCardWidth(context: Context): Int = ((screenWidth(context) - padding(context) * 3) / 2.5f).toInt()

    /** Two cards a row; a card is three quarters as high as it is wide. */
    fun getTileCardHeight(context: Context): Int = ((screenWidth(context) - padding(context) * 3) / 2 * 0.75f).toInt()

    /** The name row takes a third of the card's height, the image the rest. */
    fun getTileImageSize(cardHeight: Int): Int = cardHeight / 3
}
