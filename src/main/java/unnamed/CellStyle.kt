package unnamed

import androidx.annotation.DimenRes

/**
 * A cell's margins and padding, as dimension resources.
 */
data class CellStyle(
    @DimenRes val horizontalMargin: Int = R.dimen.cellHorizontalMargin,
    @DimenRes val verticalMargin: Int = R.dimen.cellVerticalMargin,
    @DimenRes val horizontalPadding: Int = R.dimen.cellHorizontalPadding,
    @DimenRes val verticalPadding: Int = R.dimen.cellVerticalPadding
) : StyleBase()
