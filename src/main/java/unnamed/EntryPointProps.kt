/*
 * Holds nullable drawable and string resource IDs for an entry point, defaulting to the
 * shopping-list image, title and subtitle plus a right chevron arrow icon.
 */
package unnamed

import com.dranero.android.beesdsm.R
import com.dranero.android.shoppinglist.R.drawable as Drawables
import com.dranero.android.shoppinglist.R.string as Strings

data class EntryPointProps(
    val image: Int? = Drawables.entryPointImage,
    val title: Int? = Strings.entryPointTitle,
    val subtitle: Int? = Strings.entryPointSubtitle,
    val arrowIcon: Int? = R.drawable.ic_chevron_right
) {
    companion object {
        const val UNSET = 0
    }
}
