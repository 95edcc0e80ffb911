package unnamed

import androidx.annotation.DrawableRes
import com.dranero.android.deals.R

/**
 * The deals' default images.
 */
object ImageDefaults {
    /** The image of an interactive combo that has none, when the flags ask for the combo's own. */
    @DrawableRes
    val interactiveComboPlaceholder: Int = R.drawable.interactive_combo_placeholder

    @DrawableRes
    val placeholder: Int = R.drawable.placeholder

    /** The divider between a legacy deals tab's cells. */
    @DrawableRes
    val divider: Int = R.drawable.divider_decoration
}
