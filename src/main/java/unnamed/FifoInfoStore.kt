/*
 * Records in SharedPreferences whether the FIFO information was viewed. The flag reads false until
 * it is marked, and marking writes it through the core-ktx edit block, which applies
 * asynchronously by default.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

class FifoInfoStore(private val preferences: SharedPreferences) {
    fun markedFifoInformationViewed() {
        preferences.edit {
            putBoolean(FIFO_INFORMATION_VIEWED_KEY, true)
        }
    }

    fun isFifoInformationViewed(): Boolean =
        preferences.getBoolean(FIFO_INFORMATION_VIEWED_KEY, false)

    private companion object {
        const val FIFO_INFORMATION_VIEWED_KEY = "fifoInformationViewedKey"
    }
}
