/*
 * Forwards debug and error messages unchanged to AppLogger; @JvmStatic lets Java callers call them
 * without going through Companion.
 */
package com.dranero.android.beerrecommender.utils

import unnamed.AppLogger

class RecommenderLog {

    companion object {
        @JvmStatic
        fun debug(message: String) {
            AppLogger.debug(message)
        }

        @JvmStatic
        fun error(errorMessage: String) {
            AppLogger.error(errorMessage)
        }
    }
}
