package unnamed

import com.dranero.android.beesproductspage.R

/** The legacy product list's cell spacing: its cells span the list (the dimension resource its cell style's margins take). */
object Dimension {
    val MATCH_PARENT: Int = R.dimen.items_cell_margin
}
