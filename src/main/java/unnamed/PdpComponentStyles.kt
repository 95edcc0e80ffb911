package unnamed

/**
 * This class extends [StyleBase] and contains the Pdp Component style values
 * @property verticalPadding sets the value for pdp component top and bottom padding
 * @property horizontalPadding sets the value for pdp component left and right padding
 * @property verticalMargin sets the value for pdp component top and bottom margins between components
 * @property horizontalMargin sets the value for pdp component left and right margins between components
 *
 * @see StyleBase
 */

data class PdpComponentStyles(
    val verticalPadding: Int = R.dimen.spacing_m,
    val horizontalPadding: Int = R.dimen.spacing_l,
    val verticalMargin: Int = R.dimen.spacing_n,
    val horizontalMargin: Int = R.dimen.spacing_n
) : StyleBase()
