/*
 * Formats a checkout pickup date, its business hours and a pickup location into display strings,
 * and accepts a null receiver throughout. The date and hour formatters wrap their parsing in a try
 * and return "" on any exception. The combined formatters build on them and read that "" as
 * missing. All date and time parsing and formatting uses the locale from LocaleHolder.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//Example patter pattern = "EEEE dd MMMM"
fun PickupDate?.formatPickupDate(pattern: String, stringToReplace: String): String {
    // A null receiver or a null pickupDate makes the cast to Date below throw. The catch turns
    // that, and any parse error, into "".
    return try {
        // The stored date must start in yyyy-MM-dd form. SimpleDateFormat is lenient by default,
        // so an out-of-range day rolls over into the next month instead of failing.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", LocaleHolder.instance.get())

        val pickupDate: Date = this?.pickupDate?.let {
            dateFormat.parse(it)
        } as Date

        val finalDatePatter = pattern

        val dateFormatNew: DateFormat = SimpleDateFormat(finalDatePatter, LocaleHolder.instance.get())
        // A pattern such as "EEEE dd MMMM" produces the weekday name, the day number and the month
        // name in the holder's locale.
        var deliveryDay: String = dateFormatNew.format(pickupDate)
        // Removes every occurrence of stringToReplace from the formatted text, and does so before
        // the capitalisation step.
        deliveryDay = deliveryDay.replace(stringToReplace, "")
        // Only the first character is uppercased, so locales that write weekday names in lower
        // case still start with a capital. The isNotEmpty check avoids indexing an empty result.
        if (deliveryDay.isNotEmpty()) {
            deliveryDay = deliveryDay[0].uppercaseChar().toString() + deliveryDay.substring(1)
        }
        deliveryDay
    } catch (ex: Exception) {
        ""
    }
}

/**
 * The pickup day and its hours as the order's confirmation says it: "[yourTruckPickupAvailable] Tuesday, 01 September,
 * 08:00 [out] 17:00" (the hours when the day has them), or [checkYourTruckPickupAvailableDate] without a day.
 */
fun PickupDate?.formatPickupDate(
    checkYourTruckPickupAvailableDate: String,
    out: String,
    yourTruckPickupAvailable: String
): String {
    // Any failure inside formatPickupDate shows up as "", and that is what selects the fallback
    // text.
    val day = formatPickupDate("EEEE, dd MMMM", "").takeIf { it.isNotEmpty() } ?: return checkYourTruckPickupAvailableDate
    // formatBusinessHours joins the two times with " - ". Replacing that separator with " $out "
    // turns "08:00 - 17:00" into "08:00 to 17:00" when out is "to". Empty hours become null.
    val hours = formatBusinessHours("HH:mm").takeIf { it.isNotEmpty() }?.replace(" - ", " $out ")
    // listOfNotNull drops missing hours, so the result has either one part or two parts joined by
    // ", ".
    return listOfNotNull("$yourTruckPickupAvailable $day", hours).joinToString(", ")
}

fun PickupDate?.formatBusinessHours(pattern: String): String {
    return try {
        // Only the first five characters of each time are kept, so "08:00:00" becomes "08:00". A
        // value shorter than five characters makes substring throw, and the catch turns that into
        // "".
        val startTime: String? = this?.businessHour?.startTime?.substring(0, 5)
        val endTime: String? = this?.businessHour?.endTime?.substring(0, 5)

        val dateFormat24hr = SimpleDateFormat("HH:mm", LocaleHolder.instance.get())
        // A missing start or end time casts null to Date, which throws and likewise ends in "".
        val startLocalTime = startTime?.let { dateFormat24hr.parse(it) } as Date
        val endLocalTime = endTime?.let { dateFormat24hr.parse(it) } as Date

        var finalDatePatter = pattern
        val dateFormatNew: DateFormat = SimpleDateFormat(finalDatePatter, LocaleHolder.instance.get())
        var orderStart: String = dateFormatNew.format(startLocalTime)
        var orderEnd: String = dateFormatNew.format(endLocalTime)

        // Lowercasing with Locale.ROOT only changes letters in the output, such as an AM/PM marker
        // from a pattern like "hh:mm a". A plain "HH:mm" result is unchanged.
        orderStart = orderStart.lowercase(Locale.ROOT)
        orderEnd = orderEnd.lowercase(Locale.ROOT)
        "$orderStart - $orderEnd"

    } catch (ex: Exception) {
        ""
    }
}

/**
 * Null becomes 0.0, and any non-null value, including NaN, passes through unchanged.
 */
fun Double?.doubleOrZero() = this ?: 0.0

/**
 * Null becomes zero, and any other value passes through unchanged.
 */
fun Long?.longOrZero() = this ?: 0

/**
 * Formats a pickupDate objec
 * @param datePattern Example patter: EEEE dd MMMM
 * @param stringToReplace is a String i.e :  "Thursday Sep 01"-> "Sep 01"
 * @return String with formatted info
 */
fun PickupDate?.formatPickupDateTime(
    datePattern: String,
    hourPattern: String,
    stringToReplace: String
): String {
    // A null receiver gives "". Otherwise the date and the hours are joined by a space and a
    // newline, and either part may be "" if its own formatting failed.
    return this?.let { pickupDate ->
        val date = pickupDate.formatPickupDate(datePattern, stringToReplace)
        val hour = pickupDate.formatBusinessHours(hourPattern)

        "$date \n$hour"
    } ?: run { "" }
}

fun Location?.formatLocationAddress(pattern: String): String {
    // The placeholder words are replaced in the order shown, each pass working on the already
    // substituted text. A field value that contains a placeholder word handled later is therefore
    // substituted as well. A null location gives "".
    return this?.let { locationSchedule ->
        pattern.replace("streetAddress", locationSchedule.streetAddress)
            .replace("number", locationSchedule.number)
            .replace("city", locationSchedule.city)
            .replace("state", locationSchedule.state)
            .replace("addressAdditionalInformation", locationSchedule.addressAdditionalInformation)
            .replace("zipCode", locationSchedule.zipCode)
    } ?: ""
}
