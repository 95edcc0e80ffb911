package unnamed

import android.content.Context

/**
 * The application context the support feature was started with.
 */
object AppContextHolder {

    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
