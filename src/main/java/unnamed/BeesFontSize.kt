package unnamed

import com.dranero.android.fintech.invoice.R

/** Font weights of the invoice lines, as integer resources: emphasised values and their labels. */
object BeesFontSize {
    val emphasisWeight: Int = R.integer.font_weight_semibold
    val labelWeight: Int = R.integer.font_weight_regular
}
