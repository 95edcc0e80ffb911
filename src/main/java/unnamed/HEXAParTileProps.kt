package unnamed

import androidx.annotation.StringRes
import com.dranero.android.rio.R

/**
 * The home's PAR tile texts.
 */
data class HEXAParTileProps(
    @StringRes val title: Int = R.string.par_tile_title,
    @StringRes val description: Int = R.string.par_tile_description
)
