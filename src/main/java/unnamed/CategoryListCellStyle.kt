/*
 * Cell margins, both defaulting to Dimens.defaultMargin.
 */
package unnamed

data class CategoryListCellStyle(
    val verticalMargin: Int = Dimens.defaultMargin,
    val horizontalMargin: Int = Dimens.defaultMargin
) : StyleBase()
