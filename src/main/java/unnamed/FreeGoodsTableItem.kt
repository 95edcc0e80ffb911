package unnamed

import android.content.Context
import androidx.core.text.HtmlCompat

/** One row of the free goods table: the quantity bought and the goods it gives free. */
data class FreeGoodsTableItem(val quantity: ComponentProps, val goods: ComponentProps)

/** The row's two texts, with any HTML tags they hold read as formatting. */
fun FreeGoodsTableItem.resolveHTMLTagString(context: Context): Pair<String, String> =
    context.html(quantity) to context.html(goods)

private fun Context.html(props: ComponentProps): String =
    HtmlCompat.fromHtml(props.resolve(resources), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
