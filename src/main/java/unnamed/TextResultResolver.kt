package unnamed

import android.content.res.Resources

/**
 * Turns a product cell's text results and promotion hints into the strings it shows.
 */
object TextResultResolver {

    fun resolve(text: TextResult, resources: Resources): String =
        text.resId?.let { resources.getString(it, *text.args.toTypedArray()) } ?: text.text.orEmpty()

    fun resolve(hint: PromotionHint, resources: Resources): String = when (hint) {
        is PromotionLimitHint -> resources.getString(hint.text.resId, hint.discountId)
    }
}
