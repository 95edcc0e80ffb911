package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date written with a SimpleDateFormat [pattern] in the device's locale ("MMM" gives "Oct"). */
fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
