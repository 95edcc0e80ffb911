/*
 * Holds string helpers for letter case, build-type lookup and showing date strings. The date
 * helpers log parse or format failures and return null or an empty string instead of throwing.
 */
package com.dranero.android.beerrecommender.extensions

import android.content.Context
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.core.BuildType
import com.dranero.android.beerrecommender.core.Debug
import com.dranero.android.beerrecommender.core.Qa
import com.dranero.android.beerrecommender.core.Release
import com.dranero.android.beerrecommender.core.Sit
import com.dranero.android.beerrecommender.core.Uat
import com.dranero.android.beerrecommender.utils.RecommenderLog
import unnamed.DateFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

const val DATE_COMPARE = "yyyy-MM-dd"

const val UPDATED_DATE_FORMAT = "dd/MM, HH:mm"

const val UPDATED_HOUR_FORMAT = "HH:mm"

const val POST_OFF_PRICE_EXPIRATION_DATE_FORMAT = "MM/dd"

fun String.capitalizeFirstChar(): String {
    // Lowercases everything first, so "hELLO" becomes "Hello", and an empty string stays empty.
    return lowercase(Locale.getDefault()).replaceFirstChar {
        it.titlecase(Locale.getDefault())
    }
}

/**
 * Any other name, including a different letter case, falls back to Debug.
 */
fun String.convertToTypeObject(): BuildType =
    when(this) {
        Debug.name -> Debug
        Qa.name -> Qa
        Sit.name -> Sit
        Uat.name -> Uat
        Release.name -> Release
        else -> Debug
    }


fun String.convertWhenIsEmptyToNull(): String? = if (isEmpty()) null else this

fun String.getPostOffPriceExpirationDate(locale: Locale): String? {
    return try {
        // Only the leading year-month-day part has to match, because parse need not use the whole
        // text, and the result is shown as month/day.
        val expirationDate =
            SimpleDateFormat(DATE_COMPARE, locale).parse(this)
        expirationDate?.let {
            SimpleDateFormat(POST_OFF_PRICE_EXPIRATION_DATE_FORMAT, locale).format(it)
        }
    }
    catch (e: Exception) {
        RecommenderLog.error("String.getPostOffPriceExpirationDate - ${e.message}")
        null
    }
}

fun String.updatedDateFormat(context: Context, locale: Locale): String {
    return try {
        // The text needs milliseconds and a numeric zone offset such as +0000. Anything else
        // throws, and the catch returns "".
        val date = SimpleDateFormat(DATE_FORMAT, locale).parse(this)!!
        val dateCompare = DateFormatter.formatDate(date, DATE_COMPARE, locale)

        // When the date's year-month-day matches the current day, only the hour goes into the
        // "today" string. Otherwise day/month and time are shown.
        if (DateFormatter.formatDate(Date(), DATE_COMPARE)  == dateCompare) {
            String.format(
                context.getString(R.string.beer_recommender_quick_order_card_last_update_today),
                DateFormatter.formatDate(date, UPDATED_HOUR_FORMAT)
            )
        } else {
            DateFormatter.formatDate(date, UPDATED_DATE_FORMAT, locale)
        }

    } catch (e: Exception) {
        RecommenderLog.error("String.updatedDateFormat - ${e.message}")
        ""
    }
}
