package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Size

/**
 * How the cross-discount progress counter (`ProgressCounter`) is drawn: sizes and colours as
 * resource ids; each state's colour tints both the bar's fill and the label.
 */
data class ProgressCounterStyleSpec(
    @DimenRes val cornerRadius: Int = R.dimen.bz_radius_full,
    @ColorRes val progressBackgroundColor: Int = R.color.bz_color_semantic_neutral_background,
    @DimenRes val labelBottomPadding: Int = R.dimen.bz_space_2,
    val iconSize: Size = Size.SMALL,
    @DimenRes val iconEndPadding: Int = R.dimen.bz_space_1,
    @DimenRes val labelTextSize: Int = R.dimen.bz_font_size_2,
    val labelFontWeight: FontWeight = FontWeight.Medium,
    @DimenRes val progressBarHeight: Int = R.dimen.bz_space_2,
    @ColorRes val defaultColor: Int = R.color.bz_color_semantic_info_text,
    @ColorRes val successColor: Int = R.color.bz_color_semantic_success_text,
    @ColorRes val errorColor: Int = R.color.bz_color_semantic_error_text,
)
