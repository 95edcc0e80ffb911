package com.dranero.android.browsecommons.model

/**
 * The ways a product's price may be shown; a price creator applies only when its option is asked for.
 */
sealed class PriceOptions {
    /** The lowest to the highest price of a stepped discount. */
    object DiscountRangesOption : PriceOptions()

    /** The price per unit of measure. */
    object PricePerUOM : PriceOptions()

    /** The price per container. */
    object ContainerUnit : PriceOptions()

    /** The promotional price of a FIFO lot. */
    object FifoOption : PriceOptions()
}
