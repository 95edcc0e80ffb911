package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** A card's border (the info card's): width, colour and corner radius as resource ids. */
data class CardBorder(
    @DimenRes val width: Int = R.dimen.size_raw_1_px,
    @ColorRes val borderColor: Int = R.color.bz_color_semantic_info_basis,
    @DimenRes val radius: Int = R.dimen.bz_radius_4,
)
