/*
 * Passes today's date without time and the given date to DateFormatter.before and returns its
 * result; a null date gives false.
 */
package com.dranero.android.beerrecommender.usecases.csus

import java.util.Date
import unnamed.DateFormatter

class VerifyBeforeTodayUseCase {

    operator fun invoke(date: Date?): Boolean {
        return date?.let {
            DateFormatter.before(
                DateFormatter.getDateWithoutTime(Date(), Date(System.currentTimeMillis())),
                date
            )
        } ?: false
    }
}
