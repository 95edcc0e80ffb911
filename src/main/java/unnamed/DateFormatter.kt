package unnamed

import java.util.Date

interface DateFormatter {
    /**
     * Turns a Date into a String; the pattern is up to implementations.
     */
    fun formatDate(date: Date): String
}
