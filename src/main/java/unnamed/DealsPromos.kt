package unnamed

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import kotlinx.parcelize.Parcelize

/**
 * A product's deals, as its page hands them to the deals messages.
 */
@Parcelize
data class DealsPromos(
    val deals: List<Deals>? = null
) : Parcelable
