package unnamed

import androidx.annotation.DimenRes
import com.dranero.android.shopexcommons.R

/**
 * A filter option row's padding and margins, as dimension resources.
 */
data class CheckboxCellStyle(
    @DimenRes val paddingHorizontal: Int = R.dimen.filter_sheet_cell_padding_horizontal,
    @DimenRes val paddingVertical: Int = R.dimen.filter_sheet_cell_padding_vertical,
    @DimenRes val marginHorizontal: Int = R.dimen.filter_sheet_spacing_none,
    @DimenRes val marginVertical: Int = R.dimen.filter_sheet_spacing_none
) : StyleBase()
