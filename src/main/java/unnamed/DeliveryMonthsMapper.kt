/*
 * Groups delivery selections by calendar month. createEmptyMonths builds one month entry for each
 * distinct yyyy-MM prefix, in first-seen order. mapItem then adds each selection to every entry
 * whose title matches the selection's own formatted title, and finally appends one more entry with
 * an empty title.
 */
package unnamed

import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.deliverycalendar.DeliveryWindowMonth
import java.text.SimpleDateFormat

object DeliveryMonthsMapper : ListMapper<List<DeliverySelection>, List<DeliveryWindowMonth>>() {

    override fun mapItem(data: List<DeliverySelection>): List<DeliveryWindowMonth> {
        val listOfDeliveryWindowMonth = createEmptyMonths(data)
        data.forEach { dataItem ->
            listOfDeliveryWindowMonth.forEach { month ->
                val dayMonth = toMonthTitle(dataItem.date)
                // Matching is by formatted title rather than by prefix. Two selections whose dates
                // share the same yyyy-MM prefix get the same title, so both are added to that
                // single month entry.
                month.takeIf { dayMonth == month.month }?.listOfDates?.add(dataItem)
            }
        }
        // The appended entry is created after all selections have been placed, so it receives no
        // dates.
        listOfDeliveryWindowMonth.add(DeliveryWindowMonth(""))
        return listOfDeliveryWindowMonth
    }

    fun createEmptyMonths(data: List<DeliverySelection>): MutableList<DeliveryWindowMonth> {
        val listOfDeliveryWindowMonth = mutableListOf<DeliveryWindowMonth>()
        // Only the first seven characters decide uniqueness. A date shorter than seven characters
        // throws here, because this substring call sits outside the try in toMonthTitle.
        data.distinctBy {
            val yearMonth = it.date
            yearMonth.substring(0, 7)
        }.forEach { dataItem ->
            listOfDeliveryWindowMonth.add(
                DeliveryWindowMonth(
                    month = toMonthTitle(dataItem.date),
                )
            )
        }
        return listOfDeliveryWindowMonth
    }

    fun toMonthTitle(date: String): String {
        return try {
            // Parses the yyyy-MM prefix and reformats it as the full month name and year in the
            // held locale. Any exception, including one from a too-short date, yields an empty
            // title.
            SimpleDateFormat("yyyy-MM", LocaleHolder.instance.get()).parse(date.substring(0, 7))
                ?.let { SimpleDateFormat("MMMM yyyy", LocaleHolder.instance.get()).format(it) } ?: ""
        } catch (exception: Exception) {
            ""
        }
    }
}
