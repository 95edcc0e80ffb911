package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The help dialog of the order summary: its title and text.
 */
@Parcelize
data class SummaryDialogModel(
    val title: String = "",
    val faqContent: String = ""
) : Parcelable
