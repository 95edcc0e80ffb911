package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R

/** How the cross-discount card is drawn: its border and height as resource ids, its image's size and clip. */
data class CrossDiscountCardStyle(
    @DimenRes val borderWidth: Int = R.dimen.size_raw_1_px,
    @DimenRes val minHeight: Int = R.dimen.size_raw_72_px,
    @ColorRes val borderColor: Int = R.color.bz_color_semantic_neutral_basis,
    @DimenRes val cornerRadius: Int = R.dimen.bz_radius_4,
    val imageSize: CardImageStyle = CardImageStyle(size = 48.dp, shape = RoundedCornerShape(4.dp)),
)
