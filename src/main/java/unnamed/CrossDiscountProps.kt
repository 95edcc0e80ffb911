package unnamed

import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounterProps

/**
 * Props holding an optional cross-discount card section and progress counter props, both null by
 * default.
 */
data class CrossDiscountProps(
    val crossDiscountCardProps: CrossDiscountSection? = null,
    val progressProps: ProgressCounterProps? = null
) : BaseProps()
