package unnamed

import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps

/**
 * One card of the PAR edit list: the product's image and title, its "new" label, and its PAR
 * value's quantifier (shown while PAR levels are on).
 */
data class ParEditCardProps(
    val image: ImageContent = ImageContent(),
    val component: ComponentProps? = null,
    val isNew: Boolean = false,
    val showParSelector: Boolean = false,
    val tapQuantifierProps: TapQuantifierProps = TapQuantifierProps()
)
