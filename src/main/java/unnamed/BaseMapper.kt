package unnamed

import com.dranero.android.deals.R

/** What the discount tables' mappers share: a price step's quantity range as its row shows it. */
abstract class BaseMapper {

    /** "5-9" for a closed step, "10+" for the open last one; a missing start counts as 0. */
    protected fun buildRangeLabel(stepStart: Int?, stepEnd: Int?): ComponentProps {
        val start = (stepStart ?: 0).toString()
        return if (stepEnd == null) {
            ComponentProps(text = R.string.dealsDiscountRangeOpen, formatValues = listOf(start))
        } else {
            ComponentProps(text = R.string.dealsDiscountRange, formatValues = listOf(start, stepEnd.toString()))
        }
    }
}
