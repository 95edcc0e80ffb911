package com.dranero.android.checkout.paymentselection.domain.tracker

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.LocaleFormatter

/** The payment tracking's start date: the moment of the event, written in the app's locale. */
class StartDateFormatter : LocaleFormatter {
    override fun formatLocale(locale: Locale): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).format(Date())
}
