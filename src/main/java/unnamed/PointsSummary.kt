package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The summary of a priced order: points selected for redemption and available, the summary lines
 * (by their sort value) with the total's and the discount's messages, the help dialog and what the
 * points can pay.
 */
@Parcelize
data class PointsSummary(
    val selectedPoints: Int = 0,
    val availablePoints: Int = 0,
    val hasOnlyEmpties: Boolean = false,
    val hasOnlyRedemption: Boolean = false,
    val totalExclOrderCharges: Double = 0.0,
    val items: List<SummaryItem2> = emptyList(),
    val totalMessage: String = "",
    val discountAmountMessage: String? = null,
    val message: String = "",
    val dialog: SummaryDialogModel = SummaryDialogModel(),
    val payWithPoints: PayWithPointsSummary? = null
) : Parcelable
