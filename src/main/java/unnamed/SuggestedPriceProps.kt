package unnamed

import androidx.annotation.StringRes
import com.dranero.android.browsecommons.R
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale

/**
 * A product's suggested retail price and the shop's profit margin at that price, per
 * [unitOfMeasure], in money of [locale].
 */
data class SuggestedPriceProps(
    val suggestedPrice: Double?,
    val profitMargin: Double?,
    val isSteppedDiscount: Boolean,
    val unitOfMeasure: String,
    val locale: Locale
) {
    val formattedSuggestedPrice: String
        get() = suggestedPrice?.let { locale.formatCurrency(it) }.orEmpty()

    val formattedProfitMargin: String
        get() = profitMargin?.let { locale.formatCurrency(it) }.orEmpty()

    /** A stepped discount gives several margins: the highest one is shown as "up to". */
    @get:StringRes
    val profitMarginTextId: Int
        get() = if (isSteppedDiscount) R.string.suggested_price_margin_up_to else R.string.suggested_price_margin
}
