package unnamed

import com.dranero.android.beesdsm.R

data class EntryPointProps(
    val image: Int? = Drawables.entryPointImage,
    val title: Int? = Strings.entryPointTitle,
    val subtitle: Int? = Strings.entryPointSubtitle,
    val arrowIcon: Int? = R.drawable.ic_chevron_right
) {
    companion object {
        /**
         * Zero is not a valid Android resource id.
         */
        const val UNSET = 0
    }
}
