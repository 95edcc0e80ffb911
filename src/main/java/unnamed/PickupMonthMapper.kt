package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.checkout.entity.pickup.PickupMonth
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Groups pickup days (yyyy-MM-dd) by month, in the order the months first appear, each month
 * titled with its full name and year in the app's locale ("" where the date does not parse).
 */
object PickupMonthMapper {

    fun mapToMonths(pickupDates: List<PickupDate>): List<PickupMonth> =
        pickupDates
            .groupBy { it.pickupDate.take(7) }
            .map { (yearMonth, dates) -> PickupMonth(month = toMonthTitle(yearMonth), listOfDates = dates) }

    private fun toMonthTitle(yearMonth: String): String =
        try {
            SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(yearMonth)
                ?.let { SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(it) } ?: ""
        } catch (exception: Exception) {
            ""
        }
}
