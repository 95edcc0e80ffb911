package com.dranero.android.checkout.utils

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.dranero.android.beesdsm.components.customviews.AlertMessageView
import com.dranero.android.checkout.entity.parseDateString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.AlertMessage
import unnamed.Vendor2
import unnamed.normalizeDate

/** Shows the alert with its message and the action offered beside it. */
fun showAlertMessage(view: AlertMessageView, alertMessage: AlertMessage) {
    view.message = alertMessage.message
    view.buttonDetailsMessage = alertMessage.actionText
    view.textButtonDetailsMessageClickListener = View.OnClickListener { alertMessage.action() }
    view.isVisible = true
}

/** Shows the alert with a message alone. */
fun AlertMessageView.showAlertMessage(message: String) {
    this.message = message
    buttonDetailsMessage = ""
    isVisible = true
}

fun AlertMessageView.showAlertMessageWithAction(alertMessage: AlertMessage) = showAlertMessage(this, alertMessage)

fun showMessage(view: AlertMessageView, message: String) = view.showAlertMessage(message)

/**
 * A delivery date (yyyy-MM-dd) as the checkout names it: today, tomorrow, or the day and date;
 * null when it is not a date.
 */
fun String.toDeliveryDateText(today: String, tomorrow: String): String? {
    val date = parseDateString(this)?.normalizeDate() ?: return null
    val now = Calendar.getInstance().normalizeDate()
    val days = Math.round((date.timeInMillis - now.timeInMillis) / DAY_MILLIS.toDouble()).toInt()
    return when (days) {
        0 -> today
        1 -> tomorrow
        else -> SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(date.time)
    }
}

/**
 * The expected delivery date (yyyy-MM-dd) in the given pattern, the word for tomorrow when it is
 * tomorrow; null when there is no date.
 */
fun formatExpectedDate(expectedDate: String?, pattern: String, tomorrow: String): String? {
    val date = parseDateString(expectedDate)?.normalizeDate() ?: return null
    val now = Calendar.getInstance().normalizeDate()
    if (Math.round((date.timeInMillis - now.timeInMillis) / DAY_MILLIS.toDouble()) == 1L) return tomorrow
    return runCatching { SimpleDateFormat(pattern, Locale.getDefault()).format(date.time) }.getOrNull()
}

/** The seller's name beside its icon; without a named seller the section is hidden. */
fun ImageView.setVendorInfo(vendor: Vendor2?, label: TextView, content: View) {
    val name = vendor?.name.orEmpty()
    content.isVisible = name.isNotEmpty()
    label.text = name
    contentDescription = name
}

private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

/** The text, or the view hidden when there is none. */
fun TextView.setTextOrHide(content: String?) {
    isVisible = !content.isNullOrBlank()
    if (isVisible) text = content
}

fun View.getStringFromResource(res: Int): String = resources.getString(res)

/** Turns the underline paint flag on or off, keeping the other flags. */
fun TextView.setUnderline(underline: Boolean) {
    paintFlags = if (underline) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}
